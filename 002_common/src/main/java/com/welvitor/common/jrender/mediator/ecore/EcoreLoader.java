/*
 * Loads Ecore models and registers the first root object of each, as an EPackage, with the
 * WDO4JSMappings given at construction.
 */
package com.welvitor.common.jrender.mediator.ecore;

import com.welvitor.common.jrender.mediator.gen.WDO4JSMappings;
import com.welvitor.common.jrender.util.EMFHelper;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * @see WDO4JSMappings
 *
 */
public class EcoreLoader
{
    protected WDO4JSMappings _Universe;
    
    public EcoreLoader(WDO4JSMappings aUniverse)
    {
        _Universe = aUniverse;
    }
    
    /**
     * @return
     */
    public WDO4JSMappings getUniverse()
    {
        return _Universe;
    }
    
    /*
     * Loads the model through EMFHelper.getResourceFromStream and
     * adds its root EPackage to the Universe.
     */
    public boolean load(String aUrlEcoreModel)
    {
        boolean tmpOK = true;
        // The string overload loads through EMFHelper and reports false when no resource comes
        // back. It adds the package with flag true, while the URI overload passes false.
        Resource  tmpResource =EMFHelper.getResourceFromStream(aUrlEcoreModel);
        if (tmpResource != null){
          EPackage pkg= 
              (EPackage) tmpResource.getContents().get(0);
          _Universe.addEPackage(pkg,true);
        }else
          tmpOK= false;
        return tmpOK;
    }
    
    /**
     * @return always true
     */
    public boolean loadAllEcores() 
    {
        return true;
    }
    
    /**
     * Load an Ecore model from the given URI and add its
     * root EPackage to the Universe.
     */
    public boolean load(URI aEcoreURI)
    {
        boolean tmpOK = true;
        try
        {
            // SDO initialization runs before every URI load, and each load uses a new ResourceSet,
            // so calls share no resources.
            EMFHelper.initSDO();
            
            ResourceSetImpl tmpResourceSet = new ResourceSetImpl();
            
            Resource tmpResource = EMFHelper.load(tmpResourceSet, aEcoreURI);
            
            EPackage pkg = (EPackage)tmpResource.getContents().get(0);
            
            _Universe.addEPackage(pkg,false);
            
        }
        catch (Exception e)
        {
            // Any exception, such as a failed cast or an empty contents list, is printed and
            // reported as false.
            e.printStackTrace();
            return false;
        }
        
        return tmpOK;
    }
}
