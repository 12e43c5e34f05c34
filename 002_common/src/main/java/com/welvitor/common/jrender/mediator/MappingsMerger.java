package com.welvitor.common.jrender.mediator;

import com.welvitor.common.jrender.mediator.ecore.EClassMap;
import com.welvitor.common.jrender.mediator.ecore.EFeatureMap;
import com.welvitor.common.jrender.mediator.ecore.EPackageMap;
import com.welvitor.common.jrender.mediator.gen.WDO4JSMappings;

import java.util.Iterator;

/**
 * This class is responsible for merging WDO4JSMappings loaded at runtime where
 * using a combination of emaps + annotations with the WDO4JSMappings coming from
 * the a custom emap where some of it's meta data like export names, idflag and 
 * custom java code for attribute getters are supplied.
 */
public class MappingsMerger {

  // ===================================================================================
  // Public methods
  // ===================================================================================
  
  /** 
   * Primary method used for merging the custom universe mappings into
   * the current universe. 
   */
  public WDO4JSMappings mergeWithCurrentUniverse(WDO4JSMappings mappings, boolean mergeEmapsIntoAnnotatedMeta) throws ExportException {

    // The shared universe from the factory is changed in place and then returned.
    WDO4JSMappings universe = MediatorFactory.getInstance().getUniverse();
    Iterator epkgIt = mappings.getEPackageMapsIterator();
    while (epkgIt.hasNext()) {
      EPackageMap newEPackageMap = (EPackageMap)(epkgIt.next());
      EPackageMap existingEPackageMap = universe.getEPackageMap(newEPackageMap.getName());
      // Class maps are merged only when the package already exists and merging is requested.
      // Otherwise the new package map is added unchanged.
      if (existingEPackageMap != null &&  mergeEmapsIntoAnnotatedMeta) {
        // Merge each class map of the package with the existing one
        Iterator clsIt = mappings.getEClassMapsForEPackageIterator(newEPackageMap.getName());
        while (clsIt.hasNext()) {
          EClassMap newEClassMap = (EClassMap)clsIt.next();
          // When no existing class has the same Java name, the lookup yields null and mergeEmaps
          // leaves the new class map untouched.
          EClassMap existingEClassMap = (EClassMap)(existingEPackageMap.getEClassMapsByJavaComplexName().get(newEClassMap.getJavaComplexName()));
          mergeEmaps(newEClassMap, existingEClassMap);
        }
      }
      // Every package map from the input is added, whether or not it was merged first.
      universe.addEPackageMap(newEPackageMap, true);
    }
    
    return universe;
  }

  // ===================================================================================
  // Static helpers
  // ===================================================================================
    
  public static void mergeEmaps(EClassMap annotatedClassMap, EClassMap extraClassMap) {
    // Values from extraClassMap overwrite those of annotatedClassMap. Nothing happens when
    // extraClassMap is null.
    if (extraClassMap != null) {
      // CLASS LEVEL
      // merge into the annotated meta the export, diffonrefresh and extra name properties
      annotatedClassMap.setExport(extraClassMap.getExport());
      annotatedClassMap.setDiffOnRefresh(extraClassMap.isDiffOnRefresh());
      annotatedClassMap.setExtraName(extraClassMap.getExtraName());
      // list of attributes this class manages
      Iterator efmIt = annotatedClassMap.getEFeatureMapIterator(); 
      while (efmIt.hasNext()) {
        EFeatureMap efm = (EFeatureMap)efmIt.next();
        // Features are matched by EFeature name. Features present only in extraClassMap are not
        // added.
        EFeatureMap extraEFM = extraClassMap.getEFeatureMapByEFeatureName(efm.getEFeatureName());
        if (extraEFM != null) {
          // ATTRIBUTE LEVEL
          if (!efm.isMany()) {
            efm.setID(extraEFM.isID());
          } else {
            // many-valued features are never IDs
            efm.setID(false);
          }
          // The getter is compared without a null check, so every annotated feature needs a
          // getter. The setter may be null.
          if (efm.getGetter().equals("CUSTOM_JAVA_CODE_FRAGMENT_NEEDED")) {
            // can merge the java code fragement
            efm.setGet(extraEFM.getGetter());
          }
          if (efm.getSetter() != null && efm.getSetter().equals("CUSTOM_JAVA_CODE_FRAGMENT_NEEDED")) {
            // for now, will merge this in.                    
            efm.setSetter(extraEFM.getSetter());
          }
        }
      }
      // client attributes
      annotatedClassMap.addClientAttributes(extraClassMap.getClientAttributesIterator());
    }
    
  }
  
}
