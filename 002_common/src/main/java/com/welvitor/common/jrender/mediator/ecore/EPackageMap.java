/*
 * Groups the class maps of one EPackage, keyed by Java complex name, together with the package's
 * resource, emap file names and the shared WDO4JSMappings. Verify checks every class map and, in
 * the same pass, picks the root class map by EClass name. getRootEClassMapTransformed depends on
 * that root having been found. When the root's base type is the generic DataObject class, it
 * instead looks for the single class map that contains the root through a many-valued containment
 * reference.
 */
package com.welvitor.common.jrender.mediator.ecore;

import com.welvitor.common.jrender.mediator.IntWrapper;
import com.welvitor.common.jrender.mediator.gen.WDO4JSMappings;
import com.welvitor.common.jrender.util.EMFHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;

public class EPackageMap
{
    protected String _Name;
    protected EPackage _EPackage;
    protected Resource  _ClientECoreResource;
    /**
     * Maps each Java complex name to its EClassMap; Verify and getRootEClassMapTransformed iterate
     * its values.
     */
    protected Map        _EClassMapsByJavaComplexName;
    protected String    _EMapResourceName;
    protected String    _EMapXMLFileName;
    protected String    _RootEClassMapName;
    /**
     * Set by Verify when a class map's EClass name equals _RootEClassMapName. When several match,
     * the last one iterated is kept.
     */
    protected EClassMap _RootEClassMap;
    protected WDO4JSMappings _Universe;
    
    public EPackageMap(String aName)
    {
        _EClassMapsByJavaComplexName = new HashMap(7);
    
        _Name = aName;
    }
    
    public String getName()
    {
        return _Name;
    }
    
    public EPackage getEPackage()
    {
        return _EPackage;
    }
    
    public Resource getClientECoreResource()
    {
        return _ClientECoreResource;
    }
    
    public Map getEClassMapsByJavaComplexName()
    {
        return _EClassMapsByJavaComplexName;
    }
    
    public String getEMapXMLFileName()
    {
        return _EMapXMLFileName;
    }
    
    public String getEMapResourceName()
    {
        return _EMapResourceName;
    }
    
    public EClassMap getRootEClassMap()
    {
        return _RootEClassMap;
    }
    
    public String getRootEClassMapName()
    {
        return _RootEClassMapName;
    }
    
    public WDO4JSMappings getUniverse()
    {
        return _Universe;
    }
    
    
    public void setName(String aValue)
    {
        _Name = aValue;
    }
    
    public void setEPackage(EPackage aValue)
    {
        _EPackage = aValue;
    }
    
    public void setClientECoreResource(Resource aValue)
    {
        _ClientECoreResource = aValue;
    }
    
    public void setEMapXMLFileName(String aValue)
    {
        _EMapXMLFileName = aValue;
    }
    
    public void setEMapResourceName(String aValue)
    {
        _EMapResourceName = aValue;
    }
    
    public void setRootEClassMap(EClassMap aValue)
    {
        _RootEClassMap = aValue;
    }
    
    public void setRootEClassMapName(String aValue)
    {
        _RootEClassMapName = aValue;
    }
    
    public void setUniverse(WDO4JSMappings aValue)
    {
        _Universe = aValue;
    }
    
    
    public boolean Verify(IntWrapper aWarnings)
    {
         boolean ok = true;
        Iterator tmpIter = _EClassMapsByJavaComplexName.values().iterator();   
        while (tmpIter.hasNext())
        {
            EClassMap tmp = (EClassMap) tmpIter.next();
            // Every class map is verified even after one fails, so all warnings are counted in one
            // pass.
            boolean tmpOK = tmp.Verify(aWarnings);
            if (!tmpOK)
            {
                ok = false;
            }
            if (_RootEClassMapName != null)
            {
                if (_RootEClassMapName.equals(tmp.getEClassName()))
                {
                    _RootEClassMap = tmp;
                }
            }
        }
        // A missing root only prints a message and does not make Verify fail.
        if (_RootEClassMap == null)
        {
            System.out.println("Could not find Root EClass '" + _RootEClassMapName + "'.  DiffHandlers " +
                                "will not be generated.");
        }
        return ok;
    }
    
    /**
     * find the RootEclassMap also with transformed eClassname
     */
    public EClassMap getRootEClassMapTransformed(){
        //Find out root EClassMap first
        EClassMap eClassMap = getRootEClassMap();
        
        // A root with a concrete base type is returned as it is; the search below runs only when
        // the base type is the generic DataObject class.
        if ( !eClassMap.getBaseType().equals(EMFHelper.DataObject_CLASS.getName()) )
            return eClassMap;
        
        Iterator eClassMapsets = this._EClassMapsByJavaComplexName.values().iterator();
    
        int hasParentEClassMap = 0;
        EClassMap parentEClassMap = null;
        while( eClassMapsets.hasNext() ){
            EClassMap tmp = (EClassMap) eClassMapsets.next();
            if ( tmp == eClassMap )
                continue;
            Iterator efeatureMapSets = tmp.getEFeatureMapIterator();
            while ( efeatureMapSets.hasNext() ){
	            EFeatureMap eFeatureMap = (EFeatureMap)efeatureMapSets.next();
	            // A parent holds a many-valued containment reference whose target class map has
	            // the root's Java complex name. This reads getReferenceMap, which VerifyEReference
	            // sets.
	            if (eFeatureMap.isReference() && eFeatureMap.isContainment() &&
	               eFeatureMap.isMany() &&  
	               eFeatureMap.getReferenceMap().getJavaComplexName().equals(eClassMap.getJavaComplexName()) ) {
	               
	                // found a match
	                hasParentEClassMap++;
	                // there should only be one
	          
	                parentEClassMap = tmp;
	                
	            }
            }
        }
        // Matches are counted per feature, and the parent is used only when there is exactly one;
        // zero or several matches keep the original root.
        if ( hasParentEClassMap == 1 && parentEClassMap != null )
            return parentEClassMap;
            
        return eClassMap;
    }
}
