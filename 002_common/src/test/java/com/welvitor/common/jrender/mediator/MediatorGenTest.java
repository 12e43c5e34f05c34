/*
 * Exercises the design-time tools. Bean2EcoreGen and EMapGen describe GenOrder; MediatorFactory
 * generates and compiles mediators, diff handlers and a diff processor, which are used to export
 * beans and apply a client diff. It also covers CompilerUtil path handling, an ecore save and load
 * round trip, dynamic bean mapping files, emap parse errors, MappingsCompiler with a missing
 * ecore, and ClassGraphWalker output. The class loader, properties file and mediator universe are
 * static shared state, so folders() swaps in a loader that sees the build folder and restore()
 * puts everything back after each test.
 */
package com.welvitor.common.jrender.mediator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welvitor.common.faces.helper.ClassLoadHelper;
import com.welvitor.common.faces.helper.Config;
import com.welvitor.common.jrender.diff.DiffProcessor;
import com.welvitor.common.jrender.diff.DiffProcessor.DiffedObjectsLists;
import com.welvitor.common.jrender.diff.DiffProcessorFactory;
import com.welvitor.common.jrender.mediator.ecore.CompilerUtil;
import com.welvitor.common.jrender.mediator.gen.Bean2EcoreGen;
import com.welvitor.common.jrender.mediator.gen.EMapGen;
import com.welvitor.common.jrender.mediator.gen.MappingsCompiler;
import com.welvitor.common.jrender.mediator.gen.MappingsParser;
import com.welvitor.common.jrender.mediator.gen.WDO4JSMappings;
import com.welvitor.common.jrender.util.EMFHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The design-time tools: generated mediators for a bean graph, the dynamic bean mapping, the emap
 * parser and the class graph walker. Each test works in its own source and build folders, the
 * build folder on the class path.
 */
public class MediatorGenTest {
    /**
     * TemporaryFolder deletes both folders after every test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    File src, build;
    /**
     * Captured when the instance is built, before folders() replaces it, so restore() can put back
     * the application loader.
     */
    ClassLoader loader = ClassLoadHelper.getClassLoader();

    @Before
    public void folders() throws Exception {
        src = tmp.newFolder("src");
        build = tmp.newFolder("build");
        // The original loader is the parent, so test and application classes still resolve next to
        // the generated ones.
        ClassLoadHelper.setClassLoader(new URLClassLoader(new java.net.URL[] { build.toURI().toURL() }, loader));
    }

    /** The application's own settings and an empty universe again. */
    @After
    public void restore() {
        ClassLoadHelper.setClassLoader(loader);
        Config.ChangePropertiesFileAndReInit("OdysseyBrowserFramework.properties", true);
        MediatorFactory.BuildMediators(false, false, null, null, null, null, false);
    }

    /**
     * Writes gen.properties with the given file lines followed by the debug setting; files must
     * end in a newline, e.g. "ECORE_FILES=\nEMAP_FILES=\n".
     */
    void settings(File folder, String files) throws Exception {
        Files.writeString(new File(folder, "gen.properties").toPath(), files + "MEDIATOR_DEBUG_MODE=0\n");
    }

    /** Generates and compiles the Order package's mediators, diff handlers and processor, and loads them. */
    void generateOrder() throws Exception {
        Bean2EcoreGen.Params ecore = new Bean2EcoreGen.Params();
        // Arguments: source folder, ecore path relative to it, root bean class name.
        assertTrue(ecore.Parse(new String[] { src.getPath(), "gen/Order.ecore", GenOrder.class.getName() }));
        Bean2EcoreGen.Process(ecore);
        // The types found are read right below for GenOrder and GenLine and handed to EMapGen as
        // name/value pairs.
        Map types = Bean2EcoreGen.GetKnownTypesAndClear();
        EMapGen.Params emap = new EMapGen.Params();
        // Arguments: source folder, build folder, full ecore path, the root EClass, then each
        // class name with its known type.
        assertTrue(emap.Parse(new String[] { src.getPath(), build.getPath(), src + "/gen/Order.ecore", "-root", "GenOrder",
                "GenOrder", (String) types.get("GenOrder"), "GenLine", (String) types.get("GenLine") }));
        EMapGen.Process(emap);
        new File(build, "gen").mkdir();
        // The files are copied into build because that folder is on the class path and
        // gen.properties names them relative to it.
        for (String f : new String[] { "gen/Order.ecore", "gen/Order.emap" })
            Files.copy(new File(src, f).toPath(), new File(build, f).toPath());
        settings(build, "ECORE_FILES=gen/Order.ecore\nEMAP_FILES=gen/Order.emap\n");
        // Switches the configuration to the file just written, so generation sees the Order ecore
        // and emap.
        Config.ChangePropertiesFileAndReInit("gen.properties", true);

        // Uses the JDK's own javac; the two checks below show that classes land in build under
        // gen/Order.
        MediatorFactory.GenMediators(true, src.getPath(), build.getPath(), System.getProperty("java.home") + "/bin/javac", null, false);
        assertTrue(new File(build, "gen/Order/Order_DiffProcessor.class").exists());
        assertTrue(new File(build, "gen/Order/Order_Order_GenLine_DiffHandler.class").exists());
        // Rebuilds the universe so lookups find the generated classes.
        MediatorFactory.BuildMediators(false, false, null, null, null, null, false);
    }

    @Test
    public void generatedMediatorsExportTheBeanGraph() throws Exception {
        generateOrder();
        Mediator med = MediatorFactory.getMediator_OnlyUseIfYouKnowWhatYouAreDoing(GenOrder.class.getName(), "_wdo4js_js");
        // The generated class's name shows the generated mediator was picked for GenOrder.
        assertEquals("gen.Order.Order_Order_GenOrder_wdo4js_js", med.getClass().getName());

        GenOrder root = new GenOrder();
        String js = GernericWDOMediatorTest.exportModel(root, "m");
        assertTrue(js, js.contains("A(Order_GenOrderClass,[[\"xmi:id\",\"id\",0],[\"eSigID\",\"int\",0,1,1,1],"
                + "[\"codes\",\"int\",0,0,-1,0],[\"name\",\"string\",0,1,1,0],[\"qty\",\"int\",0,1,1,0]]);"));
        // eSigID is the bean's hashCode and the label depends on GenLine's counter, so both are
        // read from the live objects.
        assertTrue(js, js.contains("I(_3,[\"_3\"," + root.getMain().hashCode() + ",\"" + root.getMain().getLabel() + "\"],[]);"));
        // Root values are its hashCode, [7,8], "o1" and 2; lines give [_3,_4] and main reuses _3.
        assertTrue(js, js.contains("I(_2,[\"_2\"," + root.hashCode() + ",[7,8],\"o1\",2],[ [_3,_4],_3]);"));
    }

    /**
     * Wraps client objects in an XMI diff whose Current and Original point at c1 and o1; the
     * shorthand elements <L and <O are expanded to the prefixed Order_GenLine and Order_GenOrder
     * names.
     */
    static String diff(String objects) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><xmi:XMI xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\""
                + " xmlns:o=\"gen/Order_client.ecore\"><o:Diff><Current Order_GenOrder=\"c1\"/><Original Order_GenOrder=\"o1\"/></o:Diff>"
                + objects.replace("<L ", "<o:Order_GenLine ").replace("<O ", "<o:Order_GenOrder ") + "</xmi:XMI>";
    }

    /** A client diff through the generated Order_DiffProcessor: root and a line updated, a line created, one deleted. */
    @Test
    public void generatedDiffProcessorAppliesClientDiff() throws Exception {
        DiffProcessorFactory.getInstance(); // built before the package is loaded, it must find it later
        generateOrder();
        GenOrder root = new GenOrder();
        // kept is also root.getMain(), since lines[0] is main.
        GenLine kept = root.getLines()[0], gone = root.getLines()[1];
        // Current lines c2, c3 and c4 update kept (matched by eSigID equal to its hashCode),
        // create a new line and delete gone; the original order lists only o2.
        DiffedObjectsLists done = DiffProcessor.Import(root, diff("<O xmi:id=\"c1\" ODCstatus=\"U\" ODCid=\"_2\" name=\"B\" lines=\"c2 c3 c4\"/>"
                + "<L xmi:id=\"c2\" ODCstatus=\"U\" ODCid=\"_3\" eSigID=\"" + kept.hashCode() + "\" label=\"upd\"/>"
                + "<L xmi:id=\"c3\" ODCstatus=\"C\" ODCid=\"_9\" label=\"new\"/>"
                + "<L xmi:id=\"c4\" ODCstatus=\"D\" ODCid=\"_4\" eSigID=\"" + gone.hashCode() + "\"/>"
                + "<O xmi:id=\"o1\" ODCstatus=\"U\" ODCid=\"_2\" name=\"o1\" lines=\"o2\"/>"
                + "<L xmi:id=\"o2\" ODCstatus=\"U\" ODCid=\"_3\" eSigID=\"" + kept.hashCode() + "\" label=\"" + kept.getLabel() + "\"/>"),
                GenOrder.class.getName());
        assertEquals("B", root.getName());
        assertEquals("upd", kept.getLabel());
        // The deleted list holds the removed server object and the created list the new GenLine,
        // which now sits at lines[1].
        assertEquals(Arrays.asList(gone), done.getDeletedObjects());
        assertEquals(Arrays.asList(root.getLines()[1]), done.getCreatedObjects());
        // gone has left the array, and the new line follows kept in its place.
        assertEquals(Arrays.asList(kept, root.getLines()[1]), Arrays.asList(root.getLines()));
        assertEquals("new", root.getLines()[1].getLabel());

        // A line whose signature matches no server line cannot be updated: nothing is returned.
        String unknown = "<L xmi:id=\"c2\" ODCstatus=\"U\" ODCid=\"_3\" eSigID=\"1\" label=\"x\"/>";
        assertNull(DiffProcessor.Import(root, diff("<O xmi:id=\"c1\" ODCstatus=\"U\" ODCid=\"_2\" lines=\"c2\"/>" + unknown
                + "<O xmi:id=\"o1\" ODCstatus=\"U\" ODCid=\"_2\" lines=\"o2\"/>" + unknown.replace("c2", "o2")), GenOrder.class.getName()));
        // The failed import left the earlier update as it was.
        assertEquals("upd", kept.getLabel());
    }

    /** Forgets the class path the compiler was given, so the next compile reads java.class.path again. */
    static class ClassPathReset extends CompilerUtil {
        /**
         * A subclass is used to reach CompilerUtil's cached class path field.
         */
        static void reset() { CLASSPATH = null; }
    }

    /** The compiler runs in the package's source folder: a relative class path entry and build folder still resolve. */
    @Test
    public void compilesWithRelativeClassPath() throws Exception {
        // The current directory, used to turn the class path entry and the build folder into
        // relative paths.
        Path here = new File("").getAbsoluteFile().toPath();
        File pkg = new File(src, "p");
        pkg.mkdir();
        Files.writeString(new File(pkg, "A.java").toPath(), "package p; public class A extends " + GenOrder.class.getName() + " {}");
        String classPath = System.getProperty("java.class.path");
        // The class path is set to the folder holding GenOrder, written relative to the current
        // directory, so A's superclass resolves only through a relative entry.
        System.setProperty("java.class.path", here.relativize(Path.of(GenOrder.class.getProtectionDomain().getCodeSource().getLocation().toURI())).toString());
        // Reset before and after the compile so the cache is reread, first with the changed
        // property, then with the original.
        ClassPathReset.reset();
        try {
            assertTrue(CompilerUtil.Compile(pkg.getPath(), here.relativize(build.toPath()).toString(), new String[] { "*.java" },
                    System.getProperty("java.home") + "/bin/javac"));
        } finally {
            // Restored in finally, so a failing compile does not leave the property changed for
            // later tests.
            System.setProperty("java.class.path", classPath);
            ClassPathReset.reset();
        }
        assertTrue(new File(build, "p/A.class").exists());
        // Without a source folder the files are named from the current one.
        assertTrue(new File(build, "p/A.class").delete());
        // An empty source folder with an absolute file path.
        assertTrue(CompilerUtil.Compile("", build.getPath(), new String[] { new File(pkg, "A.java").getAbsolutePath() },
                System.getProperty("java.home") + "/bin/javac"));
        assertTrue(new File(build, "p/A.class").exists());
    }

    /** An ecore written by hand keeps its classes' inheritance and abstractness. */
    @Test
    public void handWrittenEcoreKeepsInheritance() throws Exception {
        EPackage pkg = EcoreFactory.eINSTANCE.createEPackage();
        pkg.setName("m");
        pkg.setNsURI("http:///m.ecore");
        pkg.setNsPrefix("m");
        EClass base = EcoreFactory.eINSTANCE.createEClass(), sub = EcoreFactory.eINSTANCE.createEClass();
        base.setName("Base");
        base.setAbstract(true);
        sub.setName("Sub");
        sub.getESuperTypes().add(base);
        pkg.getEClassifiers().addAll(Arrays.asList(base, sub));
        // Saved to disk and loaded back, so the checks see what the file holds.
        EMFHelper.saveEPackageToECore(pkg, src.getPath() + "/", "m.ecore", true);
        EPackage loaded = EMFHelper.LoadEPackageFromECore(src.getPath() + "/", "m.ecore");
        assertTrue(((EClass) loaded.getEClassifier("Base")).isAbstract());
        assertEquals("Base", ((EClass) ((EClass) loaded.getEClassifier("Sub")).getESuperTypes().get(0)).getName());
    }

    @Test
    public void dynamicBeanMappingWritesAndRegistersItsFiles() throws Exception {
        // Both folders start with empty lists; the copy in src is the one the mapping rewrites.
        settings(src, "ECORE_FILES=\nEMAP_FILES=\n");
        settings(build, "ECORE_FILES=\nEMAP_FILES=\n");
        Config.ChangePropertiesFileAndReInit("gen.properties", true);
        File props = new File(src, "gen.properties");

        // The dynamic mapping is expected to succeed; the checks below look at the files it wrote
        // in both folders and at the properties file.
        assertTrue(DynamicMediator.HandleDynamicBeanMapping(GenOrder.class, "Order", new HashMap(), false, new HashMap(),
                "dyn", props.getPath(), src.getPath(), build.getPath(), false));
        for (String f : new String[] { "Order.ecore", "Order.emap", "Order_client.ecore" })
            assertTrue(f, new File(src, "dyn/" + f).exists() && new File(build, "dyn/" + f).exists());
        assertTrue(new File(src, "dyn/Order/Order_Order_GenOrder_wdo4js_js.java").exists());
        String registered = Files.readString(props.toPath());
        // Entries are written as continuation lines, e.g. "ECORE_FILES=\ dyn/Order.ecore".
        assertTrue(registered, registered.contains("ECORE_FILES=\\ dyn/Order.ecore") && registered.contains("EMAP_FILES=\\ dyn/Order.emap"));

        // Removing the mapping should delete the emap and the generated source folder and drop the
        // entries from the properties.
        assertTrue(DynamicMediator.RemoveDynamicMapping("Order", "dyn", props.getPath(), src.getPath(), build.getPath()));
        assertFalse(new File(src, "dyn/Order.emap").exists() || new File(src, "dyn/Order").exists());
        assertFalse(Files.readString(props.toPath()).contains("dyn/Order"));
    }

    @Test
    public void emapWithoutExportFailsToParse() throws Exception {
        // The EClassMap has no export attribute, so parse returns false.
        String emap = "<mappings><EPackage name=\"p\" root_eclass_name=\"A\">"
                + "<EClassMap app_class=\"java.lang.String\" eclass_name=\"A\"/></EPackage></mappings>";
        assertFalse(new MappingsParser(new WDO4JSMappings()).parse(new ByteArrayInputStream(emap.getBytes())));
        // a class map outside its package counts an error too
        emap = "<mappings><EPackage name=\"p\" root_eclass_name=\"A\"></EPackage>"
                + "<EClassMap app_class=\"java.lang.String\" eclass_name=\"A\" export=\"p_A\"/></mappings>";
        assertFalse(new MappingsParser(new WDO4JSMappings()).parse(new ByteArrayInputStream(emap.getBytes())));
    }

    @Test
    public void aMissingEcoreFailsThePreparation() throws Exception {
        // Names an ecore that was never written to build.
        settings(build, "ECORE_FILES=gen/Missing.ecore\nEMAP_FILES=\n");
        Config.ChangePropertiesFileAndReInit("gen.properties", true);
        MappingsCompiler mc = new MappingsCompiler(src.getPath(), build.getPath(), null);
        mc.init();
        assertFalse(mc.PrepareTheUniverse());
    }

    @Test
    public void walkerVisitsItsTestClass() {
        // main prints to System.out, so output is captured and the stream restored in finally.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            ClassGraphWalker.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // wait(long, int) of its test class, then the parameter types of java.lang.Class's methods
        assertTrue(printed.toString(), printed.toString().startsWith("int") && printed.toString().contains("java.lang.ClassLoader"));
    }
}
