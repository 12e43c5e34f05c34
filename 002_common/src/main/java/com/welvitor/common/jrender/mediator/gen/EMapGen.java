/*
 * Turns an Ecore model into an XML mapping file with the same base name and an .emap suffix,
 * binding each mapped EClass to a Java class and each of its features to an accessor expression on
 * that class. Params.Parse reads the command line, then Process loads the .ecore and fills default
 * mappings if none were given. It builds one EClassMap per mapped class by introspecting the
 * class's base type, optionally merges in an earlier mapping file, rotates backups and writes
 * UTF-8 XML. FindProperty and TestMethodOrField share two static cached Class fields.
 */
package com.welvitor.common.jrender.mediator.gen;

import com.welvitor.common.faces.helper.ClassLoadHelper;
import com.welvitor.common.faces.util.StringUtil;
import com.welvitor.common.faces.util.TypesUtil;
import com.welvitor.common.jrender.mediator.DynamicMediator;
import com.welvitor.common.jrender.mediator.MappingsMerger;
import com.welvitor.common.jrender.mediator.ecore.EClassMap;
import com.welvitor.common.jrender.mediator.ecore.EFeatureMap;
import com.welvitor.common.jrender.mediator.ecore.EcoreLoader;
import com.welvitor.common.jrender.util.EMFHelper;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

public class EMapGen {
	static public final String COPYRIGHT =
		"Licensed Materials - Property of Acme Software\n"
			+ "PID 5724-E76 and 5724-E77\n"
			+ "(c) Copyright Acme Software 2003.\n"
			+ "All Rights Reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

	/**
	 * Both flags are matched case-insensitively by Parse.
	 */
	static public final String MERGE_ARG = "-merge";
	static public final String ROOT_ARG = "-root";
	/**
	 * FindProperty returns this marker when no accessor fits, and it is then written as the get or
	 * set value.
	 */
	static public final String ACCESS_METHOD_NEEDED = "CUSTOM_JAVA_CODE_FRAGMENT_NEEDED";

	/**
	 * Public fields are filled by Parse and then changed by Process, which replaces _Mappings with
	 * defaults when it is null or empty.
	 */
	static public class Params {
		/**
		 * Expects: sourcePath buildPath model.ecore -root RootClass [name javaName]... [-merge
		 * [file]]. Returns false with fewer than three arguments, a third argument not ending in
		 * .ecore, a missing -root or root name, or a name with no value. Fields set before a
		 * failure keep their values.
		 */
		public boolean Parse(String args[]) {
			if (args.length < 3)
				return false;

			_SourcePath = args[0];
			_BuildPath = args[1];

			int startIndex = 3;
			int lastDot = -1;

			lastDot = args[2].lastIndexOf(".ecore");

			// This makes ".ecore" a true suffix: for "model.ecore" the length is 11 and the last
			// match is at 5, which equals 11 - 6.
			if (lastDot != -1 && lastDot == args[2].length() - 6)
				_EcoreFileName = args[2];
			else
				return false;

			// With no fourth argument the parse fails, so -root is mandatory.
			if (startIndex < args.length) {
				if (args[startIndex].equalsIgnoreCase(ROOT_ARG)) {
					startIndex++;

					if (startIndex < args.length) {
						_RootEClassName = args[startIndex];
						startIndex++;

						// The map is created even when no pairs follow, and Process then treats
						// the empty map as "use defaults".
						_Mappings = new HashMap(7);

						while (startIndex < args.length
							&& !args[startIndex].equalsIgnoreCase(MERGE_ARG)) {
							// A trailing name with no value fails, for example "-root R Order".
							// The token after a name is always taken as its value, even when that
							// token is "-merge".
							if (startIndex >= args.length - 1)
								return false;

							// '$' becomes '_' in the name only, so "Outer$Inner" is stored under
							// "Outer_Inner". The value is kept verbatim.
							_Mappings.put(
								args[startIndex].replace('$', '_'),
								args[startIndex + 1]);
							startIndex++;
							startIndex++;
						}

						if (startIndex < args.length) {
							if (args[startIndex].equalsIgnoreCase(MERGE_ARG)) {
								startIndex++;

								// A bare -merge falls back to the file next to the .ecore. Tokens
								// after the merge file name are ignored.
								if (startIndex < args.length)
									_EmapFileNameToMerge = args[startIndex];
								else
									MakeDefaultEMapMerge();
							}
							else
								return false;
						}
					}
					else
						return false;
				}
				else
					return false;
			}
			else
				return false;

			return true;
		}

		/**
		 * Replaces the last ".ecore" with ".emap", so "a/model.ecore" gives "a/model.emap", the
		 * same name that Process writes to.
		 */
		public void MakeDefaultEMapMerge() {
			int lastIndex = _EcoreFileName.lastIndexOf(".ecore");
			_EmapFileNameToMerge = new StringBuffer(_EcoreFileName.substring(0, lastIndex)).append(
				".emap").toString();
		}

		public String _SourcePath = null;
		public String _BuildPath = null;
		public String _EcoreFileName = null;
		public String _RootEClassName = null;
		public Map _Mappings = null;
		public String _EmapFileNameToMerge = null;
	}

	/**
	 * Throws when the model cannot be loaded. Only the first package the loader registered is
	 * processed.
	 */
	static public void Process(Params params)
		throws Exception {
		WDO4JSMappings mapping = loadEcore(params._EcoreFileName);
		if (mapping == null)
			throw new Exception("Unable to load ecore file: " + params._EcoreFileName);
		
		EPackage pkg = (EPackage) mapping.getEPackagesIterator().next();
		params._Mappings = initParams(params._Mappings, pkg);
		
		HashMap eclassMaps = null;
		// Drops the last six characters, relying on Parse having checked the ".ecore" suffix:
		// "a/b/model.ecore" becomes "a/b/model.emap".
		String eMapFileName = new StringBuffer(params._EcoreFileName.substring(0, params._EcoreFileName.length() - 6)).append(
		".emap").toString();		

		eclassMaps = createEClassMaps(pkg, params._Mappings, eMapFileName, params._BuildPath);		 

		// The merge must run before MakeBackups, because the default merge file is this same
		// output file. Once renamed to .1.saved, the old content would no longer be found.
		if (params._EmapFileNameToMerge != null)
			mergeWithExistingEMapFile(eclassMaps, params._EmapFileNameToMerge);

		MakeBackups(eMapFileName);
		// The UTF-8 encoding matches the declaration that writeEMap puts on the first line.
		PrintWriter printWriter = new PrintWriter(new OutputStreamWriter(new FileOutputStream(eMapFileName), "UTF-8"));

		// Classes appear in HashMap iteration order, not in the model's classifier order.
		PrintWriter wrt =
			writeEMap(
				printWriter,
				pkg.getName(),
				params._RootEClassName,
				eclassMaps.values().iterator());
		wrt.close();
	}

	/**
	 * The EcoreLoader fills the new mappings object; a failed load yields null instead of a
	 * partial object.
	 */
	public static WDO4JSMappings loadEcore(String ecoreFileName) {
		URI uri = URI.createFileURI(ecoreFileName);
		WDO4JSMappings mapping = new WDO4JSMappings();
		EcoreLoader loader = new EcoreLoader(mapping);
		boolean loaded = loader.load(uri);
		if (!loaded)
			return null;
		return mapping;
	}
	
	/**
	 * A non-empty map is returned unchanged. Otherwise every classifier of the package is cast to
	 * EClass and mapped from its name to the complex name DynamicMediator builds from the package
	 * and class names.
	 */
	public static Map initParams(Map mappings, EPackage pkg){
	    if (mappings == null || mappings.size()==0){
	        mappings = new HashMap(11);
	        
	        Iterator eclassIter = pkg.getEClassifiers().iterator();
		    while (eclassIter.hasNext()){
		        EClass eclass = (EClass) eclassIter.next();
		        mappings.put(eclass.getName(), DynamicMediator.MakeComplexName(pkg.getName(), eclass.getName()));
		    }
		    return mappings;
	    }
	    return mappings;
	}
	
	/**
	 * Classes without an entry in mappings are skipped, as are classes whose Java base type cannot
	 * be loaded. Results are keyed by export name, so a later map with the same export replaces an
	 * earlier one.
	 */
	public static HashMap createEClassMaps(EPackage pkg, Map mappings, String eMapFileName, String buildPath){
	    String eMapResourceName = parseEMapResourceName(eMapFileName, buildPath);
		HashMap eclassMaps = new HashMap();
		
		EList eClassifiers = pkg.getEClassifiers();
		for (int i = 0; i < eClassifiers.size(); i++) {
			EClass eclass = (EClass) eClassifiers.get(i);
			String complexName = (String) mappings.get(eclass.getName());
			
			if (complexName != null){
			    EClassMap eclassMap = createEClassMap(complexName, eclass, eMapFileName, eMapResourceName, mappings);
			    if (eclassMap != null)
					eclassMaps.put(eclassMap.getExport(), eclassMap);
			}
		}
		
		return eclassMaps;
	}
	
	/**
	 * The export name joins the package and class, for example "shop" and "Order" give
	 * "shop_Order". Any failure to load or introspect the base type returns null, which leaves the
	 * class out of the file. Inherited features are included because getEAllStructuralFeatures is
	 * used.
	 */
	private static EClassMap createEClassMap(String complexName, EClass eclass, String eMapFileName, String eMapResourceName, Map mappings){
	    // For dynamic complex names, reference features are renamed by getWDOFeatureName.
	    // Otherwise the plain feature name is used.
	    boolean isDynamic = DynamicMediator.isComplexNameDynamic(complexName);
	    EClassMap eclassMap = new EClassMap(eclass.getEPackage().getName(), eclass.getName(), complexName, new StringBuffer(String.valueOf(eclass.getEPackage().getName())).append("_").append(eclass.getName()).toString(), eMapFileName, eMapResourceName, true);
	    eclassMap.setEClass(eclass);
	    
	    Class baseType = null;
	    PropertyDescriptor[] descriptors = null;
	    try {
			baseType = ClassLoadHelper.getClass(eclassMap.getBaseType());
			BeanInfo beanInfo = Introspector.getBeanInfo(baseType);
			descriptors = beanInfo.getPropertyDescriptors();
	    } catch (Exception e){
	        return null;
	    }
	    
	    EList eFeatures = eclass.getEAllStructuralFeatures();
	    for (int i = 0; i < eFeatures.size(); i++) {
			EStructuralFeature eFeature = (EStructuralFeature) eFeatures.get(i);
			
			boolean isID=false;
			String getter="";
			String setter="";
			
			// A feature named eSigID, in any case, skips the lookup and gets fixed accessors. It
			// is also registered as an ID feature.
			if (!eFeature.getName().equalsIgnoreCase("eSigID")){
				getter = FindProperty(eFeature, baseType, descriptors, true);
				// Unchangeable features get a null setter, which makes writeEFeatureMap leave out
				// the set attribute.
				setter = eFeature.isChangeable() ? FindProperty(eFeature, baseType, descriptors, false) : null;
			}	
			else {
				getter = "getESigID()";
				setter = "setESigID(__SET_OBJ__)";
				isID=true;
			}
			
			
			String featureName = isDynamic ? getWDOFeatureName(eFeature, eclass.getEPackage().getName()) : eFeature.getName();
			
			EFeatureMap fmap = new EFeatureMap(featureName, isID, getter, setter, true);
			fmap.setEFeature(eFeature);
			fmap.setParentMapping(eclassMap);
			eclassMap.addEFeatureMap(fmap);
			if (isID)
				eclassMap.addEIdFeatureMap(fmap);
		}
	    
	    return eclassMap;
	}
	
	/**
	 * Returns the feature name; references to a type of the same package get the
	 * target type name appended in parentheses.
	 */
	public static String getWDOFeatureName(EStructuralFeature feature, String psPackageName){
		
		boolean isReference = feature instanceof EReference;
		String featureName = feature.getName();
		// Attributes and references into other packages keep their plain name. A reference "items"
		// to a type of the same package becomes "items(" plus DynamicMediator's extra name for
		// that type plus ")".
		if (isReference) {
			String featurePackageName = feature.getEType().getEPackage().getName();
			if (featurePackageName.equals(psPackageName)){				
				String typeNameOnly = TypesUtil.getRealETypeName(feature.getEType());					
				String complexName = DynamicMediator.MakeExtraName   (featurePackageName, typeNameOnly);			
				
				featureName = new StringBuffer(String.valueOf(featureName)).append("(").append(complexName).append(")").toString();
			}
		}
		return featureName;
	}
	
	/**
	 * Does nothing when the file is absent or fails to parse. Otherwise each generated map is
	 * paired with the map in the file that has the same Java complex name, and MappingsMerger
	 * combines them.
	 */
	private static void mergeWithExistingEMapFile(HashMap eclassMaps, String eMapsToMerge) {
		WDO4JSMappings strMapsToMerge = getEClassMapsforEMapFile(eMapsToMerge);
		if (strMapsToMerge != null){	
			Iterator emapIter = eclassMaps.values().iterator();
			while (emapIter.hasNext()){
				EClassMap eclassMap = (EClassMap) emapIter.next();
				EClassMap strClassMap = strMapsToMerge.getEClassMapByJavaComplexName(eclassMap.getJavaComplexName());
				MappingsMerger.mergeEmaps(eclassMap, strClassMap);
			}
		}
	}
	
	/**
	 * Returns null both when the file does not exist and when parsing fails or throws. The
	 * exception itself is dropped.
	 */
	private static WDO4JSMappings getEClassMapsforEMapFile(String eMapsToMerge){
		WDO4JSMappings mapping = null;
		File file = new File(eMapsToMerge);
		
		if (file.exists()){
			mapping = new WDO4JSMappings();  
			MappingsParser loader = new MappingsParser(mapping);
			boolean succesful = false;
			try {
			    succesful = loader.parse(file);
			} catch (Exception e){}
			if (succesful)
				return mapping;
			else
				return null;
				
			
		}
		
		return mapping;
	}
	

	/**
	 * Rotates up to nine generations: .8.saved goes to .9.saved and so on down to .1.saved going
	 * to .2.saved, then the current file becomes .1.saved. Counting down empties each target
	 * before it is reused. The target is deleted first because File.renameTo may fail when it
	 * exists. Rename results are not checked.
	 */
	public static void MakeBackups(String eMapFileName) {
		for (int i = 8; i > 0 ; i--) {
			File file = new File(new StringBuffer(eMapFileName).append(".").append(i).append(".saved").toString());
			
			if (file.exists()){
				File other = new File(new StringBuffer(eMapFileName).append(".").append(i + 1).append(".saved").toString());
				other.delete();
				file.renameTo(other);
			}			
		}	
		
		File file = new File(eMapFileName);		
		if (file.exists()){
			file.renameTo(new File(new StringBuffer(eMapFileName).append(".1.saved").toString()));
		}
	}	

	/**
	 * Exceptions during writing are swallowed. The same writer is returned so the caller can close
	 * it.
	 */
	public static PrintWriter writeEMap(PrintWriter printWriter, String packageName, String rootEClassName, Iterator eclassMapsIter) {
	    try {
			printWriter.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
			printWriter.println("<mappings>");
			printWriter.println(new StringBuffer("  <EPackage name=\"").append(packageName).append("\" root_eclass_name=\"").append(rootEClassName).append("\">").toString());
			
			while (eclassMapsIter.hasNext()){
				EClassMap eclassMap = (EClassMap) eclassMapsIter.next();
				writeEClassMap(printWriter, eclassMap);
			}
			
			printWriter.println("  </EPackage>");
			printWriter.println("</mappings>");
	    }
	    catch (Exception ex) {}

	    return printWriter;
	}
	
	
	/**
	 * DataObject base types get generic accessor expressions. Other types are searched for a
	 * matching public method, then a public field, and otherwise the marker is returned.
	 * __SET_OBJ__ stands for the value being set.
	 */
	public static String FindProperty(EStructuralFeature eFeature, Class baseType, PropertyDescriptor[] descriptors, boolean isGet){
		// [0..1] and [1..1] count as single-valued, while an unbounded upper bound of -1 counts as
		// many.
		boolean isSingleValued = (eFeature.getLowerBound() == 0 || eFeature.getLowerBound() == 1) && eFeature.getUpperBound() == 1;
		
		// Many-valued features map to getList('x') or setList('x', __SET_OBJ__). Attributes use
		// the typed accessor name TypesUtil gives for their data type, and references use get('x')
		// or set('x', __SET_OBJ__).
		if (EMFHelper.DataObject_CLASS.isAssignableFrom(baseType)){
			//DataObject accessor methods
			if (!isSingleValued)
				return isGet ? new StringBuffer("getList('").append(eFeature.getName()).append("')").toString() 
							 : new StringBuffer("setList('").append(eFeature.getName()).append("', ")
							 				.append("__SET_OBJ__").append(")").toString();
							 				
			//EStructuralFeature is not a listType  
			if (eFeature instanceof EAttribute)
				return isGet ? new StringBuffer(String.valueOf(TypesUtil.getEDataGet(TypesUtil.getRealETypeName(eFeature.getEType())))).append("('").append(eFeature.getName()).append("')").toString()
							 : new StringBuffer(String.valueOf(TypesUtil.getEDataSet(TypesUtil.getRealETypeName(eFeature.getEType())))).append("('").append(eFeature.getName()).append("', ").append("__SET_OBJ__").append(")").toString();
			else if (eFeature instanceof EReference)
				return isGet ? new StringBuffer("get('").append(eFeature.getName()).append("')").toString() 
					         : new StringBuffer("set('").append(eFeature.getName()).append("', ").append("__SET_OBJ__").append(")").toString();
			else
				return ACCESS_METHOD_NEEDED;	
		}
		
		// Three spellings are tried: the name as is, the name without one leading underscore, and
		// that second form with its first letter's case flipped. "_amount" gives "_amount",
		// "amount" and "Amount", while "Total" gives "Total", "Total" and "total".
		String name = eFeature.getName();
		String nameWithoutUnderScore = name;
		String nameWithoutUnderScoreAndFirstCharUpper = name;
		int underscoreIndex = 0;
		
		if (name.charAt(underscoreIndex) == '_')
		{
			 underscoreIndex++;
			 nameWithoutUnderScore = name.substring(underscoreIndex);
		}
		
		// The name must have a character after any leading underscore, otherwise charAt throws.
		char firstChar = name.charAt(underscoreIndex);
		
		// The case is flipped rather than always raised, so an upper-case feature name can also
		// match a lower-case member.
		if (Character.isLowerCase(firstChar))
			firstChar = Character.toUpperCase(firstChar);
		else //make lower
			firstChar = Character.toLowerCase(firstChar);
		
		nameWithoutUnderScoreAndFirstCharUpper = new StringBuffer(String.valueOf(firstChar)).append(name.substring(underscoreIndex + 1)).toString();
		
		String sProperty = null;
		String sAttribTypeName = TypesUtil.getRealETypeName(eFeature.getEType());
		// The expected Java type comes from TypesUtil first. Descriptors are consulted only when
		// it gives null, and the last matching descriptor wins because the loop does not stop.
		sProperty = TypesUtil.getJavaTypeFromEDataType(sAttribTypeName, eFeature.isMany());
		
		if (sProperty == null)
			for (int i = 0; i < descriptors.length; i++) {		
				PropertyDescriptor descriptor = descriptors[i];
				
				if (descriptor.getName().equals(name)
					|| descriptor.getName().equals(nameWithoutUnderScore)
					|| descriptor.getName().equals(nameWithoutUnderScoreAndFirstCharUpper)) {
					// A descriptor without a type falls back to Object[] for many-valued features
					// and to Object otherwise. Both classes are cached in the shared static
					// fields.
					if (descriptor.getPropertyType() != null)
						sProperty =descriptor.getPropertyType().getName();
					else {
						Class prop;
						
						if (eFeature.isMany()){
							if (cachedObjectArrayClass == null){						
								prop = classForName("[Ljava.lang.Object;"); 
								cachedObjectArrayClass = prop;
							} else prop = cachedObjectArrayClass;
						}
						else {
							if (cachedObjectClass == null){						
								prop = classForName("java.lang.Object"); 
								cachedObjectClass = prop;
							} else prop = cachedObjectClass;
						}
						
						sProperty = prop.getName();
					}
				}
			}
	
		// The order is get, Get, is, Is, each with the three spellings, and the first public match
		// wins. Matching is case-sensitive, so for "_amount" on a class with getAmount(),
		// "get_amount" and "getamount" fail and "getAmount()" is returned.
		if (isGet){		
		    if (TestMethod(baseType, new StringBuffer("get").append(name).toString(), sProperty, isGet)) {
				return new StringBuffer("get").append(name).append("()").toString();
			}				
			if (TestMethod(baseType, new StringBuffer("get").append(nameWithoutUnderScore).toString(), sProperty, isGet)) {
				return new StringBuffer("get").append(nameWithoutUnderScore).append("()").toString();
			}		
			
			if (TestMethod(baseType, new StringBuffer("get").append(nameWithoutUnderScoreAndFirstCharUpper).toString(), sProperty, isGet)) {
				return new StringBuffer("get").append(nameWithoutUnderScoreAndFirstCharUpper).append("()").toString();
			}
				
			if (TestMethod(baseType, new StringBuffer("Get").append(name).toString(), sProperty, isGet)) {
				return new StringBuffer("Get").append(name).append("()").toString();
			}				
			if (TestMethod(baseType, new StringBuffer("Get").append(nameWithoutUnderScore).toString(), sProperty, isGet)) {
				return new StringBuffer("Get").append(nameWithoutUnderScore).append("()").toString();
			}		
			
			if (TestMethod(baseType, new StringBuffer("Get").append(nameWithoutUnderScoreAndFirstCharUpper).toString(), sProperty, isGet)) {
				return new StringBuffer("Get").append(nameWithoutUnderScoreAndFirstCharUpper).append("()").toString();
			}
				
			if (TestMethod(baseType, new StringBuffer("is").append(name).toString(), sProperty, isGet)) {
				return new StringBuffer("is").append(name).append("()").toString();
			}				
			if (TestMethod(baseType, new StringBuffer("is").append(nameWithoutUnderScore).toString(), sProperty, isGet)) {
				return new StringBuffer("is").append(nameWithoutUnderScore).append("()").toString();			
			}		
			
			if (TestMethod(baseType, new StringBuffer("is").append(nameWithoutUnderScoreAndFirstCharUpper).toString(), sProperty, isGet)) {
				return new StringBuffer("is").append(nameWithoutUnderScoreAndFirstCharUpper).append("()").toString();
			}
				
			if (TestMethod(baseType, new StringBuffer("Is").append(name).toString(), sProperty, isGet)) {
				return new StringBuffer("Is").append(name).append("()").toString();
			}				
			if (TestMethod(baseType, new StringBuffer("Is").append(nameWithoutUnderScore).toString(), sProperty, isGet)) {
				return new StringBuffer("Is").append(nameWithoutUnderScore).append("()").toString();
			}		
			
			if (TestMethod(baseType, new StringBuffer("Is").append(nameWithoutUnderScoreAndFirstCharUpper).toString(), sProperty, isGet)) {
				return new StringBuffer("Is").append(nameWithoutUnderScoreAndFirstCharUpper).append("()").toString();
			}					
		}
		else{
		    // Setters are tried as set and then Set with the same three spellings, giving for
		    // example "setAmount(__SET_OBJ__)".
		    if (TestMethod(baseType, new StringBuffer("set").append(name).toString(), sProperty, isGet)) {
		        return new StringBuffer("set").append(name).append("(").append("__SET_OBJ__").append(")").toString();				
			}			
			if (TestMethod(baseType, new StringBuffer("set").append(nameWithoutUnderScore).toString(), sProperty, isGet)) {
				return new StringBuffer("set").append(nameWithoutUnderScore).append("(").append("__SET_OBJ__").append(")").toString();				
			}				
			if (TestMethod(baseType, new StringBuffer("set").append(nameWithoutUnderScoreAndFirstCharUpper).toString(), sProperty, isGet)) {	
				return new StringBuffer("set").append(nameWithoutUnderScoreAndFirstCharUpper).append("(").append("__SET_OBJ__").append(")").toString();
			}				
			if (TestMethod(baseType, new StringBuffer("Set").append(name).toString(), sProperty, isGet)) {
				return new StringBuffer("Set").append(name).append("(").append("__SET_OBJ__").append(")").toString();
			}			
			if (TestMethod(baseType, new StringBuffer("Set").append(nameWithoutUnderScore).toString(), sProperty, isGet)) {
				return new StringBuffer("Set").append(nameWithoutUnderScore).append("(").append("__SET_OBJ__").append(")").toString();			
			}				
			if (TestMethod(baseType, new StringBuffer("Set").append(nameWithoutUnderScoreAndFirstCharUpper).toString(), sProperty, isGet)) {
				return new StringBuffer("Set").append(nameWithoutUnderScoreAndFirstCharUpper).append("(").append("__SET_OBJ__").append(")").toString();			
			}
		}
		
		// The field fallback is reached whenever no method matched. A getter is the bare field
		// name and a setter is "name=__SET_OBJ__".
		if (TestField(baseType, name, sProperty)) {
			return isGet ? name : new StringBuffer(name).append("=").append("__SET_OBJ__").toString();
		}			
		if (TestField(baseType, nameWithoutUnderScore, sProperty)) {
			return isGet ? nameWithoutUnderScore : new StringBuffer(nameWithoutUnderScore).append("=").append("__SET_OBJ__").toString();
		}			
		
		if (TestField(baseType, nameWithoutUnderScoreAndFirstCharUpper, sProperty)) {
			return isGet ? nameWithoutUnderScoreAndFirstCharUpper : new StringBuffer(nameWithoutUnderScoreAndFirstCharUpper).append("=").append("__SET_OBJ__").toString();
		}		
			
		return ACCESS_METHOD_NEEDED;
	}

	/**
	 * Searches only public methods, including inherited ones. The first method whose name matches
	 * decides the result, so a same-named overload with the wrong parameter count makes it return
	 * false even if a suitable overload follows.
	 */
	static public boolean TestMethod(Class clazz, String method, String sPropertyType, boolean isGetMethod){
	    Method methods[] = clazz.getMethods();
    
	    try {
	        for (int i = 0; i < methods.length; i++) {
				Method meth = methods[i];
				if (meth.getName().equals(method)) {
					int modifier = meth.getModifiers();
					if (isGetMethod){
					    // A getter must take no arguments and is checked by its return type. A
					    // setter must take one argument and is checked by that argument's type.
					    if (meth.getParameterTypes().length == 0){					    
					        if (TestMethodOrField(meth.getReturnType().getName(), sPropertyType, modifier))					        
					            return true;
					        return false;
					    }
					    else
					        return false;
					}
					else {
					    if (meth.getParameterTypes().length == 1){
					        if (TestMethodOrField(meth.getParameterTypes()[0].getName(), sPropertyType, modifier)) 
						        return true;
					        return false;
					    }
					    else
					        return false;
					}
				}
			}
	    } catch (ClassNotFoundException ex){
	        ex.printStackTrace();
	        return false;
	    }
	    return false;
	}
	
	
	/**
	 * Only public fields, including inherited ones, are found. A missing field prints a stack
	 * trace and returns false, so an unsuccessful fallback in FindProperty also logs.
	 */
	static public boolean TestField(Class clazz, String field, String sPropertyType){
		try {
			Field f = clazz.getField(field);
			int modifier = f.getModifiers();
			return TestMethodOrField(f.getType().getName(), sPropertyType, modifier);		
		}
		catch (SecurityException e) {
			e.printStackTrace();
		}		
		catch (NoSuchFieldException e) {
			e.printStackTrace();
		}		
		catch (ClassNotFoundException e) {
			e.printStackTrace();
		}	     
		return false;
	}	
	
	/**
	 * The type is accepted when its name equals the expected type, when it is java.lang.Object, or
	 * when TypesUtil counts it as a general list. The member must also be public and not static.
	 * When sPropertyType is null, only Object and list types can pass.
	 */
	static public boolean TestMethodOrField(String appType, String sPropertyType, int modifier) throws ClassNotFoundException{
	    
		// This also fills the shared cachedObjectClass the first time it is needed.
		boolean typeIsOk = appType.equals(sPropertyType)
				|| appType.equals(cachedObjectClass != null ? cachedObjectClass.getName() : (cachedObjectClass = classForName("java.lang.Object")).getName())
		         || TypesUtil.isGeneralList(appType);
				
		if (typeIsOk && !Modifier.isStatic(modifier) && Modifier.isPublic(modifier))
			return true;
	    return false;
	}

	/**
	 * Strips a matching buildPath prefix and one leading separator, then turns backslashes into
	 * slashes. For example "C:\build" and "C:\build\com\x\m.emap" give "com/x/m.emap". Without a
	 * case-sensitive prefix match, the name comes back unchanged.
	 */
	static public String parseEMapResourceName(String eMapFileName, String buildPath) {
		String rsrcName = eMapFileName;
		
		try {
			 if (buildPath != null && eMapFileName.startsWith(buildPath)){
				rsrcName = eMapFileName.substring(buildPath.length());
				if (rsrcName.startsWith("\\") || rsrcName.startsWith("/"))
					rsrcName = rsrcName.substring(1);

		      if (rsrcName.indexOf('\\') > -1)
		        rsrcName = rsrcName.replace('\\', '/');
			}
				
		} catch (Exception ex) {}

		return rsrcName;		
	}

	/**
	 * Features are written in the map's iteration order. Calculated attributes become
	 * CalculateAttribute elements and all others become EFeatureMap elements.
	 */
	static private PrintWriter writeEClassMap(PrintWriter printWriter, EClassMap eclassMap) {
	    
		printWriter.println(new StringBuffer("    <EClassMap app_class=\"").append(eclassMap.getJavaComplexName())
								.append("\" eclass_name=\"").append(eclassMap.getEClassName())
								.append("\" export=\"").append(eclassMap.getExport())
								.append("\" ").append("diff_on_refresh").append("=\"").append(eclassMap.isDiffOnRefresh())
								.append("\">").toString());

		Iterator emapIter = eclassMap.getEFeatureMapIterator();
		
		while (emapIter.hasNext()) {
			EFeatureMap emap = (EFeatureMap) emapIter.next();
			if (emap.isCalculateAttribute())
				writeClientFeatureMap(printWriter, emap);
			else
				writeEFeatureMap(printWriter, emap);
		}

		printWriter.println("    </EClassMap>");
		return printWriter;
	}

	static public PrintWriter writeEFeatureMap(PrintWriter printWriter, EFeatureMap emap) {		
		String featureName = emap.getEFeatureName();
		
		// An extra target type is shown in parentheses after the feature name, in the same form
		// that getWDOFeatureName builds.
		if (emap.getExtraTargetType() != null)
			featureName = new StringBuffer(String.valueOf(featureName)).append("(").append(emap.getExtraTargetType()).append(")").toString();
		
		// An unsupported getter type only changes the indentation, two spaces instead of six. Both
		// branches close the element in the same way.
		boolean isUnsupported = TypesUtil.isUnsupportedType(emap.getGetter());
		printWriter.println(new StringBuffer(!isUnsupported ? "      " : "  ").
							append("<EFeatureMap efeature_name=\"").append(featureName).
							append("\" iD=\"").append(emap.isID()).
							append("\" get=\"").append(emap.getGetter()).
							append(emap.getSetter() != null ? (new StringBuffer("\" set=\"").append(emap.getSetter())).toString() : "").
							append(!isUnsupported ? "\" />" : "\" />").toString());
		return printWriter;
	}
	
	
	static public PrintWriter writeClientFeatureMap(PrintWriter printWriter, EFeatureMap emap) {		
		// StringUtil quotes and escapes the expression, so no quotes are added around it here. iD
		// is always written as false.
		String sCalculatedExpression = StringUtil.QuoteDoubleAndEscapeForXML(emap.getCalculateExpression(), false, true);
		printWriter.println(new StringBuffer("      <CalculateAttribute attribute_name=\"").append(emap.getEFeatureName()).append("\" expression=").append(sCalculatedExpression).append(" type=\"").append(emap.getCalculatedType()).append("\" iD=\"false\" />").toString());
		return printWriter;
	}

	// end helpers

	static Class cachedObjectArrayClass = null;
	/**
	 * Both caches are static, so they are shared by every call in the JVM and filled lazily on
	 * first use.
	 */
	static Class cachedObjectClass = null;
	
	
	/**
	 * Prints the stack trace and returns null when the class cannot be found.
	 */
	static Class classForName(String classToLookFor){
		try {
			return Class.forName(classToLookFor);
        } 
        catch (ClassNotFoundException e) 
        {
            e.printStackTrace();
            return null;
        }
	}

}
