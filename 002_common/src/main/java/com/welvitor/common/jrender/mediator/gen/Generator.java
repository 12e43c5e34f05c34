/*
 * Writes one Java source file per class map and generator kind: a Mediator subclass whose
 * constructor, getSignature, ExportXMILoader and two Export methods are emitted as text. A static
 * registry maps each mediator key to a generator instance, and Init must run before getGenerator
 * can find any of them. genMediator fixes the frame of the generated class and calls the subclass
 * hooks at set points: getIdentifier for the class name, PrintVersionHistory inside the header
 * banner, AddOtherImports after the fixed imports, getArrayVarDelimiter for the constructor, and
 * GenSchema and GenData for the two Export bodies.
 */
package com.welvitor.common.jrender.mediator.gen;

import com.welvitor.common.jrender.mediator.MediatorFactory;
import com.welvitor.common.jrender.mediator.ecore.EClassMap;
import com.welvitor.common.jrender.util.FileUtil;

import java.io.File;
import java.util.HashMap;

// 
// Generate Mediators.
//


public abstract class Generator
{
  /**
   * Kept in the same order as GENS, because Init registers the key at each index with the
   * generator at that index; the two arrays must match in length and order.
   */
  public static final String[] MEDIATOR_KEYS = new String[]{ 
                                                             MediatorFactory.GenTypeKey("Object", "_wdo4js_js"), 
                                                             MediatorFactory.GenTypeKey("Object", "_wdo4js_xmi") 
                                                           };
  public static final Generator[] GENS = new Generator[]{ 
                                                           new Object_to_WDO4JS_as_JS_compact(), 
                                                           new Object_to_WDO4JS_as_XMI() 
                                                         };


  // Holds all the generators (as values) indexed by the tag (keys) of the mediators they generate
  protected static HashMap _Generators = new HashMap(57);


  //--------------------------------------------------------------------------------------------------------------------
  protected final static void GenWarning (java.io.Writer Out)
  { try
    { Out.write("//     *********************************************************\n");
      // Write failures are printed and swallowed, so a banner may be only partly written while
      // generation carries on.
      Out.write("//     ** THIS CODE IS GENERATED AND **MUST NOT** BE MODIFIED **\n");
      Out.write("//     *********************************************************\n");
    }
    catch (java.io.IOException e)
    { e.printStackTrace(); }
  }

  /**
   * Frames the subclass's version history between double rule lines and warning banners, then
   * repeats the warning after the frame; as in GenWarning, an IOException is only printed.
   */
  protected final void GenVersionHistory (java.io.Writer Out)
  { try
    { Out.write("\n");
      Out.write("\n");
      Out.write("////////////////////////////////////////////////////////////////////////////////////////////////////\n");
      Out.write("////////////////////////////////////////////////////////////////////////////////////////////////////\n");
      Out.write("//\n");
      GenWarning(Out);
      Out.write("//\n");
        PrintVersionHistory(Out);
      Out.write("//\n");
      Out.write("////////////////////////////////////////////////////////////////////////////////////////////////////\n");
      Out.write("////////////////////////////////////////////////////////////////////////////////////////////////////\n");
      Out.write("\n");
      Out.write("\n");
        GenWarning(Out);
      Out.write("\n");
      Out.write("\n");
    }
    catch (java.io.IOException e)
    { e.printStackTrace(); }
  }
  //--------------------------------------------------------------------------------------------------------------------


  public void genMediator (EClassMap eClassMap, String outgenMediLocation, String eCoreName, boolean monitorDebugMode)
  throws java.io.FileNotFoundException, com.welvitor.common.jrender.mediator.ExportException
  {
    // The class name joins the package name, an underscore, the export name and the subclass
    // identifier; e.g. package shop, export Order and identifier Js give shop_OrderJs, written to
    // shop_OrderJs.java in the output directory. String.valueOf turns a null package name or
    // location into the text null.
    String GenClassName = new StringBuffer(String.valueOf(eClassMap.getEPackageName())).append("_").append(eClassMap.getExport()).append(getIdentifier()).toString();
    String FileName = new StringBuffer(String.valueOf(outgenMediLocation)).append(File.separator).append(GenClassName).append(".java").toString();

    File FileNameF = new File(FileName);
    
    // Nothing is written unless the file is missing or older than the source emap.
    if(FileUtil.isOlder(new File(eClassMap.getSourceEmapName()),FileNameF)==false)
      return;    
    // Any stale file is removed before the stream recreates it. PrintWriter reports no
    // IOException, so a write error after this point does not stop generation.
    if (FileNameF.exists()) 
       FileNameF.delete();

    java.io.FileOutputStream Out = new java.io.FileOutputStream(FileName);
    java.io.PrintWriter Out1     = new java.io.PrintWriter(Out);

    GenVersionHistory(Out1);

    Out1.write(new StringBuffer("package ").append(eCoreName).append(";\n").toString());

    Out1.write("\n");
    Out1.write("import java.io.Writer;\n");
    Out1.write("import com.welvitor.common.jrender.mediator.Mediator;\n");
    Out1.write("import com.welvitor.common.jrender.mediator.PageContext;\n");
    Out1.write("import com.welvitor.common.jrender.mediator.ExportException;\n");
      AddOtherImports(Out1);
    Out1.write("\n");
      GenWarning(Out1);
    Out1.write("\n");
    Out1.write(new StringBuffer("public class ").append(GenClassName).append(" extends Mediator\n").toString());
    Out1.write(" {\n");

    String ArrayVarDelimiter = getArrayVarDelimiter();
    // The generated constructor passes the export name and the array delimiter to the Mediator
    // superclass; the delimiter is a comma unless a subclass overrides getArrayVarDelimiter.
    Out1.write(new StringBuffer("   public ").append(GenClassName).append("() { super(\"").append(eClassMap.getExport()).append("\", \"").append(ArrayVarDelimiter).append("\"); }").toString());
    Out1.write("\n");
    Out1.write("   public String getSignature(Object O, String modelName, boolean First, int ComplexPropertyCount)\n");
    Out1.write("    {\n");
    Out1.write("      if (O == null) return \"\";\n");
    Out1.write("      try\n");
    Out1.write("       {\n");
    // Nested class names use $, which is turned into a dot so the cast in the generated source
    // compiles, e.g. a.Outer$Inner becomes a.Outer.Inner.
    String SOM = eClassMap.getBaseType().replace('$', '.');
    Out1.write(new StringBuffer("         ").append(SOM).append(" Obj = (").append(SOM).append(") O;\n").toString());
    Out1.write("         StringBuffer SigStr = new StringBuffer(128);\n");
    // The key signature code is inserted verbatim and is built against the name Obj, which must
    // match the local variable declared just above in the generated method.
    String CheckStr = eClassMap.getKeySignature("Obj");
    Out1.write(CheckStr);
    Out1.write("\n");
    // Generated getSignature returns an empty string for null. When First is true it puts the
    // model name, a backquote and the Java complex name before the signature. After any exception
    // it returns null, printing an extra hint on a ClassCastException.
    Out1.write(new StringBuffer("         return First == true ? modelName+\"`").append(eClassMap.getJavaComplexName()).append("\"+SigStr.toString() : SigStr.toString();\n").toString());
    Out1.write("       }\n");
    Out1.write("      catch (Exception e)\n");
    Out1.write("       {\n");
    Out1.write("         if (e instanceof java.lang.ClassCastException)\n");
    Out1.write("          {\n");
    Out1.write(new StringBuffer("            System.out.println(\"ClassCastException: Expecting type '").append(eClassMap.getBaseType()).append("' but found object of type '\"+O.getClass().getName()+\"'\"); \n").toString());
    Out1.write("            System.out.println(\"Please make sure that the ecore and emap are defined correctly.\"); \n");
    Out1.write("          }\n");
    Out1.write("         e.printStackTrace();\n");
    Out1.write("         return null; \n");
    Out1.write("       }\n");
    Out1.write("    }\n");
    Out1.write("\n");
      GenWarning(Out1);
    Out1.write("\n");
    Out1.write("   public void Export(Writer Out, PageContext Ctx, Object O) throws ExportException\n");
    Out1.write("     {\n");
    Out1.write("      try\n");
    Out1.write("      {\n");      
      // GenSchema supplies the body of the three-argument Export; at run time any exception there
      // is printed, not rethrown.
      GenSchema(Out1, eClassMap);
    Out1.write("      }\n");
    Out1.write("      catch (Exception e)\n");
    Out1.write("      {\n");
    Out1.write("        e.printStackTrace();\n");
    Out1.write("      }\n");
    Out1.write("     }\n");
    Out1.write("\n");
      GenWarning(Out1);
    Out1.write("\n");
    Out1.write("   public void ExportXMILoader(Writer Out, PageContext Ctx) throws ExportException");
    Out1.write("     {\n");
    Out1.write("      try\n");
    Out1.write("      {\n");                                                                     
    // The generated loader script is written only when the context reports a first schema export.
    Out1.write("        boolean FirstTime = Ctx.isFirstSchemaExport();\n");
    Out1.write("        if (FirstTime == true)\n");
    Out1.write("        {\n");                                                                                                                                    
    Out1.write("          Out.write(\"<SCRIPT>\");\n"); 
    Out1.write(new StringBuffer("          Out.write(\"var WDO4JSModelRoot_\"); Out.write(Ctx.getLastModelName()); Out.write(\"=new XMILoader(WDO4JSModel_\"); Out.write(Ctx.getSchemaExportName()); Out.write(\", '").append(eClassMap.getExport()).append("', '").append(eClassMap.getClientEcoreName()).append("');\\n\");\n").toString());
    Out1.write("          Out.write(\"</SCRIPT>\\n\");\n");
    Out1.write("         }\n");
    Out1.write("      }\n");
    Out1.write("      catch (Exception e)\n");
    Out1.write("      {\n");
    Out1.write("        e.printStackTrace();\n");
    Out1.write("      }\n");    
    Out1.write("     }\n");
    Out1.write("\n");    
      GenWarning(Out1);
    Out1.write("\n");
    Out1.write("   public void Export(Writer Out, PageContext Ctx, Object O, String Var, boolean DebugMode, int ExportCount) throws ExportException\n");
    Out1.write("     {\n");
    Out1.write("      try\n");
    Out1.write("        {\n");    
    // The detailed Export casts O to the base type as Obj before GenData writes its body, so
    // GenData output can refer to Obj.
    Out1.write(new StringBuffer("       ").append(SOM).append(" Obj = (").append(SOM).append(") O;\n").toString());
    Out1.write("\n");
        GenData(Out1, eClassMap);
    Out1.write("      }\n");
    Out1.write("      catch (Exception e)\n");
    Out1.write("      {\n");
    Out1.write("        e.printStackTrace();\n");
    Out1.write("      }\n");
    Out1.write("     }\n");
    Out1.write(" }\n");
    // Closing flushes the buffered text and releases the file.
    Out1.close();
  }

  /**
   * Hook for extra import lines; by default none are written.
   */
  public void AddOtherImports(java.io.Writer Out) { }

  public String getArrayVarDelimiter() { return ","; }

  public abstract String getIdentifier();
  public abstract void PrintVersionHistory(java.io.Writer Out);
  public abstract void GenSchema (java.io.Writer Out1, EClassMap eClassMap);
  public abstract void GenData (java.io.Writer Out1, EClassMap eClassMap);

  
  public static Generator getGenerator(String key) {
    return (Generator)_Generators.get(key);
  }

  /**
   * Repeated calls only overwrite the same entries; until the first call getGenerator returns null
   * for every key.
   */
  public static void Init() {
    for (int i=0; i < MEDIATOR_KEYS.length; i++)
      _Generators.put(MEDIATOR_KEYS[i], GENS[i]);
  }  
}
