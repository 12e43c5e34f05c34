package com.welvitor.common.jrender.mediator;

import com.welvitor.common.faces.helper.Config;
import com.welvitor.common.jrender.mediator.gen.Bean2EcoreGen;
import com.welvitor.common.jrender.mediator.gen.EMapGen;
import com.welvitor.common.jrender.mediator.gen.MappingsCompiler;
import com.welvitor.common.jrender.mediator.gen.WDO4JSMappings;
import com.welvitor.common.jrender.util.EMFHelper;
import com.welvitor.common.jrender.util.FileUtil;
import com.welvitor.common.jrender.util.PropertiesUtil;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;

/**
 * This class contains various static methods that can be called by other classes to achieve the execution
 * of various generation steps.
 * It is possible to use this if you want to write your own code for handling mapping
 * development and generation.
 */
@SuppressWarnings("unchecked")
public class DynamicMediator
{

	/**
	 * Holds the paths and data name of one mapping run. Init must succeed before any other method
	 * is used, since they all build file names from these fields.
	 */
	protected static class DynamicHelper
	{
		protected String _PropertiesPath;
		protected String _PropertiesFileName; // _PropertiesPath - _BaseSourcePath
		protected String _BaseSourcePath;
		protected String _BaseBuildPath;
		protected String _PackagePath;
		protected String _DataName;

		/**
		 * Normalizes a directory path: trims it, turns '/' into the platform separator, ensures a
		 * trailing separator and upper-cases a lower-case drive letter. On Windows "c:/work/src"
		 * becomes "C:\work\src\". A null path throws.
		 */
		public static String CleanPath(String path)
		{
			path = path.trim();
			path = path.replace('/', File.separatorChar);
			if (!path.endsWith(File.separator))
				path += File.separator;
			if (path.length() > 2 && (path.charAt(1) == ':') && (path.charAt(2) == File.separatorChar)
				&& (!Character.isUpperCase(path.charAt(0)))) // patch up drive letter case
				path = Character.toUpperCase(path.charAt(0)) + path.substring(1);
			return path;
		}

		public boolean Init(String propertiesPath, String baseSourcePath, String baseBuildPath, String packagePath, String dataName)
		{
			// Configuration is reloaded before any path is set, so each mapping run starts from
			// the current properties.
			Config.ReInit();
	
			_PropertiesPath = CleanPath(propertiesPath);
			_BaseSourcePath = CleanPath(baseSourcePath);
			// The build path is not cleaned. It is only joined with "/" later.
			_BaseBuildPath = baseBuildPath;
			_PackagePath = packagePath;
			_DataName = dataName;

			// Both paths went through CleanPath, so separators and drive-letter case match and
			// this case-sensitive prefix test is meaningful. A properties file outside the source
			// tree is refused.
			if (!_PropertiesPath.startsWith(_BaseSourcePath)) 
				return false;
			// The properties location relative to the source base. RegisterResources rebuilds it
			// under both the source and the build base.
			_PropertiesFileName = _PropertiesPath.substring(_BaseSourcePath.length());

			return true;
		}

		/**
		 * Generates <dataName>.emap next to <dataName>.ecore under the source package path. It
		 * then copies it to the same relative place under the build path. A generator exception is
		 * swallowed and reported as false.
		 */
		public boolean EMapGen(Map mappings, String rootEClassName)
		{
			EMapGen.Params params = new EMapGen.Params();
			params._SourcePath = _BaseSourcePath;
			params._BuildPath = _BaseBuildPath;
			params._EcoreFileName = _BaseSourcePath + "/" + _PackagePath + "/" + _DataName + ".ecore";
			params._RootEClassName = rootEClassName;

			params._Mappings = mappings;
			params.MakeDefaultEMapMerge();

			try
			{
				EMapGen.Process(params);
			}
			catch (Exception e)
			{
				return false;
			}
			
			// force broke copy to build folder
			if (!FileUtil.FileCopy(_BaseSourcePath+"/"+_PackagePath+"/"+_DataName+".emap", _BaseBuildPath+"/"+_PackagePath+"/"+_DataName+".emap", true))
				return false; 
			return true;
		}

		/**
		 * Adds (register true) or removes (false) the "<packagePath>/<dataName>.ecore" and ".emap"
		 * entries in the properties file. It saves the file and copies it to the build tree.
		 * Config is reloaded only after the copy succeeds. Any exception is printed and turned
		 * into false.
		 */
		public boolean RegisterResources(boolean register)
		{
			PropertiesUtil propUtil = new PropertiesUtil();
			try
			{
				propUtil.Open(_BaseSourcePath + "/" + _PropertiesFileName);

				if (register)
				{
					propUtil.AddProperty(Config.PROP_ECORE_FILES.toString(), _PackagePath + "/" + _DataName + ".ecore");
					propUtil.AddProperty(Config.PROP_EMAP_FILES.toString(), _PackagePath + "/" + _DataName + ".emap");
				}
				else  // remove registry for ecore and emap
				{
					propUtil.DeleteProperty(Config.PROP_ECORE_FILES.toString(), _PackagePath + "/" + _DataName + ".ecore");
					propUtil.DeleteProperty(Config.PROP_EMAP_FILES.toString(), _PackagePath + "/" + _DataName + ".emap");
				}

				propUtil.Save();

				if (!FileUtil.FileCopy(_BaseSourcePath+"/"+_PropertiesFileName, _BaseBuildPath+"/"+_PropertiesFileName, true))
					return false; 

				// force a reinitialization since the properties file has changed
				Config.ReInit();
			
				return true;
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return false;
			}
		}

		/**
		 * Succeeds only if mediator building passes both verification and generation. The
		 * generated "<dataName>_client.ecore", beside the emap, is then copied to the build tree.
		 */
		public boolean MediatorGen(String ePackageName, boolean defaultMode)
		{
			MappingsCompiler mc = MediatorFactory.BuildMediators(
				true, false, _BaseSourcePath, null, null, ePackageName, defaultMode);
			if (!mc.getVerificationStatus() || !mc.getGenerationStatus())
				return false;

			// force broke copy to build folder
			if (!FileUtil.FileCopy(_BaseSourcePath+"/"+_PackagePath+"/"+_DataName+"_client.ecore",
				_BaseBuildPath+"/"+_PackagePath+"/"+_DataName+"_client.ecore", true))
				return false;
			return true;
		}

		public DynamicHelper()
		{
		}
	};

	/**
	 * Create new mapping for the given WDO type, saving its ecore file, generating its map file,
	 * registering both and generating the mediator's ecore.
	 * 
	 * @param eClass eClass to be handled by the mediator
	 * @param packagePath specify the sub-directory path to where the files will be written
	 * @param propertiesPath specify properties file to be locally updated, registering newly generated files.
	 * @param baseSourcePath specify source base path
	 * @param baseBuildPath specify build base path
	 * @param useDefault use the default mapping
	 * @return true if successful, false if invalid entry parameters or something went wrong during generation.
	 */
	public static boolean HandleDynamicWDOMapping(EClass eClass, String packagePath,
		String propertiesPath,
		String baseSourcePath, String baseBuildPath, boolean useDefault)
	{
		// Retrieve package from eClass.
		EPackage ePackage = eClass.getEPackage();
		String ePackageName = ePackage.getName();

		DynamicHelper dh = new DynamicHelper();
		// The EPackage name doubles as the data name, so every file is called after the package.
		// An EClass without a package throws here.
		if (!dh.Init(propertiesPath, baseSourcePath, baseBuildPath, packagePath, ePackageName))
			return false;

		// Creation of ecore file.
		EMFHelper.SaveEPackageToECore(
			ePackage,
			dh._BaseSourcePath + "/" + packagePath,
			"/" +ePackageName + ".ecore");

		// force broke copy to build folder
		if (!FileUtil.FileCopy(dh._BaseSourcePath+"/"+packagePath+"/"+ePackageName+".ecore",
			dh._BaseBuildPath+"/"+packagePath+"/"+ePackageName+".ecore", true))
			return false;

		// Generation of map file.
		if (!dh.EMapGen(null, eClass.getName()))
			return false;

		// Registration of package and map files.
		if (!dh.RegisterResources(true))
			return false;

		// Generation of mediator's ecore.
		if (!useDefault)
			return dh.MediatorGen(ePackageName, false);
		else
			return dh.MediatorGen(null, true);
	}

	/**
	 * Construct the so called extra name, containing the namespace and type of the eClass.
	 */
	public static String MakeExtraName(EClass eClass)
	{
		String type = eClass.getName();
		EPackage ePackage = eClass.getEPackage();
		String namespace = ePackage.getName();
		// With package "shop" and class "Order" this gives "DynWDO`shop`Order".
		return DYN_WDO_EXTRA_NAME + namespace + "`" + type;
	}

	/**
	 * Another form of MakeExtraName for convenience.
	 * Constructs the extra name taking properties from an EObject instead of an EClass.
	 */
	public static String MakeExtraName(EObject eObj)
	{
		return MakeExtraName(eObj.eClass());
	}

	/**
	 * Another form of MakeExtraName for convenience.
	 * Constructs the extra name taking properties from strings.
	 */
	public static String MakeExtraName(String ePackageName, String eClassName)
	{
		return DYN_WDO_EXTRA_NAME + ePackageName + "`" + eClassName;
	}

	/**
	 * Check if an extra name bears the identification marker for dynamic mappings.
	 */
	public static boolean isExtraNameDynamic(String extraName)
	{
		return extraName.startsWith(DYN_WDO_EXTRA_NAME);
	}

	/**
	 * Construct the complex type name, which consists of the base type (for example, DataObject)
	 * and the so-called extra name, between parentheses.
	 */
	public static String MakeComplexName(EClass eClass)
	{	
		// Gives "<base type>(DynWDO`shop`Order)" for the example in MakeExtraName.
		return (DYN_WDO_COMPLEX_NAME_START + MakeExtraName(eClass) + ")");
	}

	/**
	 * Another form of MakeComplexName for convenience.
	 * Constructs the complex type name taking properties from an EObject instead of an EClass.
	 */
	public static String MakeComplexName(EObject eObj)
	{
		return (DYN_WDO_COMPLEX_NAME_START + MakeExtraName(eObj.eClass()) + ")");
	}

	/**
	 * Another form of MakeComplexName for convenience.
	 * Constructs the complex name taking properties from strings.
	 */
	public static String MakeComplexName(String ePackageName, String eClassName)
	{	
		return (DYN_WDO_COMPLEX_NAME_START + MakeExtraName(ePackageName, eClassName) + ")");
	}

	/**
	 * Check if a complex name bears the identification marker for dynamic mappings.
	 */
	public static boolean isComplexNameDynamic(String complexName)
	{
		// Both the base-type prefix and the marker must be present. A bare extra name is not
		// counted as dynamic.
		return complexName.startsWith(DYN_WDO_COMPLEX_NAME_START + DYN_WDO_EXTRA_NAME);
	}

	/**
	 * Extract the base part of a complex name, i.e. before the optional extra name.
	 */
	public static String getBasePartFromComplexName(String complexName)
	{
		String base = complexName;
		// Everything before the first '('. A name with no '(' is returned whole, and
		// "X(DynWDO`a`b)" gives "X".
		int p = complexName.indexOf('(');
		if (p != -1)
			base = complexName.substring(0, p);
		return base;
	}

	/**
	 * Create new mapping for the given root type, generating its ecore and map file,
	 * registering both and generating the mediator's ecore.
	 * 
	 * @param rootClass root Class of the type to be handled by the mediator.
	 * @param schemaSystemID schema system id, name of the generated files.
	 * @param mappings known mappings passed to the ecore generation.
	 * @param include whether includesExcludes lists inclusions or exclusions.
	 * @param includesExcludes classes to be included or excluded.
	 * @param packagePath specify the sub-directory path to where the files will be written.
	 * @param propertiesPath specify properties file to be locally updated, registering newly generated files.
	 * @param baseSourcePath specify source base path
	 * @param baseBuildPath specify build base path
	 * @param useDefault use the default mapping
	 * @return true if successful, false if invalid entry parameters or something went wrong during generation.
	 */
	public static boolean HandleDynamicBeanMapping(
		Class rootClass, String schemaSystemID, Map mappings, boolean include, Map includesExcludes,
		String packagePath, String propertiesPath,
		String baseSourcePath, String baseBuildPath, boolean useDefault)
	{
		DynamicHelper dh = new DynamicHelper();
		if (!dh.Init(propertiesPath, baseSourcePath, baseBuildPath, packagePath, schemaSystemID))
			return false;
		
		// Creation of ecore file.
		Bean2EcoreGen.Params params = new Bean2EcoreGen.Params();
		params._BasePath = new File(dh._BaseSourcePath);
		params._ECoreFile = new File(dh._BaseSourcePath+"/"+packagePath+"/"+schemaSystemID+".ecore");
		params._RootJavaClassName = rootClass.getName();
		params._Mappings = mappings;
		params._Include = include;
		params._IncludesExcludes = includesExcludes;
		
		// make sure output directories exist
		File outdir = new File(params._ECoreFile.getParent());
		// Bean2EcoreGen writes into this directory, so it is created first. A failed mkdirs
		// aborts.
		if (!outdir.isDirectory())
		{
			if (!outdir.mkdirs())
				return false;
		}
		
		try
		{
			Bean2EcoreGen.Process(params);
		}
		catch (Exception e)
		{
			return false;
		}

		// grab known types from Bean2EcoreGen in order to later reuse them
		mappings = Bean2EcoreGen.GetKnownTypesAndClear();

		// force broke copy to build folder
		if (!FileUtil.FileCopy(dh._BaseSourcePath+"/"+packagePath+"/"+schemaSystemID+".ecore",
			dh._BaseBuildPath+"/"+packagePath+"/"+schemaSystemID+".ecore", true))
			return false;

		// Reverse lookup: the key of the first entry whose value is the root Java class name. If
		// none matches, false is returned, but the ecore files already written and copied stay.
		String rootEClassName = null;
		for (Iterator it = mappings.entrySet().iterator(); it.hasNext(); )
		{
			Map.Entry me = (Map.Entry) it.next();
			String className = (String) me.getValue();
			if (className.equals(rootClass.getName()))
			{
				rootEClassName = (String) me.getKey();
				break;
			}
		}
		if (rootEClassName == null)
			return false;

		// Generation of map file.
		if (!dh.EMapGen(mappings, rootEClassName))
			return false;

		// Registration of package and map files.
		if (!dh.RegisterResources(true))
			return false;

		// Generation of mediator's ecore.
		if (!useDefault)
			return dh.MediatorGen(schemaSystemID, false);
		else
			return dh.MediatorGen(null, true);
	}
	
	/**
	 * Unlike the other handlers, this one does not create the ecore. <schemaFileName>.ecore must
	 * already exist under the source package path, or the copy fails and false is returned.
	 */
	public static boolean handleDynamicSDOMapping(
	String schemaFileName, String rootClassName, String packagePath, String propertiesPath,
	String baseSourcePath, String baseBuildPath, boolean useDefault)
	{
		DynamicHelper dh = new DynamicHelper();
		if (!dh.Init(propertiesPath, baseSourcePath, baseBuildPath, packagePath, schemaFileName))
			return false;
			
		// force broke copy to build folder
		if (!FileUtil.FileCopy(dh._BaseSourcePath+"/"+packagePath+"/"+schemaFileName+".ecore",
			dh._BaseBuildPath+"/"+packagePath+"/"+schemaFileName+".ecore", true))
			return false;

		// Generation of map file.
		if (!dh.EMapGen(null, rootClassName))
			return false;

		// Registration of package and map files.
		if (!dh.RegisterResources(true))
			return false;

		// Generation of mediator's ecore.
		if (!useDefault)
			return dh.MediatorGen(schemaFileName, false);
		else
			return dh.MediatorGen(null, true);
	}

	/**
	 * Remove a dynamically created mapping by deleting its ecore and map file, and unregistering it
	 * from the properties file.
	 *
	 * @param baseSourcePath specify source base path
	 * @param baseBuildPath specify build base path
	 * @return true if successful, false if invalid entry parameters or something went wrong during removal.
	 */
	public static boolean RemoveDynamicMapping(String schemaSystemID, String packagePath,
		String propertiesPath,
		String baseSourcePath, String baseBuildPath)
	{
		DynamicHelper dh = new DynamicHelper();
		if (!dh.Init(propertiesPath, baseSourcePath, baseBuildPath, packagePath, schemaSystemID))
			return false;
	
		// Only the source-side files and the mediator subdirectory are deleted, and their results
		// are not checked. The build copies are left in place.
		FileUtil.FileDelete(dh._BaseSourcePath+"/"+packagePath+"/"+schemaSystemID+".ecore");
		FileUtil.FileDelete(dh._BaseSourcePath+"/"+packagePath+"/"+schemaSystemID+".emap");
		FileUtil.DirDelete(dh._BaseSourcePath+"/"+packagePath+"/"+schemaSystemID);
	
		if (!dh.RegisterResources(false))
			return false;
	
		return true;
	}

	/**
	 * Create an EMapWriter for the given package.
	 */
	public static EMapWriter getEMapWriter(String ePackageName, String baseSourcePath, String baseBuildPath)
	{
		// The writer edits the mapping universe this compiler built for the package.
		MappingsCompiler mc = MediatorFactory.BuildMediators(false, false, baseSourcePath, baseBuildPath, null, ePackageName, false);
		return new EMapWriter(mc.getUniverse(), ePackageName, baseSourcePath, baseBuildPath);
	}

	protected static final String DYN_WDO_BASE_TYPE = EMFHelper.DataObject_CLASS.getName();
	protected static final String DYN_WDO_EXTRA_NAME = "DynWDO`";
	/**
	 * The base type's class name followed by "(". isComplexNameDynamic and
	 * getBasePartFromComplexName rely on this shape.
	 */
	protected static final String DYN_WDO_COMPLEX_NAME_START = DYN_WDO_BASE_TYPE + "(";
}
