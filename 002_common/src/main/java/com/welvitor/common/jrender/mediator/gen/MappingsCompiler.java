/*
 * Drives a mapping build over one shared WDO4JSMappings universe. init creates the generator, the
 * emap parser and the ecore loader around that universe. PrepareTheUniverse loads the ecore files
 * and parses the emap files named in configuration, VerifyTheUniverse checks the result, and
 * CompileTheUniverse generates mediator sources and can compile them once per emap path.
 * GetMediators then loads one mediator instance per class map and generator. The class also writes
 * client ecore files under the source path, copies them to the build path and caches them as EMF
 * resources in the universe. init must run before any step that uses the parser, loader or
 * generator.
 */
package com.welvitor.common.jrender.mediator.gen;

import com.welvitor.common.faces.helper.ClassLoadHelper;
import com.welvitor.common.faces.helper.Config;
import com.welvitor.common.jrender.mediator.Mediator;
import com.welvitor.common.jrender.mediator.MediatorFactory;
import com.welvitor.common.jrender.mediator.ecore.CompilerUtil;
import com.welvitor.common.jrender.mediator.ecore.EClassMap;
import com.welvitor.common.jrender.mediator.ecore.EPackageMap;
import com.welvitor.common.jrender.mediator.ecore.EcoreLoader;
import com.welvitor.common.jrender.util.EMFHelper;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;

public class MappingsCompiler 
{
	/**
	 * Only stores the paths and the compiler command line; nothing is created until init runs.
	 */
	public MappingsCompiler(String baseSourcePath, String baseBuildPath, String compilerCommandLine)
	{
		_BaseSourcePath = baseSourcePath;
		_BaseBuildPath = baseBuildPath;
		_CompilerCommandLine = compilerCommandLine;
	}
	
	/**
	 * The parser and the loader both get _Universe, so every package, class map and ecore they
	 * read lands in the same universe. Always returns true.
	 */
	public boolean init()
	{
		_G = new MappingGen();
		_Xml = new MappingsParser(_Universe);
		_ELoader = new EcoreLoader(_Universe);
		return true;
	}
	
	public WDO4JSMappings getUniverse()
	{
		return _Universe;
	}

	public boolean PrepareTheUniverse() throws Exception
	{
		// Both steps always run, because parseMappings is evaluated before the && and an ecore
		// failure cannot skip it; the result is true only when both succeed.
		boolean status = true;
		//
		//  Load the Ecores
		//
		status = loadEcores();
		//
		//  Load the Mappings
		//
		status = parseMappings() && status;
		
		return status;
	}
	
	public boolean loadEcores()  throws Exception
	{
		boolean status = true;
		
		// The property is a space-separated list of ecore resource names; when it is unset or
		// empty, a note is printed and true is returned.
		String testEcores = Config.getString(Config.PROP_ECORE_FILES);
		
		if (testEcores == null || testEcores.length() == 0)
		{
			System.out.println("The config property: CORE_FILES_PROPERTY is either not set or does not contain any ecore file names");
			return status;
		}
		
		StringTokenizer st = new StringTokenizer(testEcores, " ");
		
		while(st.hasMoreTokens())
		{
			String modelName =  st.nextToken();
			// Backslashes become slashes so names written with Windows separators still resolve as
			// resources, e.g. a\b.ecore becomes a/b.ecore.
			modelName = modelName.replace('\\','/');
			// A wrong extension aborts the whole load with an exception, while a failed load only
			// marks status false and the loop goes on with the next name.
			if (!modelName.endsWith(".ecore"))
			{
				String msg = "The resource '" + modelName + "' listed in the ECORE_FILES property is not a proper ecore file. It does not end in '.ecore'."; 
				throw new Exception(msg);
			}
			if (!_ELoader.load(modelName))
				status = false;
		}
		if (!status)
		{
			System.out.println("Some .ecore files failed.");
		}
		return status;
	}

	public boolean parseMappings()  throws Exception
	{
		boolean status = true;

		// A missing or empty EMAP_FILES property is not an error and, unlike loadEcores, prints
		// nothing.
		String testEmaps = Config.getString(Config.PROP_EMAP_FILES);
		
		if (testEmaps == null || testEmaps.length() == 0)
		{
			// Nothing to do, no emap files
			return true;
		}
		
		StringTokenizer st = new StringTokenizer(testEmaps, " ");
		
		while(st.hasMoreTokens())
		{
			String modelName =  st.nextToken();
			modelName = modelName.replace('\\','/');
			if (!modelName.endsWith(".emap"))
			{
				String msg = "The resource '" + modelName + "' listed in the EMAP_FILES property is not a proper emap file. It does not end in '.emap'."; 
				throw new Exception(msg);
			}
			// A resource that cannot be found prints an error but leaves status unchanged, so the
			// method can still return true.
			InputStream sourceStream = ClassLoadHelper.getResourceAsStream(modelName);
			
			if (sourceStream != null)
			{
				// These must be set before parse, because the parser copies the file source and
				// emap name into each EPackageMap and EClassMap it builds.
				_Xml.setXmlFileSource(MakeFullPathForResource(_BaseSourcePath, modelName));
				_Xml.setSourceEmapName(modelName);
				try
				{
					if (!_Xml.parse(sourceStream))
						status = false;
				}
				finally
				{
					// Closed in finally so the stream is released even when parse throws.
					sourceStream.close();
				}
			}
			else
			{
				System.out.println("Error while getting InputStream for '" + modelName + "'." +
							" Please make sure that the file name and location is correct and the file exists." +
							" The filename is case sensitive." );
				
			}
		}
		if (!status)
		{
			System.out.println("Some .emap files failed.");
		}
		
		return status;
	}
	//
	// Verify EPackageMaps / Ecore Resources and EClassMaps
	//
	protected boolean _VerificationStatus = false;
	/**
	 * The flag is reset first so a failed run never keeps a true from an earlier run.
	 */
	public boolean VerifyTheUniverse() throws Exception
	{
		//
		// Verify the Mappings in the Universe
		//
		_VerificationStatus = false;
		
		if (!(_Universe.Verify()))
		{
			//
			//   The error messages appear during the Verification Cycle
			//
			System.out.println("Some Ecore/Mappings failed verification.");
		}
		else
			_VerificationStatus = true;
			
		return _VerificationStatus;
	}
	
	public boolean getVerificationStatus()
	{
		return _VerificationStatus;
	}
	
	protected boolean _GenerationStatus = false;
	protected boolean _ComplilationStatus = false;

	/**
	 * Both flags are cleared first. A generation failure returns false with both flags false;
	 * compile=false returns true after generation, leaving the compilation status false.
	 */
	public boolean CompileTheUniverse(boolean compile, String saveDir, boolean saveGen) throws Exception
	{
		_GenerationStatus = false;
		_ComplilationStatus = false;
		
		if (!(_G.GenMediators(_Universe, saveDir, saveGen)))
			 return false;

		_GenerationStatus = true;
		
		if (!compile)
			 return true;

		//
		//   Compile Mediators
		//
		Iterator eciter =  _Universe.getEClassMapsIterator();
		String[] filter = {"*.java"};
		String xmlFileSource;
		HashMap hm = new HashMap();
		
		while (eciter.hasNext())
		{
			EClassMap ecmap = (EClassMap) eciter.next();
			xmlFileSource = ecmap.getXMLFileSource();
			// A class map without an XML file source stops compilation and returns false.
			if (xmlFileSource == null || xmlFileSource.trim().length() == 0)
				return false;
			// Cuts the path at the last .emap, e.g. /src/com/x/m.emap gives /src/com/x/m, which is
			// the source path handed to the compiler.
			int ext = xmlFileSource.lastIndexOf(".emap");
			xmlFileSource = xmlFileSource.substring(0, ext);
			// The map serves as a set of seen paths: put returns null only on the first insert, so
			// each path compiles once even when many class maps come from the same emap file.
			if (hm.put(xmlFileSource, xmlFileSource) == null)
			{
				// we have never seen this directory, so lets compile it
				if (!(CompilerUtil.Compile(xmlFileSource, _BaseBuildPath, filter, _CompilerCommandLine)))
					 return false;
			}
		}
		_ComplilationStatus = true;
		return true;
	}

	public boolean getGenerationStatus()
	{
		return _GenerationStatus;
	}

	public boolean getCompilationStatus()
	{
		return _ComplilationStatus;
	}


	//
	//   Fetch Mediators from Compiled Mappings
	//
	@SuppressWarnings("unchecked")
	public HashMap GetMediators()
	{
		// Keys come from MediatorFactory.GenTypeKey on the class map's Java complex name and the
		// generator identifier; values are instances loaded by class name.
		HashMap m = new HashMap(57);
		Iterator eciter =  _Universe.getEClassMapsIterator();
		
		while (eciter.hasNext())
		{
			EClassMap ecmap = (EClassMap) eciter.next();
			String key = null;
			String mname = null;
				
			// The try wraps the whole generator loop, so one failed class load is printed and
			// skips the remaining generators of that class map only; other class maps still load.
			try
			{
				for (int j = 0; j < Generator.MEDIATOR_KEYS.length; j++)
				{
					key = MediatorFactory.GenTypeKey(ecmap.getJavaComplexName(), Generator.GENS[j].getIdentifier());
					 mname = ecmap.getSourceEmapName();
					 // The class MappingGen writes: the emap resource without ".emap" as package, then
					 // EPackage name, "_", export and generator identifier. With "com/x/m.emap",
					 // package "P", export "E" and identifier "I" it is "com.x.m.P_EI".
					 int ext = mname.lastIndexOf(".emap");
					 mname = mname.substring(0,ext);
					 mname = mname.replace('/','.');
					 mname += "." + ecmap.getEPackageName() +"_" + ecmap.getExport() + Generator.GENS[j].getIdentifier();
					 
					 Mediator temp = (Mediator) ClassLoadHelper.getClassInstance(mname);
					 m.put(key, temp);
						
				}
			}
			catch (ClassNotFoundException cnfe)
			{
				cnfe.printStackTrace();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		 }
		return m;
	 }

	//
	//  Holders
	//
	protected MappingGen _G;
	/**
	 * Created with the compiler and passed to the parser and loader in init, so all of them fill
	 * and read the same universe.
	 */
	protected WDO4JSMappings _Universe = new WDO4JSMappings();
	protected EcoreLoader _ELoader;
	protected MappingsParser _Xml;


	protected String _BaseSourcePath;
	protected String _BaseBuildPath;
	protected String _CompilerCommandLine;
	
	
	//
	// Client Model Ecore Generator
	//
	public static String createClientEcore(EPackageMap packageMap)
	{
		// The intro and the WDODate type come from the first class map only, then one classifier
		// per class map, then the outro over all class maps; with no class maps only the outro is
		// written.
		StringBuffer buf = new StringBuffer();
		
		try
		{
			boolean isFirst = true;
			for (Iterator iter = packageMap.getEClassMapsByJavaComplexName().values().iterator();iter.hasNext();)
			{
				EClassMap ecm = (EClassMap) iter.next();

				if (isFirst)
				{
					ecm.getClientEcoreName();
					ClientECoreGenerator.genIntro(buf, ecm,"","\n","\"");
					
					// declares the WDODate data type
					ClientECoreGenerator.genDateEDataType(buf,"","\n","\"","WDODate");
					
					isFirst = false;
				}
				ClientECoreGenerator.genEClassifier(buf, ecm,"","\n","\"");
			}

			Iterator citer = packageMap.getEClassMapsByJavaComplexName().values().iterator();
			ClientECoreGenerator.genOutro(buf, citer,"","\n","\"");
			
		}
		catch (Exception e)
		{
			// Any generator failure is rethrown unchecked, so callers see it as a
			// RuntimeException.
			throw new RuntimeException(e);
		}

		return buf.toString();
	}

	public boolean copyClientEcoreToBuildPath(String copyTo)
	{
		// Without a build path the client ecore stays under the source path.
		if (copyTo != null && _BaseBuildPath != null)
		{
			// copyTo arrives as a resource-relative name and is reused as the full build-path
			// target.
			String copyFrom = MakeFullPathForResource(_BaseSourcePath, copyTo);
			copyTo = MakeFullPathForResource(_BaseBuildPath, copyTo);
			// No copy when source and build paths resolve to the same string. The method returns
			// false when the write fails.
			if ( ! copyFrom.equals(copyTo))
			{
					String data = EMFHelper.ReadFileIntoString(copyFrom);
					
					FileWriter out = null;
					try 
					{
						out = new FileWriter(copyTo);
						out.write(data);
						out.close();
					}
					catch (IOException e)
					{
						try
						{
							if (out != null) out.close();
						}
						catch (IOException e2) {}
						return false;
					}
					finally	
					{
						try
						{
							if (out != null) out.close();
						}
						catch (IOException e3) {}	
					}		
			}
		}		
		// Also true when nothing was copied, i.e. for a null name, a null build path or identical
		// paths.
		return true;
	}
	
	/**
	 * Accepts purely by path suffix, so any path ending in .ecore passes.
	 */
	static protected class EcoreFileFilter implements FileFilter
	{
		public boolean accept(File path)
		{
			if (path.getPath().endsWith(".ecore"))
			{
				return true;
			}
			return false;
		}
	}

	protected static class DiffFileFilter implements FileFilter
	{
		public boolean accept(File path)
		{
			if (path.getPath().endsWith(".diff"))
			{
				return true;
			}
			return false;
		}
	}

	protected static class EmapFileFilter implements FileFilter
	{
		public boolean accept(File path)
		{
			if (path.getPath().endsWith(".emap"))
			{
				return true;
			}
			return false;
		}
	}

	/**
	 * Returns false for a null stream, a null resource or an exception while initializing
	 * packages; only after a successful init is the resource stored on both the package map and
	 * the universe.
	 */
	public static boolean cacheClientEcore(EPackageMap packageMap, String ecoreName, InputStream ecoreInputStream, WDO4JSMappings universe)
	{
		if (ecoreInputStream == null )
		{
			System.out.println("Input Stream for resource '" + ecoreName + "' is null");
			return false;
		}
		
		
		Resource r = EMFHelper.getResource(ecoreInputStream, URI.createURI(ecoreName));
		
		if (r == null)
		{
			return false;
		}
		
		try
		{
			EMFHelper.initPackagesForDataObject(r);
			packageMap.setClientECoreResource(r);
			universe.addClientEcoreResource(r);
			return true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return false;
	}	

	public boolean cacheClientEcores()
	{
		
		try
		{
	        // Results of cacheClientEcore are ignored, so a failed package does not change the
	        // return value; false comes only from an exception escaping, which also skips the
	        // remaining packages.
	        for (Iterator iter = _Universe.getEPackageMapsIterator();iter.hasNext();)
	        {
	        	EPackageMap pm = (EPackageMap)iter.next();
	        	// only the first class map of each package is needed to locate the client ecore
	        	for (Iterator citer= _Universe.getEClassMapsForEPackageIterator(pm.getName()); citer.hasNext();)
	        	{
	        		EClassMap cm = (EClassMap) citer.next();
	        		String ecoreName = cm.getClientEcoreName();
	        		InputStream ecoreInputStream = ClassLoadHelper.getResourceAsStream(ecoreName);
	        		cacheClientEcore(pm, ecoreName, ecoreInputStream, _Universe);
	        		break;
	        	}
	        }
			return true;
		}
		catch (Exception e)
		{
			System.out.println("Caching of Some Client Ecore Resources Failed");
		}
		return false;
	}
	
	public boolean createClientEcores()
	{
		boolean success = true;
		for (Iterator iter = _Universe.getEPackageMapsIterator();iter.hasNext();)
		{
			PrintWriter cewriter = null;
			EPackageMap pm = (EPackageMap)iter.next();
			String copyTo = null;
			try
			{
        		// The client ecore is generated only when the file does not exist, so an existing
        		// file is never overwritten; the copy to the build path runs in both cases.
        		for (Iterator citer= _Universe.getEClassMapsForEPackageIterator(pm.getName()); citer.hasNext();)
        		{
					EClassMap cm = (EClassMap) citer.next();
					copyTo = cm.getClientEcoreName();
					// Written under the source path, from where copyClientEcoreToBuildPath copies it.
					String cePathName = MakeFullPathForResource(_BaseSourcePath, copyTo);
					
					File f = new File(cePathName);
					if ( ! f.exists())
					{
						String ecore = MappingsCompiler.createClientEcore(pm);
						cewriter = new PrintWriter(new OutputStreamWriter(new FileOutputStream(f), "UTF-8"));
						cewriter.write(ecore);
					}
	        		break;
				}
				// Closing before the copy flushes the written ecore, so copyClientEcoreToBuildPath
				// reads the complete file.
				if (cewriter != null)cewriter.close();
				
				// A package with no class maps leaves copyTo null; the copy step then does nothing
				// and reports success.
				if (!copyClientEcoreToBuildPath(copyTo))
					success = false;
			}
			catch (Exception e)
			{
				if (cewriter != null)cewriter.close();
				// One package's failure makes the result false, but the loop still processes the
				// remaining packages.
				success = false;
				e.printStackTrace();
			}
			
		}
		return success;
	}

	/**
	 * Converts the foreign separator to the platform one in both parts and joins them with one
	 * separator after the base, e.g. on Unix a\b and c\d.ecore give a/b/c/d.ecore. A null base
	 * becomes the root, giving /c/d.ecore.
	 */
	public static String MakeFullPathForResource(String basePath, String relResourcePath) 
	{
		if (basePath == null)
		{
			basePath = File.separator;
		}
		else
			{
				// On Windows every / is replaced; on other systems every backslash is replaced.
				basePath = basePath.replace((File.separatorChar!='\\'?'\\':'/'),File.separatorChar);
				if (!(basePath.endsWith(File.separator)))
				{
					basePath = basePath + File.separatorChar;
				}
			}

			relResourcePath = relResourcePath.replace((File.separatorChar!='\\'?'\\':'/'),File.separatorChar);
		return basePath + relResourcePath;
	}
}
