/*
 * Generates Java source for a mediator that, when run, writes JavaScript to rebuild a Java object
 * model in the browser in compact form. GenSchema emits statements that declare an EClass per
 * mapped class, with A(...) attribute and R(...) reference lists, and emits the schema export of
 * each referenced type first. GenData emits statements that create an object with C(...) and fill
 * it with I(...), after first exporting the objects it references. Both walk the class map's
 * features in order. The emitted code expects names such as Out and Ctx to be in scope. On the
 * first export, the generated code opens a SCRIPT block, rebinds the short global names and
 * restores them when it closes the block.
 */
package com.welvitor.common.jrender.mediator.gen;

import com.welvitor.common.faces.helper.Config;
import com.welvitor.common.faces.util.StringUtil;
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
 * Exporter from a Java data model to a JavaScript data model
 * (XMI SDO with no dictionary (compact)).
 */
public class Object_to_WDO4JS_as_JS_compact extends Generator
{

  // The following string is written as-is in the resulting Javascript file
  // during schema export.
  public static final String ODC_SDO_SUPPORT     = "SDO";
  /**
   * Quotes are escaped twice because this text goes inside a string literal of the generated Java,
   * whose output then holds the JavaScript declaration with plain double quotes.
   */
  public static final String ODC_SDO_SUPPORT_VAR = "var ODC_SDO_SUPPORT=\\\""+ODC_SDO_SUPPORT+"\\\";";

  /**
   * Mediator key suffix, combined with a class name by MediatorFactory.GenTypeKey to name the
   * mediator of each referenced type in generated calls.
   */
  public static final String _KEY = "_wdo4js_js";
  public String getIdentifier() { return _KEY; }

  /**
   * Read once per generator instance; only the value 1 switches to the debug layout.
   */
  protected final int    MEDIATOR_DEBUG_MODE = Config.getInteger(Config.PROP_MEDIATOR_DEBUG_MODE);
  /**
   * Prefix for each data entry: it continues the generated concatenation with a literal that
   * starts with a comma, and in debug mode 1 it also puts a line break before that comma in the
   * JavaScript. Both variants end with the comma, which GenData blanks for the first reference
   * entry.
   */
  protected final String HEADER              = (MEDIATOR_DEBUG_MODE!=1?"\n                +\",":"\n                +\"\\n    ,");
 
// -----------------------------------------------------------------------------
// COMPACT MODE (Server side, to generates the browser side)
// COMPACT syntax, server: I("var01",["var01","bbb",  1,1],["nmeA","cnmA"]);
// COMPACT syntax, client: e=C(cnmA");A("var01","bbb",1),R("nameA",e);
// COMPACT syntax, both  : pk   0      1      2  3 4   5    6   7    8  9 ...
// -----------------------------------------------------------------------------

  public void PrintVersionHistory(Writer Out)
  {
    try
    {
      Out.write("// Object to JavaScript-WDO4JS Mediator: version 1.\n");
      Out.write("//\n");
      Out.write("//  1   : - Supports references and unicity\n");
      Out.write("//        - Mediators to generic Java classes (through public member variables, explitic and generic gets/sets)\n");
      Out.write("//        - Supports List or Iterator member variables for multiplicity\n");
      Out.write("//        - Supports aliasing\n");
      Out.write("//        - Generate automatic primary keys\n");
      Out.write("//\n");
    }
    catch(java.io.IOException e) {e.printStackTrace();}
  }

  public void GenSchema(Writer Out, EClassMap eClassMap)
  {
try
{
// The first schema export also opens the SCRIPT block and creates the model EClass that every
// class registers into.
Out.write("       boolean FirstTime = Ctx.isFirstSchemaExport();\n");
Out.write("       if (FirstTime == true)\n");
Out.write("        {\n");
// Saves the page's existing A and R in XTOTOX1/XTOTOX2 before binding them to the ECreator
// methods, so they can be restored when the block closes.
Out.write("          Out.write(\"<SCRIPT> "+ODC_SDO_SUPPORT_VAR+" var A; var XTOTOX1=A; A=new ECreator().AddEAs; var R; var XTOTOX2=R; R=new ECreator().AddERs;\");\n");
Out.write("          Out.write(\"var WDO4JSModel_\"); Out.write(Ctx.getSchemaExportName()); Out.write(\"=new EClass(\\\"WDO4JSMR_\"); Out.write(Ctx.getLastModelName()); Out.write(\"\\\");\\n\");\n");
Out.write("        }\n");
Out.write("\n");
// The second constructor argument is 1 when the class map asks for diffing on refresh, and 0
// otherwise.
Out.write("       Out.write(\"var "+eClassMap.getExport()+"Class=new EClass(\\\""+eClassMap.getExport()+"\\\","+(eClassMap.isDiffOnRefresh()?1:0)+");\"); \n");
// Registers the class in the model with the six-slot reference layout: name, class, lower bound 0,
// upper bound -1, containment 0, ID 0.
Out.write("       Out.write(\"R(WDO4JSModel_\"); Out.write(Ctx.getSchemaExportName()); Out.write(\",[[\\\""+eClassMap.getExport()+"\\\","+eClassMap.getExport()+"Class,"+0+","+(-1)+","+0+","+0+"]]);\\n\");\n");
Out.write("\n");
Iterator                  itF = eClassMap.getEFeatureMapIterator();
StringBuffer              As  = new StringBuffer(128);
       // Every attribute list starts with the xmi:id entry, so the first data slot in GenData, the
       // variable name, lines up with it.
       As.append("[[\\\"xmi:id\\\",\\\"id\\\",0]");
StringBuffer              Rs  = new StringBuffer(128);
// Keyed by feature type; HashMap.put returns null only for a new key, so each referenced type's
// schema export is emitted at most once per class.
HashMap                   rA  = new HashMap(17);
while(itF.hasNext())
{
 EFeatureMap eFM = (EFeatureMap)itF.next();
 EFeatureMap.CleanupGetterSetter(eFM.getGetter());
 if (eFM.isCalculateAttribute())
  {
   // Calculated attribute entry: [name, type, 1, quoted expression, isID]. The flag 1 marks that
   // an expression stands in place of the bounds.
   As.append(new StringBuffer(",[\\\"").
    append(eFM.getExport()).append("\\\",\\\"").
    append(eFM.getCalculatedType()).append("\\\",1,").
    append(StringUtil.QuoteDoubleAndEscape(eFM.getCalculateExpression(),true)).append(",").
    append((eFM.isID()?1:0)).append("]"));
  }
 else
  {
   // A non-null simplified type marks a simple value, written as [name, type, 0, lower, upper,
   // isID]. Without an EFeature the bounds default to 0 and 1.
   String dt = TypesUtil.getSimplifiedTypeFromJavaType(eFM.getGetterType());
   if (dt != null) // Java type is an UML simple data type (not a Java complex object): it is a 'Property' (attribute)
    {
     As.append(new StringBuffer(",[\\\"").
      append(eFM.getExport()).append("\\\",\\\"").
      append(dt).append("\\\",0,").
      append((eFM.getEFeature()!=null?eFM.getEFeature().getLowerBound():0)).append(",").
      append((eFM.getEFeature()!=null?eFM.getEFeature().getUpperBound():1)).append(",").
      append(eFM.isID()?1:0).append("]"));
    }
   else
    {
     EClassMap m = eFM.getReferenceMap();
     if (m != null) // Its a 'Reference' (or compositions ?)
      {
       // The emitted ExportSchema call is placed before this class's A and R lines, which are only
       // written after the loop.
       if (rA.put(eFM.getEFeatureType(),"A") == null)
        Out.write("       super.ExportSchema(Out, Ctx, \""+MediatorFactory.GenTypeKey(m.getJavaComplexName(),_KEY)+"\", null"+");\n");
       // Reference entry: [name, target class variable, lower, upper, containment, isID].
       Rs.append(new StringBuffer(",[\\\"").
        append(eFM.getExport()).append("\\\",").
        append(m.getExport()).append("Class,").
        append((eFM.getEFeature()!=null?eFM.getEFeature().getLowerBound():0)).append(",").
        append((eFM.getEFeature()!=null?eFM.getEFeature().getUpperBound():1)).append(",").
        append(eFM.isContainment()?1:0).append(",").
        append(eFM.isID()?1:0).append("]"));
      }
     else // Its an UML/XMI type
      {
       // A feature that is neither a simple value nor a mapped class is written with type
       // "string", unless the date branch below has already added its entry.
       boolean DoWriteAsString = true;
       EClassifier eC = eFM.getEFeature().getEType();
       if (eC instanceof EDataType) // should always be the case as we know it's not a XMI object...
         {
          // For EDataObject factory we rely on the simplified type that automatically handles Java date/time to XMI date/time
          String xmiTypeTmp = TypesUtil.getSimplifiedTypeFromJavaType(eFM.getGetterType());
          if ((xmiTypeTmp != null) && xmiTypeTmp.equals("date"))
            {
             DoWriteAsString = false;
             As.append(new StringBuffer(",[\\\"").append(eFM.getExport()).append("\\\",\\\"").
                       append(xmiTypeTmp).append("\\\",0,").
                       append((eFM.getEFeature()!=null?eFM.getEFeature().getLowerBound():0)).append(",").
                       append((eFM.getEFeature()!=null?eFM.getEFeature().getUpperBound():1)).append(",").
                       append(eFM.isID()?1:0).append("]"));
            }
         }
       if (DoWriteAsString)
         {
          As.append(new StringBuffer(",[\\\"").
           append(eFM.getExport()).append("\\\",\\\"").
           append("string").append("\\\",0,").
           append((eFM.getEFeature()!=null?eFM.getEFeature().getLowerBound():0)).append(",").
           append((eFM.getEFeature()!=null?eFM.getEFeature().getUpperBound():1)).append(",").
           append(eFM.isID()?1:0).append("]"));
         }
      }
    }
  }
}
Out.write("\n");
// As already holds its opening bracket, so only the closing one is added here.
Out.write("       Out.write(\"A("+eClassMap.getExport()+"Class,"+As.toString()+"]);\\n\");\n");
// Each Rs entry starts with a comma. Turning the first comma into '[' opens the outer array:
// ",[a],[b]" becomes "[[a],[b]", and the appended "]" closes it. A class with no references writes
// no R line.
if (Rs.length() != 0)
   { Rs.setCharAt(0,'[');
     Out.write("       Out.write(\"R("+eClassMap.getExport()+"Class,"+Rs.toString()+"]);\\n\");\n");
   }
Out.write("\n");
Out.write("       if (FirstTime == true)\n"); // Last model contains the Root object
// The loader is built once, over the model and the class exported first, together with its client
// Ecore name.
Out.write("        { Out.write(\"var WDO4JSModelRoot_\"); Out.write(Ctx.getLastModelName()); Out.write(\"=new XMILoader(WDO4JSModel_\"); Out.write(Ctx.getSchemaExportName()); Out.write(\", \'"+eClassMap.getExport()+"\', \'"+eClassMap.getClientEcoreName()+"\');\\n\");\n");
// Restores the saved A and R and closes the SCRIPT block opened on the first export.
Out.write("          Out.write(\"A=XTOTOX1;R=XTOTOX2;</SCRIPT>\\n\");\n");
Out.write("        }\n");
}
catch(java.io.IOException e) {e.printStackTrace();}
  }

  public void GenData(Writer Out, EClassMap eClassMap)
  {
try
{
Out.write("       boolean FirstTime = Ctx.isFirstDataExport();\n");
Out.write("       if (FirstTime == true)\n");
// Uses the same save-and-rebind scheme as the schema, here for C (object creation) and I
// (initialisation).
Out.write("        Out.write(\"<SCRIPT> var C; var XTOTOX1=C; C=new EFactory().create; var I; var XTOTOX2=I; I=new ECreator().Init;\\n\");\n");
Out.write("\n");
// A null object yields a JavaScript null variable, and the generated method returns early, closing
// the SCRIPT block if it opened it.
Out.write("       if (Obj == null)\n");
Out.write("        {\n");
Out.write("          Out.write(\"var \"+Var+\" = null;\");\n");
Out.write("          if (FirstTime == true) Out.write(\"C=XTOTOX1;I=XTOTOX2;</SCRIPT>\\n\");\n");
Out.write("          return;\n");
Out.write("        }\n");
Out.write("       Out.write(\"var \"+Var+\" = C("+eClassMap.getExport()+"Class);\");\n");
Out.write("\n");
// First pass: exports each referenced object before this one, so the generated code holds their
// variable names when I(...) is built.
Iterator itF = eClassMap.getEFeatureMapIterator();
  // IDX counts every feature, skipped ones included, so the local names <Export>Var<IDX> stay
  // distinct even when two features share a target type. The second pass must count the same way.
  int    IDX  = -1;
while(itF.hasNext())
{
    ++IDX;
    EFeatureMap eFM = (EFeatureMap)itF.next();
    String getter = EFeatureMap.CleanupGetterSetter(eFM.getGetter());
    if (!eFM.isCalculateAttribute())
    { EClassMap eCM = eFM.getReferenceMap();
      if (eCM != null) // is a map to another object/class/type
       {
        // For a multi-valued reference, the export leaves a value that PopArrayVar retrieves. For
        // a single reference, the variable name comes from the return value of ExportData.
        if (eFM.isMany() || TypesUtil.isGeneralList(eFM.getGetterType()))
        { Out.write("       Mediator.ExportData(Out, Ctx, Obj."+getter+", \""+MediatorFactory.GenTypeKey(eCM.getJavaComplexName(),_KEY)+"\", DebugMode);\n");
          Out.write("       String "+(eCM.getExport()+"Var"+IDX)+"= "+"Ctx.PopArrayVar(\""+MediatorFactory.GenTypeKey(eCM.getJavaComplexName(),_KEY)+"\""+");\n");
        }
        else
        { Out.write("       String "+(eCM.getExport()+"Var"+IDX)+"= "+"Mediator.ExportData(Out, Ctx, Obj."+getter+", \""+MediatorFactory.GenTypeKey(eCM.getJavaComplexName(),_KEY)+"\", DebugMode);\n");
        }
       }
    }
}
StringBuffer As = new StringBuffer(128);
StringBuffer rA = new StringBuffer(128);
// The second pass walks the same features in the same order, with IDX reset, so its names match
// those declared above.
itF = eClassMap.getEFeatureMapIterator();
IDX = -1;
while(itF.hasNext())
{
    ++IDX;
    EFeatureMap eFM = (EFeatureMap)itF.next();
    String getter    = EFeatureMap.CleanupGetterSetter(eFM.getGetter());
    if ("getESigID()".equalsIgnoreCase(getter)) getter = "hashCode()"; // no such getter, see EClassMap
    EClassMap eCM    = eFM.getReferenceMap();
    if (eCM != null) // is a map to another object/class/type
     {
      String eVarName = eCM.getExport()+"Var"+IDX;

      // A many-valued reference is written as [names], or as null when the popped value is null. A
      // single reference is written as its variable name, and for the last feature an empty name
      // becomes null.
      if (eFM.isMany() || TypesUtil.isGeneralList(eFM.getGetterType()))
        rA.append(new StringBuffer(HEADER+"\"+("+eVarName+"==null?\"null\":\"[\"+"+eVarName+"+\"]\")"+
                                   (((MEDIATOR_DEBUG_MODE==1)?new StringBuffer(" +\"/*"+(eFM.getExport())+"*/\"").toString():""))
                                  ));
      else
        rA.append(new StringBuffer(HEADER+"\"+"+
                                   (itF.hasNext()
                                    ?
                                   (eVarName)
                                    :
                                   ("("+eVarName+".length() == 0 ? \"null\": "+eVarName+")"+
                                    (((MEDIATOR_DEBUG_MODE==1)?new StringBuffer(" +\"/*"+(eFM.getExport())+"*/\"").toString():"")))
                                   )
                                  ));
     }
    else // This is a property
     {
      // Calculated attributes add no data value; their schema entry carries the expression
      // instead.
      if (!eFM.isCalculateAttribute())
       {
        String xmiType = eFM.getGetterType();
        // The one-letter output type picks the formatting below. For a 'D' getter getWhen(), for
        // example, the code emits (Obj.getWhen() == null?-1:Obj.getWhen().getTime()), which sends
        // milliseconds, or -1 for null.
        char type = TypesUtil.getOutputTypeFromJavaType(xmiType);
        if (TypesUtil.isGeneralList(xmiType))
         {
          // Arrays of basic Java types are formatted without a type letter; other lists pass the
          // letter to constructArrayString.
          if (TypesUtil.isArrayOfBasicJavaType(xmiType,true))
           { As.append(new StringBuffer(HEADER+"\"+ Mediator.constructArrayString(Obj."+getter+")"+
                                        (((MEDIATOR_DEBUG_MODE==1)?new StringBuffer(" +\"/*"+(eFM.getExport())+"*/\"").toString():"")
                                       )));
           }
          else
           { As.append(new StringBuffer(HEADER+"\"+ Mediator.constructArrayString(Obj."+getter+",\'"+type+"\')"+
                                        (((MEDIATOR_DEBUG_MODE==1)?new StringBuffer(" +\"/*"+(eFM.getExport())+"*/\"").toString():"")
                                       )));
           }
         }
        else
        {
          if (type == 'D') // Datetime
           { As.append(new StringBuffer(HEADER+
                       "\"+(Obj."+getter+" == null?-1:Obj."+getter+".getTime())"+
                       (((MEDIATOR_DEBUG_MODE==1)?new StringBuffer(" +\"/*"+(eFM.getExport())+"*/\"").toString():"")
                      )));
           }
          else
          if (type == 'C') // Char
           { As.append(new StringBuffer(HEADER+"\"+Mediator.FormatBasicTypeOutput(Obj."+getter+",'C')"+
                       (((MEDIATOR_DEBUG_MODE==1)?new StringBuffer(" +\"/*"+(eFM.getExport())+"*/\"").toString():"")
                      )));
           }
          else
          if ((type == 'S') || (type == ' ')) // String
           { As.append(new StringBuffer(HEADER+
                       "\"+com.welvitor.common.faces.util.StringUtil.QuoteDoubleAndEscape(Obj."+getter+",false, true)"+
                       (((MEDIATOR_DEBUG_MODE==1)?new StringBuffer(" +\"/*"+(eFM.getExport())+"*/\"").toString():"")
                      )));
           }
          else
           { As.append(new StringBuffer(HEADER+
                       "\"+Obj."+getter+
                       (((MEDIATOR_DEBUG_MODE==1)?new StringBuffer(" +\"/*"+(eFM.getExport())+"*/\"").toString():"")
                      )));
           }
        }
       }
     }
}
// Generated call: I(Var, ["Var", attribute values...], [reference values...]). The variable name
// fills the xmi:id slot that the schema declares first.
Out.write("       Out.write(\"I(\"+Var+\",[\\\"\"+Var+\"\\\"\""+As.toString()+"\n                +\"],[\"");
// Replace the leading separator of the first reference entry by a blank
if (rA.length() > 0) { rA.setCharAt(HEADER.length()-1,' ');
Out.write(rA.toString());
}

Out.write("+\"]);\\n\");\n");
Out.write("\n");
Out.write("       if (FirstTime == true)\n"); // Last model contains the Root object
// Only the object exported first is added to the root of the model.
Out.write("        { Out.write(\"WDO4JSModelRoot_\"); Out.write(Ctx.getLastModelName()); Out.write(\".Root.eAdd(\'"+eClassMap.getExport()+"\', \"+Var+\");\"); \n");
Out.write("          Out.write(\"C=XTOTOX1;I=XTOTOX2;</SCRIPT>\\n\"); }\n");
}
catch(Exception e) {e.printStackTrace();}
  }
}
