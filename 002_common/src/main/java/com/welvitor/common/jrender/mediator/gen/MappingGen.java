/*
 * Drives mediator generation over a whole mapping tree. For each selected package it runs every
 * registered generator on each class map. For packages with a root class map it also generates
 * diff handler and diff processor code.
 */
package com.welvitor.common.jrender.mediator.gen;

import com.welvitor.common.jrender.diff.DiffException;
import com.welvitor.common.jrender.mediator.ExportException;
import com.welvitor.common.jrender.mediator.ecore.EClassMap;
import com.welvitor.common.jrender.mediator.ecore.EPackageMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Iterator;

public class MappingGen {
	/**
	 * Returns the name between the last separator and .emap, e.g. /models/shop.emap gives shop; a
	 * path without .emap makes substring throw StringIndexOutOfBoundsException.
	 */
	public static String getFileNameWithoutExtention(String filePath) {
		int EmapExt = filePath.lastIndexOf(".emap");
		int SlashAfterRoot = filePath.lastIndexOf(File.separatorChar, EmapExt);
		return filePath.substring(SlashAfterRoot+1, EmapExt);
	}

	public boolean GenMediators(WDO4JSMappings MappingTree, String specPackageName, boolean forceRegen) 
		throws FileNotFoundException, ExportException, java.lang.ClassNotFoundException
	{
    // The registry is filled again on every call so that getGenerator below finds both generators.
    Generator.Init();  
    DiffHandlerGenerator diffGen = new DiffHandlerGenerator();
    DiffProcessorGenerator processorGen = new DiffProcessorGenerator();
    boolean diffOk = true;
    for (Iterator i = MappingTree.getEPackageMapsIterator(); i.hasNext(); )
    {
      EPackageMap ePackageMap = (EPackageMap)i.next();
      // A null package name selects every package.
      if ( specPackageName == null || specPackageName.equals(ePackageMap.getName()) )
      {      	
	      for (Iterator j = ePackageMap.getEClassMapsByJavaComplexName().values().iterator(); j.hasNext(); )
	      {
	        EClassMap eClassMap = (EClassMap)j.next();
	        // Output goes to a directory named like the emap file without its extension, e.g.
	        // /src/shop.emap becomes /src/shop, which is created if missing.
	        String outgenMediLocation = eClassMap.getXMLFileSource().substring(0, eClassMap.getXMLFileSource().lastIndexOf(".emap"));
	        new File(outgenMediLocation).mkdirs();
	        // The package of the generated code comes from the source emap path, e.g.
	        // com/acme/shop.emap becomes com.acme.shop.
	        String eCoreName = eClassMap.getSourceEmapName().substring(0, eClassMap.getSourceEmapName().lastIndexOf(".emap")).replace('/', '.');
	        for (int k = 0; k < Generator.MEDIATOR_KEYS.length; k++)
	        {
	          Generator Gen = Generator.getGenerator(Generator.MEDIATOR_KEYS[k]);
	          Gen.genMediator(eClassMap, outgenMediLocation, eCoreName, forceRegen);
	        }
          // Diff code is produced only for packages with a root class map. A DiffException is
          // printed, the result is marked failed and the loop goes on with the next class.
          try {
            if(ePackageMap.getRootEClassMap() != null)
            {
              diffGen.gen(ePackageMap.getRootEClassMapTransformed(),eClassMap,outgenMediLocation,eCoreName);       
    	        // The processor is generated for the whole package, yet this runs once for each
    	        // class map in that package.
    	        processorGen.gen(ePackageMap,outgenMediLocation,eCoreName);
            }
          }
          catch (DiffException ex) {
              ex.printStackTrace();
              diffOk = false;
          }
	      }
      }
    }
    
    // False if diff generation failed for any class; other failures surface as thrown exceptions.
    return diffOk;
	}
}
