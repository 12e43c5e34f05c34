/*
 * Generates the Java source of one DiffProcessor subclass for an EPackageMap and writes it to
 * "<dir>/<name>_DiffProcessor.java". The gen method writes, in order: a header (via
 * GenVersionHistory, which calls GenWarning and the overridable PrintVersionHistory hook), the
 * package and imports, and then the generated class. The generated handle method builds a
 * DiffTraverser and one DiffHandler per EClassMap, traverses the diff string and returns
 * getDiffedObjects(Env). IOExceptions raised while writing the banners are printed, not
 * propagated.
 */
package com.welvitor.common.jrender.mediator.gen;

import com.welvitor.common.jrender.diff.DiffException;
import com.welvitor.common.jrender.mediator.ExportException;
import com.welvitor.common.jrender.mediator.ecore.EClassMap;
import com.welvitor.common.jrender.mediator.ecore.EPackageMap;
import com.welvitor.common.jrender.util.EMFHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.Iterator;

/**
 * Generates the DiffProcessor classes used by jRender Diff support.
 */
public class DiffProcessorGenerator
 {public static final String MARKER_DIFFHANDLER = "DIFF+HANDLER==>";

   /**
    * Writes the "generated code" warning banner.
    *
    * @param out the target writer
    */
   protected static final void GenWarning(Writer out)
    {try
       {out.write("//     *********************************************************\n");
        out.write("//     ** THIS CODE IS GENERATED AND **MUST NOT** BE MODIFIED **\n");
        out.write("//     *********************************************************\n");
       }
      catch (IOException ex)
       {ex.printStackTrace();
       }
    }

   /**
    * Writes the header block with warnings and the version history.
    *
    * @param out the target writer
    */
   protected final void GenVersionHistory(Writer out)
    {try
       {out.write("\n");
        // The header is two blank lines, a double rule, the warning banner, the version-history
        // hook and a closing double rule; the banner is then repeated outside the framed block.
        out.write("\n");
        out.write("////////////////////////////////////////////////////////////////////////////////////////////////////\n");
        out.write("////////////////////////////////////////////////////////////////////////////////////////////////////\n");
        out.write("//\n");
        GenWarning(out);
        out.write("//\n");
        // The default PrintVersionHistory writes nothing, so unless a subclass overrides it, only
        // the surrounding "//" lines appear here.
        PrintVersionHistory(out);
        out.write("//\n");
        out.write("////////////////////////////////////////////////////////////////////////////////////////////////////\n");
        out.write("////////////////////////////////////////////////////////////////////////////////////////////////////\n");
        out.write("\n");
        out.write("\n");
        GenWarning(out);
        out.write("\n");
        out.write("\n");
       }
      catch (IOException ex)
       {ex.printStackTrace();
       }
    }

   /**
    * Generates the DiffProcessor source file for a package.
    *
    * @param epm the package map to generate for
    * @param dir the output directory
    * @param pkg the package name of the generated class
    *
    * @throws FileNotFoundException if the output file cannot be created
    * @throws DiffException the diff exception
    * @throws ExportException the export exception
    */
   public void gen(EPackageMap epm, String dir, String pkg)
    throws FileNotFoundException, DiffException, ExportException
    {String cn = new StringBuffer()
        .append(epm.getName()).append("_DiffProcessor")
        .toString();
     // For a package map named "Foo" and dir "/out", the class name is Foo_DiffProcessor and the
     // file is /out/Foo_DiffProcessor.java (with '/' as the separator).
     String fn = new StringBuffer()
        .append(dir).append(File.separator)
        .append(cn)
        .append(".java")
        .toString();
     File f = new File(fn);
     // The result of delete is not checked; opening a FileOutputStream on an existing file
     // truncates it anyway.
     if (f.exists()) f.delete();
     // PrintWriter does not throw IOException on writes, so a failure while generating raises
     // nothing here; only FileNotFoundException from opening the stream reaches the caller.
     PrintWriter out = new PrintWriter(new FileOutputStream(fn));
     // The finally block closes the file even when the generation below throws.
     try
      {

     // preamble
     GenVersionHistory(out);
     out.write(new StringBuffer()
        .append("package ").append(pkg).append(";\n")
                             .append("\n")
        .append("import java.util.HashMap;\n")
        .append("import java.util.Map;\n")
        .append("import java.util.List;\n")
                             .append("\n")
        .append("import com.welvitor.common.jrender.diff.DiffProcessor;\n")
        .append("import com.welvitor.common.jrender.diff.DiffException;\n")
        .append("import com.welvitor.common.jrender.diff.DiffHandler;\n")
        .append("import com.welvitor.common.jrender.diff.DiffTraverser;\n")
        .append("import com.welvitor.common.jrender.mediator.ExportException;\n")
        .append("import com.welvitor.common.jrender.mediator.Mediator;\n")
        .append("import com.welvitor.common.jrender.mediator.MediatorFactory;\n")
        .append("import com.welvitor.common.jrender.mediator.gen.Object_to_WDO4JS_as_JS_compact;\n")
                             .append("\n")
        .toString());

     // Replacing '$' turns a binary nested-class name into source form, e.g. "a.B$C" becomes
     // "a.B.C", which is needed because the name is pasted into casts in generated code.
     String rootTypeName = epm.getRootEClassMap().getBaseType().replace('$', '.');
     // The import is emitted only when the root base type is EMFHelper's DataObject class; the
     // casts below use the qualified name in every case.
     if (rootTypeName.equals(EMFHelper.DataObject_CLASS.getName())) {
    	 out.write(new StringBuffer()
                               .append("import ").append(rootTypeName).append(";\n")
                               .append("\n")
                               .toString());
     }

     GenWarning(out);

     // The traverser is named "<package>_<root class map>", e.g. "Foo_Order". Env is created with
     // capacity 101 and is passed to every handler.
     out.write(new StringBuffer()
         .append("\npublic class ").append(cn).append(" extends DiffProcessor\n")
         .append(" {\n")
         .append("   public ").append(cn).append("()\n")
         .append("    {\n")
         .append("    }\n")
         .append("\n")
         .append("   protected Map _DiffHandlers = new HashMap(7);")
         .append("\n")
         .append("\n")
         .append("   public DiffedObjectsLists handle(Object RootObject, String DiffStr)\n")
         .append("   throws DiffException\n")
         .append("    {\n")
         .append("      try\n")
         .append("       {\n")
         .append("         //Streamer.debug.Header().println(\" = = = = = = = = =  Diffing '").append(epm.getName()).append("'  = = = = = = = = = \");\n")
         .append("         //Streamer.trace.Header().println(DiffStr);\n")
         .append("         HashMap Env = new HashMap(101);\n")
         .append("         DiffTraverser DT = new DiffTraverser(\"").append(epm.getName()).append("_").append(epm.getRootEClassMapName()).append("\", DiffStr);\n")
         .append("         DiffHandler DH;\n")
         .toString());
 
     /*
      * Add a diff handler for each class in the namespace
      */
     for (Iterator it = epm.getEClassMapsByJavaComplexName().values().iterator(); it.hasNext();) 
      {EClassMap ccm = (EClassMap)it.next();
       // For class "Item" in package "Foo", the marker is "Foo_Item". It is used as the
       // traverser's handler key, and with the MARKER_DIFFHANDLER prefix as the Env key
       // "DIFF+HANDLER==>Foo_Item".
       String MarkerName = epm.getName() + "_" + ccm.getEClassName();
       // Each handler gets the root object cast to the root type, the shared Env, the EClassMap
       // found by Java complex name, and a mediator for the compact JS key. Handlers are emitted
       // in the iteration order of the map's values.
       out.write(new StringBuffer()
           .append("         DH = new ").append(DiffHandlerGenerator.getDiffHandlerClassName(ccm)).append("\n")
           .append("                     ( (").append(rootTypeName).append(")RootObject, Env,\n")
           .append("                        Mediator.getEClassMapForJavaComplexName(\"").append(ccm.getJavaComplexName()).append("\"),\n")
           .append("                        MediatorFactory.getMediator_OnlyUseIfYouKnowWhatYouAreDoing(\"").append(ccm.getJavaComplexName()).append("\", Object_to_WDO4JS_as_JS_compact._KEY)\n")
           .append("                       );\n")
           .append("         Env.put(\"").append(MARKER_DIFFHANDLER).append(MarkerName).append("\", DH);\n")
           .append("         DT.addHandler(\"").append(MarkerName).append("\", DH);\n")
           .toString());
      }

     // The generated method traverses first and only then collects results from Env. An
     // ExportException is rethrown as a DiffException carrying only its message; any other
     // exception makes handle return null.
     out.print(new StringBuffer()
         .append("         DT.traverse();\n")
         .append("         return getDiffedObjects(Env);\n")
         .append("       }\n")
         .append("      catch (ExportException e)\n")
         .append("       {\n")
         .append("         throw new DiffException(e.getMessage());\n")
         .append("       }\n")
         .append("      catch (Exception e)\n")
         .append("       {\n")
         .append("         //Streamer.error.Header().printStackTrace(e);\n")
         .append("       }\n")
         .append("     return null;\n")
         .append("    }\n")
         .append(" }\n")
         .toString());
      }
     finally
      {// close file
       // Closing flushes the PrintWriter's buffered output to the file.
       out.close();
      }
    }

  /**
   * Prints the version history; writes nothing by default.
   *
   * @param out the target writer
   */
  public void PrintVersionHistory(Writer out)
   {
   }
 }
