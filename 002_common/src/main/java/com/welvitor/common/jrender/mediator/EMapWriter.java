/*
 * Edits the class and feature maps of one EPackage held in a shared WDO4JSMappings universe. Each
 * public method finds an EClassMap through the universe, changes it or its EFeatureMaps, and
 * returns null on success or a localized message from ResourceHandler on failure, so callers test
 * for a non-null result rather than catching exceptions. A changed map is taken out and then added
 * back to its owner. Lookups are by export name, except addClassMap, which goes by Java complex
 * name.
 */
package com.welvitor.common.jrender.mediator;

import com.welvitor.common.jrender.mediator.ecore.CalculateAttribute;
import com.welvitor.common.jrender.mediator.ecore.EClassMap;
import com.welvitor.common.jrender.mediator.ecore.EFeatureMap;
import com.welvitor.common.jrender.mediator.ecore.EPackageMap;
import com.welvitor.common.jrender.mediator.gen.EMapGen;
import com.welvitor.common.jrender.mediator.gen.WDO4JSMappings;
import com.welvitor.common.jrender.util.ResourceHandler;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * EMap Generation Utilities
 */
@SuppressWarnings("unchecked")
public class EMapWriter
{
    /**
     * Shared mappings that every method reads and changes; edits made here are seen by anything
     * else holding the same universe.
     */
    protected WDO4JSMappings universe;
    /**
     * The package map for the name given to the constructor. addClassMap takes the package name
     * and the emap file and resource names for new class maps from it.
     */
    protected EPackageMap _EPM;
    protected String baseSourcePath;
    protected String baseBuildPath;

    /**
     * Message keys passed to ResourceHandler.getString with an argument array. The returned text,
     * not the key, is what the methods return or print.
     */
    public static final String ECLASSMAP_NOT_FOUND_MESSAGE
            = "ECLASSMAP_NOT_FOUND_MESSAGE";
    public static final String EFEATUREMAP_NOT_FOUND_MESSAGE
            = "EFEATUREMAP_NOT_FOUND_MESSAGE";
    public static final String FILE_NOT_FOUND_MESSAGE
            = "FILE_NOT_FOUND_MESSAGE";
    public static final String GETTER_NOT_FOUND_MESSAGE
            = "GETTER_NOT_FOUND_MESSAGE";
    public static final String CANNOT_REMOVE_ECLASSMAP_DUE_TO_DANGLING_REFERENCES_MESSAGE
            = "CANNOT_REMOVE_ECLASSMAP_DUE_TO_DANGLING_REFERENCES_MESSAGE";
    public static final String CLASS_NOT_FOUND
            = "CLASS_NOT_FOUND";
    public static final String SETTER_NOT_FOUND_MESSAGE
            = "SETTER_NOT_FOUND_MESSAGE";
    public static final String TYPE_BOOLEAN = "boolean";
    public static final String TYPE_INTEGER = "int";
    public static final String TYPE_FLOAT = "float";
    public static final String TYPE_STRING = "string";
    public static final String TYPE_CHAR = "char";
    public static final String TYPE_DATE = "date";

    /**
     * Construct an EMapWriter for a given package.
     */
    public EMapWriter(WDO4JSMappings wdo4jsMappings, String ePackageName, String baseSourcePath, String baseBuildPath)
    {
        this.universe = wdo4jsMappings;
        // The package map is fetched once here. Later methods reuse it without looking it up
        // again.
        this._EPM = wdo4jsMappings.getEPackageMap(ePackageName);
        this.baseSourcePath = baseSourcePath;
        this.baseBuildPath = baseBuildPath;
    }

    /**
     * Add a feature map, looking up the setter on the base type class.
     */
    public String addFeatureMap(String javaComplexName, String eFeatureName, String javaGetter,
        boolean id)
    {
        // Passing a null setter makes the five-argument form find the setter through
        // introspection.
        return addFeatureMap(javaComplexName, eFeatureName, javaGetter, null, id);
    }

    /**
     * Add or replace a feature map.  A missing getter or setter is looked up on the
     * base type class; a getter that cannot be found is an error, a setter that cannot
     * be found is left out.
     */
    public String addFeatureMap(String javaComplexName, String eFeatureName, String javaGetter,
        String javaSetter, boolean id)
    {
        EClassMap eClassMap = universe.getEClassMapByExport(javaComplexName);
        Object deletedAttribute = null;
        if (eClassMap == null)
        {
            String reason = ResourceHandler.getString(ECLASSMAP_NOT_FOUND_MESSAGE,
                new String[] { javaComplexName });
            return reason;
        }
        EStructuralFeature eStructuralFeature
            = eClassMap.getEStructuralFeatureByName(eFeatureName);
        PropertyDescriptor[] propertyDescriptors = null;
        try
        {
            // The bean properties of the class map's base type class are what FindProperty
            // searches for a getter or setter. If introspection fails, the method returns before
            // anything is changed.
            BeanInfo beanInfo = Introspector.getBeanInfo(eClassMap.getBaseTypeClass());
            propertyDescriptors = beanInfo.getPropertyDescriptors();
        }
        catch (IntrospectionException e)
        {
            String message = ResourceHandler.getString(CLASS_NOT_FOUND,
                new String[] { eClassMap.getBaseTypeClass().getName() });
            System.out.println("error" + message);
            return message;
        }

        // FindProperty returns the sentinel "CUSTOM_JAVA_CODE_FRAGMENT_NEEDED" when no matching
        // property exists. A missing getter aborts with a message and leaves the class map
        // unchanged.
        if (javaGetter == null)
        {
            javaGetter = EMapGen.FindProperty(eStructuralFeature, eClassMap.getBaseTypeClass(),
                propertyDescriptors, true);
            if (javaGetter.equals("CUSTOM_JAVA_CODE_FRAGMENT_NEEDED"))
            {
                String message = ResourceHandler.getString(GETTER_NOT_FOUND_MESSAGE,
                    new String[] { eFeatureName });
                System.out.println("error" + message);
                return message;
            }
        }
        // A missing setter is only printed. The setter is set to null and the feature map is still
        // added as read-only, so the method returns null here.
        if (javaSetter == null)
        {
            javaSetter = EMapGen.FindProperty(eStructuralFeature, eClassMap.getBaseTypeClass(),
                propertyDescriptors, false);
            if (javaSetter.equals("CUSTOM_JAVA_CODE_FRAGMENT_NEEDED"))
            {
                String message = ResourceHandler.getString(SETTER_NOT_FOUND_MESSAGE,
                    new String[] { eFeatureName });
                System.out.println("error" + message);
                javaSetter = null;
            }
        }

        EFeatureMap eFeatureMap = eClassMap.getEFeatureMapByEFeatureName(eFeatureName);
        // A complex name that starts with the dynamic marker from DynamicMediator.MakeComplexName
        // gets its export name from EMapGen.getWDOFeatureName. Other names export under the plain
        // feature name.
        boolean isDynamic = DynamicMediator.isComplexNameDynamic(eClassMap.getJavaComplexName());
        String exportName;
        if (isDynamic)
            exportName = EMapGen.getWDOFeatureName(eStructuralFeature, eClassMap.getEPackageName());
        else
            exportName = eFeatureName; // a little faster
        // The feature is looked up by feature name, not by export name, so an existing map is
        // found even when its export name differs.
        if (eFeatureMap == null)
            eFeatureMap = new EFeatureMap(exportName, id, javaGetter, javaSetter, true);
        else
        {
            // An existing map is taken out and re-added so the class map sees the change. Only the
            // ID flag, getter and setter are updated; its export name keeps its old value.
            eClassMap.removeEFeatureMap(eFeatureMap);
            eFeatureMap.setID(id);
            eFeatureMap.setGet(javaGetter);
            eFeatureMap.setSetter(javaSetter);
        }
        // Every added map goes into the feature list. An ID map is also added to the ID list.
        eClassMap.addEFeatureMap(eFeatureMap);
        if (id == true)
            eClassMap.addEIdFeatureMap(eFeatureMap);
        return null;
    }


    /**
     * Construct an EFeatureMap with a getter of any kind and one setter.
     */
    public String addClientFeatureMap(String complexName, String eFeatureName,
        String javaGetter, String javaSetter, boolean isId)
    {
        // add calculate attribute into emap
        EClassMap eClassMap = universe.getEClassMapByExport(complexName);
        Object deletedAttribute = null;
        if (eClassMap == null)
        {
            String reason = ResourceHandler.getString(ECLASSMAP_NOT_FOUND_MESSAGE,
                new String[] { complexName });
            return reason;
        }
        // Any existing map with this feature name is dropped and replaced with a new
        // CalculateAttribute. Its old getter, setter and export name are discarded, not merged.
        EFeatureMap eFeatureMap = eClassMap.getEFeatureMapByEFeatureName(eFeatureName);
        if (eFeatureMap != null)
        {
            eClassMap.removeEFeatureMap(eFeatureMap);
        }
        // The feature name also serves as the name given to the CalculateAttribute.
        eFeatureMap = new CalculateAttribute(eFeatureName, isId, javaGetter, javaSetter);
        eClassMap.addEFeatureMap(eFeatureMap);
        if (isId == true)
            eClassMap.addEIdFeatureMap(eFeatureMap);
        return null;
    }

    /**
     * Construct an EFeatureMap with a getter of any kind and one setter.
     * The export name is ignored.
     */
    public final String addClientFeatureMap(String complexName, String eFeatureName,
        String javaGetter, String javaSetter, String exportName, boolean isId)
    {
        // The exportName argument is dropped, so this form behaves exactly like the five-argument
        // one.
        return addClientFeatureMap(complexName, eFeatureName, javaGetter, javaSetter, isId);
    }


    /**
     * Remove a FeatureMap given the javaComplexName and the feature name.
     */
    public String removeFeatureMap(String javaComplexName, String eFeatureName)
    {
        EClassMap eClassMap = universe.getEClassMapByExport(javaComplexName);
        if (eClassMap == null)
        {
            String reason = ResourceHandler.getString(ECLASSMAP_NOT_FOUND_MESSAGE,
                new String[] { javaComplexName });
            System.out.println("error" + reason);
            return reason;
        }
        // Unlike the add methods, the feature is found by export name here. A feature map that is
        // absent only prints a warning and counts as success.
        EFeatureMap eFeatureMap = eClassMap.getEFeatureMapByExport(eFeatureName);
        if (eFeatureMap == null)
        {
            String message = ResourceHandler.getString(EFEATUREMAP_NOT_FOUND_MESSAGE,
                new String[] { eFeatureName, javaComplexName });
            System.out.println("warning" + message);
            return null;
        }
        eClassMap.removeEFeatureMap(eFeatureMap);
        return null;
    }

    /**
     * Add or replace the class map for the given javaComplexName.
     */
    public String addClassMap(String javaComplexName, String namespace, String extraName)
    {
        // The class map is found by Java complex name, not by export name. An existing one is
        // removed from the universe and re-added below with its new values.
        EClassMap eClassMap = universe.getEClassMapByJavaComplexName(javaComplexName);
        if (eClassMap == null)
        {
            // A new class map takes its package name and emap file and resource names from _EPM.
            eClassMap = new EClassMap(_EPM.getName(), namespace, javaComplexName,
                extraName, _EPM.getEMapXMLFileName(), _EPM.getEMapResourceName(), true);
        }
        else
            universe.removeEClassMap(eClassMap);
        // update eClass
        if (eClassMap.getEClass() == null || !namespace.equals(eClassMap.getEClassName()))
        {
            eClassMap.setEClassName(namespace);
            EClass eClass = (EClass) universe.getEClassifier(_EPM.getName(), namespace);
            eClassMap.setEClass(eClass);
        }
        // The extra name becomes the export, so later calls that look up by export, such as
        // addFeatureMap, must pass this extraName.
        eClassMap.setExport(extraName);
        // add to universe
        universe.addEClassMap(_EPM, eClassMap, true);
        return null;
    }

    /**
     * Returns a message if no class map has this export name.
     */
    public String removeClassMap(String complexName)
    {

        Object deletedAttribute = null;
        EClassMap eClassMap = universe.getEClassMapByExport(complexName);
        if (eClassMap != null)
        {
            universe.removeEClassMap(eClassMap);
            return null;
        }
        else
        {
            String reason = ResourceHandler.getString(ECLASSMAP_NOT_FOUND_MESSAGE,
                new String[] { complexName });
            System.out.println("error:" + reason);
            return reason;
        }
    }

    /**
     * Unlike the one-argument form, a missing class map is only printed as a warning and null is
     * still returned.
     */
    public String removeClassMap(String complexName, boolean keepTree)
    {
        Object deletedAttribute = null;
        EClassMap eClassMap = universe.getEClassMapByExport(complexName);
        if (eClassMap != null)
            universe.removeEClassMap(eClassMap);
        else
        {
            String reason = ResourceHandler.getString(ECLASSMAP_NOT_FOUND_MESSAGE,
                new String[] { complexName });
            System.out.println("warning:" + complexName);
        }
        return null;
    }

    /**
     * Changes only the diff-on-refresh flag. The class map is not removed and re-added.
     */
    public String setDiffOnRefresh(String complexName, boolean diffOnRefresh)
    {
        EClassMap eClassMap = universe.getEClassMapByExport(complexName);
        if (eClassMap == null)
            return ResourceHandler.getString(ECLASSMAP_NOT_FOUND_MESSAGE,
                new String[] { complexName });
        eClassMap.setDiffOnRefresh(diffOnRefresh);
        return null;
    }
}
