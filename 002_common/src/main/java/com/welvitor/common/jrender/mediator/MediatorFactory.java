/*
 * Builds and holds one shared factory that pairs the mapping universe with a map of mediators
 * keyed by type key. BuildMediators runs the MappingsCompiler stages in order (prepare, verify,
 * then either generate and compile, or cache) and only the caching path creates or refreshes the
 * shared instance, which getInstance builds lazily on first use. Lookups join a type complex name
 * and an eclass with the mediator separator; a missing key yields null. addMappings extends the
 * live universe at runtime, and initGenericMediator triggers generation of a generic mediator for
 * data objects that need one.
 */
package com.welvitor.common.jrender.mediator;

import com.welvitor.common.faces.helper.ClassLoadHelper;
import com.welvitor.common.jrender.mediator.ecore.EClassMap;
import com.welvitor.common.jrender.mediator.ecore.EPackageMap;
import com.welvitor.common.jrender.mediator.ecore.EcoreLoader;
import com.welvitor.common.jrender.mediator.gen.MappingsCompiler;
import com.welvitor.common.jrender.mediator.gen.MappingsParser;
import com.welvitor.common.jrender.mediator.gen.WDO4JSMappings;

import commonj.sdo.DataObject;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;

public class MediatorFactory
{
	/**
	 * Volatile so the unlocked null check in getInstance sees a fully built instance; only
	 * BuildMediators assigns it.
	 */
	protected static volatile MediatorFactory _Instance = null;
	/**
	 * Guards the first lazy build so concurrent first callers trigger at most one BuildMediators
	 * run.
	 */
	protected static Object _Mutex = new Object();
	
  public static MediatorFactory getInstance() throws ExportException 
  {
    // _Instance is assigned as a side effect of BuildMediators; a build that failed before that, or
    // a nonzero universe error, becomes an ExportException.
    if (_Instance == null)
    {
      synchronized(_Mutex) 
      {
        if (_Instance == null)
        {
        	MappingsCompiler mc = MediatorFactory.BuildMediators(false, false, null, null, null, null, false);
        	if (_Instance == null || mc.getUniverse().getError() != 0)
          {
          	throw new ExportException("Cannot create MediatorFactory Instance.  The universe failed verification.");
          }
        }
      }
    }
    return _Instance;
  }
  
  protected MediatorFactory(WDO4JSMappings universe, HashMap mediators)
  {
  	Init(universe, mediators);
  }
  
  protected void Init(WDO4JSMappings universe, HashMap mediators)
  {
     _Universe = universe;
     // A null map becomes empty, so lookups return null and callers take the generic fallback.
     // BuildMediators passes the generated mediators it loads, so a rebuild drops every mediator
     // added with addMediator.
     _Mediators = mediators != null ? mediators : new HashMap();
  }
  
  public static void GenMediators(boolean genAsText, String url, String ecoreLoc, String outDir, String compileLoc, boolean doECoreValidation)
  {
  	BuildMediators(true, genAsText, url, ecoreLoc, outDir, compileLoc, doECoreValidation);
  }
  
  /**
   * Each stage runs only if the previous one returned true; any exception is printed and turns
   * result false, and the compiler is still returned so callers can inspect its universe.
   */
  protected static synchronized MappingsCompiler BuildMediators(boolean doGenerate, boolean genAsText, String url, String ecoreLoc, String outDir, String compileLoc, boolean doECoreValidation)
  {
    MappingsCompiler mc = null;
    boolean result = true;
    
    try {
      mc = new MappingsCompiler(url, ecoreLoc, outDir);
      mc.init();
      result = mc.PrepareTheUniverse();
      if (result)
        result = mc.VerifyTheUniverse();
      if (result && doGenerate) {
      	result = mc.createClientEcores();
        if (result)
          result = mc.CompileTheUniverse(genAsText, compileLoc, doECoreValidation);
      }
      // With doGenerate true, as from GenMediators, the shared instance is neither created nor
      // changed.
      if(result && !doGenerate && !genAsText) //only cache if not generating or compiling.
      {
    	  //create the instance of the Mediator factory here
    	  if(_Instance == null)
    	  {
    		  _Instance = new MediatorFactory(mc.getUniverse(), mc.GetMediators());
    	  }
    	  else
    	  {
    		  // Reinitialising in place keeps the same object, so code already holding the factory
    		  // sees the new universe and mediators.
    		  _Instance.Init(mc.getUniverse(), mc.GetMediators());
    	  }
        result = mc.cacheClientEcores();
      }
    }
    catch(Exception e)
    {
      e.printStackTrace();
      result = false;
    }
    
    return mc;
  }
  
  /**
   * Example: complex name "Order" and eclass "OrderE" give "Order`OrderE"; Mediator's fallback
   * cuts at the last backtick to recover the complex name.
   */
  public static String GenTypeKey(String pkg, String javaClass, String eclass)
  {
  	return EClassMap.MakeComplexName(pkg, javaClass) + Mediator._MEDIATOR_SEPERATOR + eclass;
  }
  
  public static String GenTypeKey(String typeComplexName, String eclass)
  {
  	return typeComplexName + Mediator._MEDIATOR_SEPERATOR + eclass;
  }

  protected Mediator getMediator(String pkg, String javaClass, String eclass)
  {
    return (Mediator)_Mediators.get(GenTypeKey(pkg, javaClass, eclass));
  }
  
  protected Mediator getMediator(String typeComplexName, String eclass)
  {
  	return (Mediator)_Mediators.get(GenTypeKey(typeComplexName, eclass));
  }
  
  protected Mediator getMediator(String key)
  {
  	return (Mediator)_Mediators.get(key);
  }
  
  /**
   * Goes through getInstance, so it may trigger the first build; a missing mediator is reported on
   * the console and returned as null.
   */
  public static Mediator getMediator_OnlyUseIfYouKnowWhatYouAreDoing(String typeComplexName, String eclass) throws ExportException
  {
  	String key = GenTypeKey(typeComplexName, eclass);
  	Mediator med = (Mediator)(MediatorFactory.getInstance()._Mediators.get(key));
  	if (med == null)
  		System.out.println("Cannot find the mediator for key " + key);
  	return med;
  }

  /**
   * Replaces any mediator already stored under the same key.
   */
  protected void addMediator(String key, Mediator med )
  {
   _Mediators.put(key, med);
  }

  protected void printMediatorList()
  {
  	Iterator iterator = _Mediators.keySet().iterator();
  	while (iterator.hasNext())
  	{
  		String key = (String)iterator.next();
  	}
  }
  
  public WDO4JSMappings getUniverse()
  {
  	return _Universe;
  }

  /**
   * Adds an ecore and its emap, classpath resources such as those ClientDataRenderer generates, to
   * the universe unless it holds their package already, and caches the package's client ecore for
   * diffs.
   */
  public synchronized void addMappings(String ecoreName, String emapName) throws Exception
  {
    // The package name is the file name between the last slash and ".ecore": "models/shop.ecore"
    // gives "shop"; with no slash the start index is 0.
    String pkg = ecoreName.substring(ecoreName.lastIndexOf('/') + 1, ecoreName.lastIndexOf(".ecore"));
    if (_Universe.getEPackageMap(pkg) != null)
      return;
    new EcoreLoader(_Universe).load(ecoreName);
    MappingsParser parser = new MappingsParser(_Universe);
    parser.setSourceEmapName(emapName);
    InputStream emap = ClassLoadHelper.getResourceAsStream(emapName);
    try {
      parser.parse(emap);
    }
    finally {
      emap.close();
    }
    EPackageMap packageMap = _Universe.getEPackageMap(pkg);
    // The package must be present after parsing and pass Verify, or the load is reported as
    // failed.
    if (packageMap == null || !packageMap.Verify(new IntWrapper(0)))
      throw new ExportException("The mappings '" + ecoreName + "' and '" + emapName + "' could not be loaded.");
    // The client ecore name replaces the ".emap" suffix: "maps/shop.emap" gives
    // "maps/shop_client.ecore".
    String clientEcoreName = emapName.substring(0, emapName.lastIndexOf(".emap")) + "_client.ecore";
    MappingsCompiler.cacheClientEcore(packageMap, clientEcoreName,
        new ByteArrayInputStream(MappingsCompiler.createClientEcore(packageMap).getBytes("UTF-8")), _Universe);
  }

  protected WDO4JSMappings _Universe;
  protected HashMap _Mediators;
  
  public static void initGenericMediator(String fqTypeName, String extent, Object instance) throws ExportException
  {
	  // The fully qualified type name is checked first and the extent only if that says no; when
	  // either check says yes, the instance is cast to DataObject, so it must be one.
	  boolean result = GenericSDO4JSMediatorGen.isGenericSDO4JSMediatorNeeded(fqTypeName, instance);
	  if(result == false)
	  {
		  result = GenericSDO4JSMediatorGen.isGenericSDO4JSMediatorNeeded(extent, instance);
	  }
	  if(result)
	  {
		  GenericSDO4JSMediatorGen go = new GenericSDO4JSMediatorGen((DataObject)instance);
		  go.gen();
	  }
  }
  
}
