package com.welvitor.common.jrender.mediator.gen;

import com.welvitor.common.faces.util.TypesUtil;
import com.welvitor.common.jrender.mediator.MediatorFactory;
import com.welvitor.common.jrender.mediator.ecore.EClassMap;
import com.welvitor.common.jrender.mediator.ecore.EFeatureMap;

import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;

/**
 * <p>
 * The base class for all WDO4JS XMI-oriented server-to-client mediator generator classes.
 */
public class Object_to_WDO4JS_as_XMI extends Generator
{
	public static final String COPYRIGHT = "Licensed Materials - Property of Acme Ltd\nPID 5724-E76 and 5724-E77\n(c) Copyright Acme Ltd 2003.\nAll Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd."; //$NON-NLS-1$

	// The ecore NSURI path
	public static final String ECORE_NSURI_PATH = "bin/com/ibm/odcb/wdo4jsmediators/"; //$NON-NLS-1$

	// The ODC_SDO_SUPPORT text value
	public static final String ODC_SDO_SUPPORT = "SDO"; //$NON-NLS-1$

	// The keyword that starts the Javascript instantiation of ODC_SDO_SUPPORT var
	public static final String ODC_SDO_SUPPORT_VAR = "var ODC_SDO_SUPPORT=\\\"" + ODC_SDO_SUPPORT + "\\\";"; //$NON-NLS-1$ //$NON-NLS-2$

	// Identifier of this mediator type, also used to build the type keys
	public static final String _KEY = "_wdo4js_xmi"; //$NON-NLS-1$
	public String getIdentifier()
	{
		return _KEY;
	}

	// Selects nested rather than flat generation of the instance data
	public boolean NestedMode = false;

	protected static final String _BlockBegin = "<xmi:XMI xmi:version=\\\\\\\"2.0\\\\\\\" xmlns:xmi=\\\\\\\"http://www.omg.org/XMI\\\\\\\">" + //$NON-NLS-1$
			"  <xmi:Documentation>" + //$NON-NLS-1$
			"  <exporter>Odyssey XMI Serializer</exporter>" + //$NON-NLS-1$
			"  <exporterVersion>1.0</exporterVersion>" + //$NON-NLS-1$
			"  </xmi:Documentation>"; //$NON-NLS-1$

	// The prefix being generated for built-in DataTypes.
	protected static final String _ETypePrefix = "ecore:EDataType http://www.eclipse.org/emf/2002/Ecore#//"; //$NON-NLS-1$
	
	// The prefix being generated for a Custom type prefix.
	protected static final String _CustomTypePrefix = "#//"; //$NON-NLS-1$

	public Object_to_WDO4JS_as_XMI()
	{
		super();
	}

	/**
	 * Array cells are joined by a single space.
	 */
	public String getArrayVarDelimiter()
	{
		// Delimiter used to separate array cells
		return " "; //$NON-NLS-1$
	}

	public void PrintVersionHistory(Writer Out)
	{
		try
		{
			Out.write("// Object to XMI-WDO4JS Mediator: version 1." + "\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			Out.write("//"); //$NON-NLS-1$
			Out.write("//  1 : - Supports references and unicity" + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
			Out.write("//      - Mediator to generic Java classes (through public member variables, explitic and generic gets/sets)" + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
			Out.write("//      - Supports ArrayList member variables for multiplicity" + "\n"); //$NON-NLS-1$  //$NON-NLS-2$
			Out.write("//      - No support for XMI Schema yet" + "\n"); //$NON-NLS-1$ //$NON-NLS-2$
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public void GenSchema(Writer Out, EClassMap ClassMap)
	{
		try
		{

			// Prefix, suffix and quote passed to ClientECoreGenerator for the Out.write calls it generates
			String outputVarPrefix = "         Out.write(\"+\\\""; //$NON-NLS-1$
			String outputVarSuffix = "\\\"\\n\");\n"; //$NON-NLS-1$
			String outputVarQuote = "\\\\\\\""; //$NON-NLS-1$
			
			// init DateEDataType export variable as empty
			String DateEDataType = ""; //$NON-NLS-1$

			ClassMap.getXMLFileSource();

			// The generated code reads the exported-schema count before this schema is recorded
			// further down. So only the outermost call sees zero and opens and closes the SCRIPT
			// block. Nested ExportSchema calls see a count of at least 1 and only append.
			Out.write("       boolean FirstTime = (Ctx.getExportedSchemaCount()<=0);\n");  // Cheap way for now of figuring out schema is done at the top level //$NON-NLS-1$
			Out.write("       boolean exportDateEDataType = (Ctx.isExportDateEDataType());\n"); //$NON-NLS-1$
			Out.write("       if (FirstTime == true)\n"); //$NON-NLS-1$
			Out.write("       {\n"); //$NON-NLS-1$
			Out.write("         Out.write(\"<SCRIPT> var ODC_SDO_SUPPORT=\\\"SDO\\\"; var ecoreSchema = \\\"\\\"\");\n"); //$NON-NLS-1$
			// intro
			ClientECoreGenerator.GenIntro(Out, ClassMap, outputVarPrefix, outputVarSuffix, outputVarQuote);
			Out.write("       }\n"); //$NON-NLS-1$
			Out.write("\n"); //$NON-NLS-1$
			// schema from top as an enum
			ClientECoreGenerator.GenEClassifier(Out, ClassMap, outputVarPrefix, outputVarSuffix, outputVarQuote);
			Out.write("\n"); //$NON-NLS-1$
			Out.write("       Ctx.addToExportedSchemaList(\"" + ClassMap.getExport() + "\");\n"); // Record this as exported // $NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			// schemas for all referenced values and datatypes
			Iterator it = ClassMap.getEFeatureMapIterator();
			// Tracks feature types whose schema export has already been generated, to keep
			// duplicates out.
			HashMap registeredEFeatureTypes = new HashMap(17);
			while (it.hasNext())
			{
				EFeatureMap fm = (EFeatureMap) it.next();
				// The put runs only for features that have a reference map, because &&
				// short-circuits. It returns null only on the first insert of a given
				// EFeatureType, so each referenced type gets one ExportSchema call however many
				// features use it.
				if (fm.isReference() && fm.getReferenceMap() != null &&
						registeredEFeatureTypes.put(fm.getEFeatureType(), "A") == null) // Don't re-export a type more than once // $NON-NLS-1$ //$NON-NLS-2$
				{
					// Export the schema of the referenced type
					Out.write("       super.ExportSchema(Out, Ctx, \"" + MediatorFactory.GenTypeKey(fm.getReferenceMap().getJavaComplexName(),_KEY) + "\", null);\n"); //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
				}
				// If the feature type is a DateEDataType, we need to export it
				if (fm.getEFeature() != null)
				{
					EClassifier classifier = fm.getEFeature().getEType();
					if (classifier instanceof EDataType)
					{
						// we have an EDataType...but is it dateConverter?
						String necessaryDateEDataType = TypesUtil.getSimplifiedTypeFromJavaType(fm.getGetterType());
						if (necessaryDateEDataType != null && necessaryDateEDataType.equals("date")) //$NON-NLS-1$
						{
							// Need to export the DateEDataType...for now we do this in the if block below for Ctx.getExportedSchemaCount()<=0
							// Save the name 
							DateEDataType = fm.getEFeatureType();
							// This sets the flag in the generated code at run time, per date
							// feature. DateEDataType keeps only the last matching feature type
							// name, and that name goes to genDateEDataType.
							Out.write("       Ctx.setExportDateEDataType(true);\n"); //$NON-NLS-1$
						}
					}
				}
			}
			// The ExportSchema calls for referenced types are generated above this block. At run
			// time they finish first, so a date flag set by any nested schema is already set when
			// the outermost call checks it here.
			Out.write("       if (FirstTime == true)\n");   //$NON-NLS-1$
			Out.write("       {\n");   //$NON-NLS-1$
			// if ctx.isExportDateEDataType export the datatype
			Out.write("         if (Ctx.isExportDateEDataType())\n");//$NON-NLS-1$
			Out.write("         {\n");//$NON-NLS-1$
			ClientECoreGenerator.genDateEDataType(Out,outputVarPrefix,outputVarSuffix,outputVarQuote,DateEDataType);
			Out.write("         }\n");//$NON-NLS-1$
			// outro
			Iterator iter = ClassMap.getUniverse().getEClassMapsForEPackageIterator(ClassMap.getEPackageName());
			// The outro is given every EClassMap of this class's EPackage, not just the ones
			// referenced above.
			ClientECoreGenerator.GenOutro(Out,iter,outputVarPrefix,outputVarSuffix,outputVarQuote);
			Out.write("         Out.write(\";</SCRIPT>\\n\");\n"); //$NON-NLS-1$
			Out.write("       }\n");   //$NON-NLS-1$

			return;

		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public void GenData(Writer Out, EClassMap ClassMap)
	{
		// NestedMode picks between two layouts of the same data. Flat lists referenced objects as
		// siblings before the referencing element. Nested places them inside it.
		if (NestedMode == true)
		{
			GenDataNested(Out, ClassMap);
		}
		else
		{
			GenDataFlat(Out, ClassMap);
		}
	}

	public void GenDataFlat(Writer Out, EClassMap ClassMap)
	{
		try
		{
			// FirstTime comes from the context rather than from this class, so only the first data
			// export in a render wraps the output in SCRIPT and xmi:XMI.
			Out.write("       boolean FirstTime = Ctx.isFirstDataExport();\n"); //$NON-NLS-1$
			Out.write("       if (FirstTime == true)\n"); //$NON-NLS-1$
			Out.write("         Out.write(\"<SCRIPT> var InstanceData = \\\"" + _BlockBegin + "\\\"\\n\");\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			Out.write("\n"); //$NON-NLS-1$
			Out.write("       StringWriter InnerOut = new StringWriter(256);\n"); //$NON-NLS-1$
			Out.write("\n"); //$NON-NLS-1$

			// generate the references serialization code
			Iterator it = ClassMap.getEFeatureMapIterator();
			boolean ArrayValuesExist = false;
			// The suffix is bumped before the calculated-attribute skip, so it equals the
			// feature's position in the iterator. Example: the third feature always gets suffix 2,
			// even if the first one was skipped. The second pass relies on this to name the same
			// variables.
			int VarNameSuffix = -1;
			while (it.hasNext())
			{
				VarNameSuffix++;
				EFeatureMap fm = (EFeatureMap) it.next();
				String FixedUpJavaGetter = fm.CleanupGetterSetter(fm.getGetter());
				if (fm.isCalculateAttribute()) continue; // Special handling for calculated attributes will need to be taken care of, but not at this time.
				if (fm.getReferenceMap() != null)
				{
					if (fm.isMany() == false && com.welvitor.common.faces.util.TypesUtil.isGeneralList(fm.getGetterType()) == false)
					{
						// A single reference stores the value ExportData returns. In flat mode the
						// referenced object's text goes straight to Out, ahead of this object's
						// own tag.
						Out.write("       String " + fm.getReferenceMap().getExport() + "Var" + VarNameSuffix + "= Mediator.ExportData(Out, Ctx, Obj." + FixedUpJavaGetter + ", \"" + MediatorFactory.GenTypeKey(fm.getReferenceMap().getJavaComplexName(),_KEY) + "\", DebugMode);\n"); //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					}
					else
					{
						// unicity is not required.
						Out.write("       Mediator.ExportData(Out, Ctx, Obj." + FixedUpJavaGetter + ", \"" + MediatorFactory.GenTypeKey(fm.getReferenceMap().getJavaComplexName(),_KEY) + "\", DebugMode);\n"); //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$
						// For many-valued references, ExportData returns nothing usable. The value
						// comes from PopArrayVar under the same type key, so the pop must follow
						// the export.
						Out.write("       String " + fm.getReferenceMap().getExport() + "Var" + VarNameSuffix + "= Ctx.PopArrayVar(\"" + MediatorFactory.GenTypeKey(fm.getReferenceMap().getJavaComplexName(),_KEY) + "\");\n"); //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$
					}
				}
				else
				{
					// Doing Containment elements that are not references (yet?)
					if (fm.isMany())
					{
						if (com.welvitor.common.faces.util.TypesUtil.isBasicJavaType(fm.getGetterType()) ||
								com.welvitor.common.faces.util.TypesUtil.isArrayOfBasicJavaType(fm.getGetterType(), false))
						{
							ArrayValuesExist = true;
							// Covers Lists of primitives and lists of other arrays too
							if (com.welvitor.common.faces.util.TypesUtil.isCollection(fm.getGetterType()))
							{
								// If we're any type of Collection, genenerate it using an Iterator
								Out.write("       InnerOut.write(Mediator.constructArrayStringAsXMI(\"" + fm.getExport() + "\", Obj." + FixedUpJavaGetter + ".iterator()));\n"); //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
							}
							else
							{
								// We get here with true arrays of primitives
								Out.write("       InnerOut.write(Mediator.constructArrayStringAsXMI(\"" + fm.getExport() + "\", Obj." + FixedUpJavaGetter + "));\n"); //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
							}
						}
						// No support for complex types here yet
					}
				}
			}
			Out.write("\n"); //$NON-NLS-1$
			Out.write("       String InnerText = InnerOut.toString();\n"); //$NON-NLS-1$
			// Three escaping levels meet here. The Java literal \\\\\\\" is the four characters
			// \\\" in the generated Java source. That source writes \" into JavaScript, which ends
			// up as a plain " inside the InstanceData string.
			Out.write("       Out.write(\" + \\\"<" + ClassMap.getExport() + " xmi:id=\\\\\\\"\"+Var+\"\\\\\\\""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

			// generate the references serialization code
			VarNameSuffix = -1;
			// This restarts at -1 over the same iterator so each attribute pass uses the
			// <Export>Var<n> name declared for that feature in the first pass. The two loops must
			// skip and count features in the same order.
			it = ClassMap.getEFeatureMapIterator();
			while (it.hasNext())
			{
				VarNameSuffix++;
				EFeatureMap fm = (EFeatureMap) it.next();
				String FixedUpJavaGetter = fm.CleanupGetterSetter(fm.getGetter());
				if ("getESigID()".equalsIgnoreCase(FixedUpJavaGetter)) FixedUpJavaGetter = "hashCode()"; // no such getter, see EClassMap
				if (fm.isCalculateAttribute()) continue; // Special handling for calculated attributes will need to be taken care of, but not at this time.
				if (fm.getReferenceMap() != null)
				{
					Out.write(" " + fm.getExport() + "=\\\\\\\"\"+" + fm.getReferenceMap().getExport() + "Var" + VarNameSuffix + "+\"" + "\\\\\\\""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

				}
				else
				{
					String OutputTypeString = fm.getGetterType();
					char oc = com.welvitor.common.faces.util.TypesUtil.getOutputTypeFromJavaType(OutputTypeString);
					if (fm.isMany() && (com.welvitor.common.faces.util.TypesUtil.isBasicJavaType(fm.getGetterType()) ||
							com.welvitor.common.faces.util.TypesUtil.isArrayOfBasicJavaType(fm.getGetterType(), false)))
					{
						// Skip over arrays of primitives, already generated above
					}
					else
					{
						// Numeric and boolean values are written without escaping. Basic arrays
						// are space-joined by constructArrayString and given no surrounding
						// escaped quotes.
						if ((oc == 'N') || (oc == 'B'))
						{
							// No quotes needed
							if (com.welvitor.common.faces.util.TypesUtil.isArrayOfBasicJavaType(fm.getGetterType(), true))
							{
								// serialize the array var
								Out.write(" " + fm.getExport() + "=\"+Mediator.constructArrayString(Obj."+ FixedUpJavaGetter + ")"+"+\""); //$NON-NLS-1$ //$NON-NLS-2$
							}
							else
							{
								// simple primitives don't require quoting/escaping
								Out.write(" " + fm.getExport() + "=\\\\\\\"\"+Obj." + FixedUpJavaGetter + "+\"\\\\\\\""); //$NON-NLS-1$ //$NON-NLS-2$
							}
						}
						else if (oc == 'D')
						{
							// Dates get special handling
							Out.write(" " + fm.getExport() + "=\\\\\\\"\"+(Obj." + FixedUpJavaGetter + " == null?-1:Obj." + FixedUpJavaGetter + ".getTime())+\"" + "\\\\\\\""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						}
						else if (oc == ' ')
						{
							// Quoting for strings is done here
							Out.write(" " + fm.getExport() + "=\"+com.welvitor.common.faces.util.StringUtil.QuoteDoubleAndEscapeForXML(Obj." + FixedUpJavaGetter + " == null?null:Obj." + FixedUpJavaGetter + ".toString(),true)+\"");//$NON-NLS-1$  //$NON-NLS-2$
						}
						else
						{
							// No clue of what we have here...export as a string
							// Result will be coming back as a string only
							// Try an array before holding out!
							if (com.welvitor.common.faces.util.TypesUtil.isArrayOfBasicJavaType(fm.getGetterType(), true))
							{
								// serialize the array var
								Out.write(" " + fm.getExport() + "=\"+Mediator.constructArrayString(Obj."+ FixedUpJavaGetter + ")"+"+\""); //$NON-NLS-1$ //$NON-NLS-2$
							}
							else
							{
								Out.write(" " + fm.getExport() + "=\"+com.welvitor.common.faces.util.StringUtil.QuoteDoubleAndEscapeForXML(Obj." + FixedUpJavaGetter + ",true)+\""); //$NON-NLS-1$  //$NON-NLS-2$
							}
						}
					}
				}
			}

			// With no array-of-basic features the element is always closed as empty. Otherwise the
			// generated code chooses "/>" or ">" at run time from InnerText, so a child-less
			// instance still self-closes.
			if (ArrayValuesExist == false)
			{
				Out.write("/>\\\"\\n\");\n"); //$NON-NLS-1$
			}
			else
			{
				Out.write("\"+(InnerText.length() == 0 ? \"/>\" : \">\")+\"\\\"\\n\");\n"); //$NON-NLS-1$

				// Finish up the starting tag
				Out.write("       if (InnerText.length() != 0) { Out.write(\" + \\\"\" + InnerText + \"\\\"\");\n"); //$NON-NLS-1$
				Out.write("       Out.write(\" + \\\"</" + ClassMap.getExport() + ">\\\"\\n\"); }");//$NON-NLS-1$ //$NON-NLS-2$
			}

			// If being initialized, call the InstanceData function in the client MO
			// that loads the JSON as XMI in SDO format
			Out.write("\n"); //$NON-NLS-1$
			Out.write("       if (FirstTime == true)\n"); //$NON-NLS-1$
			// Only the outermost call closes the XMI root and the JavaScript var statement and
			// loads InstanceData. Nested calls write into the string the outer call opened.
			Out.write("        { Out.write(\"+\\\"</xmi:XMI>\\\";\\n\");\n"); //$NON-NLS-1$
			//we've gotta loadXMIString of the current MBO
			Out.write("          Out.write(\"WDO4JSModelRoot_\"+Ctx.getLastModelName()+\".LoadXMIString(InstanceData); \");  \n");//$NON-NLS-1$
			Out.write("          Out.write(\" </SCRIPT>\\n\"); }\n");//$NON-NLS-1$

		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Both data generators declare InnerOut as a StringWriter, so the generated class needs this
	 * import.
	 */
	public void AddOtherImports(Writer Out)
	{
		try
		{
			Out.write("import java.io.StringWriter;\n"); //$NON-NLS-1$
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public void GenDataNested(Writer Out, EClassMap ClassMap)
	{
		try
		{
			Out.write("       boolean FirstTime = Ctx.isFirstDataExport();\n"); //$NON-NLS-1$
			Out.write("       if (FirstTime == true)\n"); //$NON-NLS-1$
			Out.write("        {\n"); //$NON-NLS-1$
			Out.write("          Out.write(\"<SCRIPT> var InstanceData = \\\"" + _BlockBegin + "\\\"\\n\");\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			// Nesting is tracked only when DEBUG_MODE is set at the first export. Otherwise the
			// context variable stays absent, Nesting is null and LineHeader is empty.
			Out.write("          if (Ctx.getContextVariable(\"DEBUG_MODE\") != null)\n"); //$NON-NLS-1$
			Out.write("           {\n"); //$NON-NLS-1$
			Out.write("             Ctx.addContextVariable(\"XMI_MEDIATOR_NESTING_LEVEL\", new com.welvitor.common.jrender.mediator.IntWrapper(0));\n"); //$NON-NLS-1$
			Out.write("           }\n"); //$NON-NLS-1$
			Out.write("        }\n"); //$NON-NLS-1$
			Out.write("       com.welvitor.common.jrender.mediator.IntWrapper Nesting = (com.welvitor.common.jrender.mediator.IntWrapper) Ctx.getContextVariable(\"XMI_MEDIATOR_NESTING_LEVEL\");\n"); //$NON-NLS-1$
			// Each increment here is matched by the decrement near the end of the generated
			// method, so the level returns to its entry value for the caller.
			Out.write("       if (Nesting != null) Nesting.increment();\n"); //$NON-NLS-1$
			Out.write("\n"); //$NON-NLS-1$

			// generate the references serialization code
			Iterator it = ClassMap.getEFeatureMapIterator();
			boolean ArrayValuesExist = false;
			int VarNameSuffix = -1;
			Out.write("       StringWriter InnerOut = new StringWriter(256);\n"); //$NON-NLS-1$
			// LineHeader is computed once, from the level on entry. Later increments by child
			// exports affect only the children's own padding.
			Out.write("       String LineHeader = Nesting==null ? \"\" : com.welvitor.common.faces.util.StringUtil.getPad(Nesting.getValue());\n"); //$NON-NLS-1$
			Out.write("\n"); //$NON-NLS-1$
			while (it.hasNext())
			{
				VarNameSuffix++;
				EFeatureMap fm = (EFeatureMap) it.next();
				String FixedUpJavaGetter = fm.CleanupGetterSetter(fm.getGetter());
				if (fm.isCalculateAttribute()) continue; // Special handling for calculated attributes will need to be taken care of, but not at this time.
				if (fm.getReferenceMap() != null)
				{
					if (fm.isMany() == false && com.welvitor.common.faces.util.TypesUtil.isGeneralList(fm.getGetterType()) == false)
					{
						// In nested mode, referenced objects are exported into InnerOut, so they
						// appear inside this element rather than before it.
						Out.write("       String " + fm.getReferenceMap().getExport() + "Var" + VarNameSuffix + "= Mediator.ExportData(InnerOut, Ctx, Obj." + FixedUpJavaGetter + ", \"" + MediatorFactory.GenTypeKey(fm.getReferenceMap().getJavaComplexName(),_KEY) + "\", DebugMode);\n");
					}
					else
					{
						// Iterator-based loop to manage many references of all types
						if (fm.isContainment())
						{
							// A containment list is wrapped in an element named after the feature.
							// Nesting goes up by 2 around the children and comes back down after
							// them.
							Out.write("       InnerOut.write(LineHeader); InnerOut.write(\"  + \\\"<" + fm.getExport() + ">\\\"\\n\");\n");//$NON-NLS-1$ //$NON-NLS-2$
							Out.write("       if (Nesting != null) Nesting.increment(2);\n");//$NON-NLS-1$
						}
						Out.write("       Mediator.ExportData(InnerOut, Ctx, Obj." + FixedUpJavaGetter + ", \"" + MediatorFactory.GenTypeKey(fm.getReferenceMap().getJavaComplexName(),_KEY) + "\", DebugMode);\n");
						if (fm.isContainment())	{
							// The array variable is popped and discarded. This keeps the context
							// balanced even though a containment writes no attribute.
							Out.write("       Ctx.PopArrayVar(\"" + MediatorFactory.GenTypeKey(fm.getReferenceMap().getJavaComplexName(),_KEY)  + "\");\n");
							Out.write("       if (Nesting != null) Nesting.decrement(2);\n");//$NON-NLS-1$
							Out.write("       InnerOut.write(LineHeader); InnerOut.write(\"  + \\\"</" + fm.getExport() + ">\\\"\\n\");\n");	
						}
						else {
							Out.write("       String " + fm.getReferenceMap().getExport() + "Var" + VarNameSuffix + "= Ctx.PopArrayVar(\"" + MediatorFactory.GenTypeKey(fm.getReferenceMap().getJavaComplexName(),_KEY) + "\");\n");
						}					
					}
				}
				else
				{
					// Now processing the non-references here...
					if (fm.isMany())
					{
						if (com.welvitor.common.faces.util.TypesUtil.isBasicJavaType(fm.getGetterType()) ||
								com.welvitor.common.faces.util.TypesUtil.isArrayOfBasicJavaType(fm.getGetterType(), false))
						{
							ArrayValuesExist = true;
							// Covers Lists of primitives and lists of other arrays too
							if (com.welvitor.common.faces.util.TypesUtil.isCollection(fm.getGetterType()))
							{
								// If we're any type of Collection, genenerate it using an Iterator
								Out.write("       InnerOut.write(LineHeader); InnerOut.write(Mediator.constructArrayStringAsXMI(\"" + fm.getExport() + "\", Obj." + FixedUpJavaGetter + ".iterator()));\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							}
							else
							{
								// We get here with true arrays of primitives
								Out.write("       InnerOut.write(LineHeader); InnerOut.write(Mediator.constructArrayStringAsXMI(\"" + fm.getExport() + "\", Obj." + FixedUpJavaGetter + "));\n"); //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
							}
						}
						// No support for complex types here yet
					}
				}
			}

			Out.write("\n"); //$NON-NLS-1$
			Out.write("       String InnerText = InnerOut.toString();\n"); //$NON-NLS-1$
			// Unlike the flat form, the id attribute is followed by a newline inside the emitted
			// tag.
			Out.write("       Out.write(LineHeader); Out.write(\" + \\\"<" + ClassMap.getExport() + " xmi:id=\\\\\\\"\"+Var+\"\\n\\\\\\\""); //$NON-NLS-1$ //$NON-NLS-2$

			// generate the references serialization code
			VarNameSuffix = -1;
			it = ClassMap.getEFeatureMapIterator();
			while (it.hasNext())
			{
				VarNameSuffix++;
				EFeatureMap fm = (EFeatureMap) it.next();
				String FixedUpJavaGetter = fm.CleanupGetterSetter(fm.getGetter());
				if ("getESigID()".equalsIgnoreCase(FixedUpJavaGetter)) FixedUpJavaGetter = "hashCode()"; // no such getter, see EClassMap
				if (fm.isCalculateAttribute()) continue; // Special handling for calculated attributes will need to be taken care of, but not at this time.
				if (fm.getReferenceMap() != null)
				{
					// Any reference makes the element possibly non-empty, so the closing-tag
					// decision is deferred to run time on InnerText.
					ArrayValuesExist = true;
					// Containment references emit no attribute, because their content is already
					// inside InnerText under the wrapper element.
					if (fm.isContainment() == false)
					{
						Out.write(" " + fm.getExport() + "=\\\\\\\"\"+" + fm.getReferenceMap().getExport() + "Var" + VarNameSuffix + "+\"" + "\\\\\\\""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					}
				}
				else
				{
					// Misc serialization of basic data types
					String OutputTypeString = fm.getGetterType();
					char oc = com.welvitor.common.faces.util.TypesUtil.getOutputTypeFromJavaType(OutputTypeString);
					if (fm.isMany() && (com.welvitor.common.faces.util.TypesUtil.isBasicJavaType(fm.getGetterType()) ||
							com.welvitor.common.faces.util.TypesUtil.isArrayOfBasicJavaType(fm.getGetterType(), false)))
					{
						// Skip over arrays of primitives, already generated above
					}
					else
					{
						if (oc == 'D')
						{
							// Dates get special handling
							Out.write(" " + fm.getExport() + "=\\\\\\\"\"+(Obj." + FixedUpJavaGetter + " == null?-1:Obj." + FixedUpJavaGetter + ".getTime())+\"\\\\\\\"");  //$NON-NLS-1$  //$NON-NLS-2$
						}
						else if (oc == ' ')
						{
							// Quoting for strings is done here
							Out.write(" " + fm.getExport() + "=\"+com.welvitor.common.faces.util.StringUtil.QuoteDoubleAndEscapeForXML(Obj." + FixedUpJavaGetter + ",true)+\"");  //$NON-NLS-1$ //$NON-NLS-2$
						}
						else
						{
							// Try to see if we have an array
							// Result will be coming back as a string only
							if (com.welvitor.common.faces.util.TypesUtil.isArrayOfBasicJavaType(fm.getGetterType(), true))
							{
								// serialize the array var
								Out.write(" " + fm.getExport() + "=\"+Mediator.constructArrayString(Obj."+ FixedUpJavaGetter + ")"+"+\""); //$NON-NLS-1$ //$NON-NLS-2$
							}
							else if (oc == 'N')
							{
								// Simple numerics don't require quoting/escaping
								Out.write(" " + fm.getExport() + "=\\\\\\\"\"+Obj." + FixedUpJavaGetter + "+\"\\\\\\\"");  //$NON-NLS-1$ //$NON-NLS-2$
							}
							else
							{
								// If nothing else works, quote it.
								Out.write(" " + fm.getExport() + "=\"+com.welvitor.common.faces.util.StringUtil.QuoteDoubleAndEscapeForXML(Obj." + FixedUpJavaGetter + ",true)+\"");  //$NON-NLS-1$  //$NON-NLS-2$
							}
						}
					}
				}
			}

			if (ArrayValuesExist == false)
			{
				// Unlike the flat form, no newline follows the tag. Line breaks come from the
				// caller's LineHeader layout.
				Out.write("/>\\\"\");\n"); //$NON-NLS-1$
			}
			else
			{
				Out.write("\"+(InnerText.length() == 0 ? \"/>\" : \">\")+\"\\\"\");\n"); //$NON-NLS-1$

				// Finish up the starting tag
				Out.write("       if (InnerText.length() != 0) { Out.write(\" + \\\"\" + InnerText + \"\\\"\");\n"); //$NON-NLS-1$
				Out.write("       Out.write(LineHeader+\" + \\\"</" + ClassMap.getExport() + ">\\\"\\n\"); }"); //$NON-NLS-1$ //$NON-NLS-2$
			}

			// If being initialized, call the InstanceData function in the client MO
			// that loads the JSON as XMI in SDO format
			Out.write("\n"); //$NON-NLS-1$
			Out.write("       if (Nesting != null) Nesting.decrement();\n"); //$NON-NLS-1$
			Out.write("\n"); //$NON-NLS-1$
			Out.write("       if (FirstTime == true)\n"); //$NON-NLS-1$
			Out.write("        { Out.write(\"+\\\"</xmi:XMI>\\\";\\n\");\n"); //$NON-NLS-1$
			//we've gotta loadXMIString of the current MBO
			Out.write("          Out.write(\"WDO4JSModelRoot_\"+Ctx.getLastModelName()+\".LoadXMIString(InstanceData); \");  \n");//$NON-NLS-1$
			Out.write("          Out.write(\" </SCRIPT>\\n\"); }\n");  //$NON-NLS-1$
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

}
