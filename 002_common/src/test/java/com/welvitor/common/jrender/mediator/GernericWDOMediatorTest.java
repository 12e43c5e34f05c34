/*
 * Generates ecore and emap files for ExportOrder by calling ClientDataRenderer's private
 * createEcoreFile and createEmapFile through reflection. It registers them with MediatorFactory
 * and exports the bean once; the tests then look for fragments of the JavaScript. exportModel is
 * shared with the other mediator tests. After the class, the generated ExportOrder.* files are
 * deleted from the folder ClientDataRenderer was loaded from.
 */
package com.welvitor.common.jrender.mediator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welvitor.common.faces.renderkit.ClientDataRenderer;
import com.welvitor.common.jrender.emitter.InitializationEmitter;
import com.welvitor.common.jrender.emitter.WDO4JSEmitter;
import com.welvitor.common.jrender.util.URLRewriter;

import java.io.File;
import java.io.StringWriter;
import java.lang.reflect.Method;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A bean's client model: ClientDataRenderer generates its ecore and emap, MediatorFactory takes
 * them into the universe, and WDO4JSEmitter exports schema and data through GernericWDOMediator.
 */
public class GernericWDOMediatorTest {
    /**
     * Output of the one export, shared by the tests of the class.
     */
    static String js;

    @BeforeClass
    public static void export() throws Exception {
        Object root = new ExportOrder();
        for (String step : new String[] { "createEcoreFile", "createEmapFile" }) {
            // Both steps are private methods taking the bean and the ecore file name, hence
            // getDeclaredMethod and setAccessible.
            Method m = ClientDataRenderer.class.getDeclaredMethod(step, Object.class, String.class);
            m.setAccessible(true);
            m.invoke(new ClientDataRenderer(), root, "ExportOrder.ecore");
        }
        // Registers the generated files with the factory before exportModel runs.
        MediatorFactory.getInstance().addMappings("ExportOrder.ecore", "ExportOrder.emap");
        js = exportModel(root, "m");
    }

    /** The client model of root as ClientDataRenderer has WDO4JSEmitter write it. */
    static String exportModel(Object root, String modelName) throws Exception {
        WDO4JSEmitter emitter = new WDO4JSEmitter();
        // Init takes the root object and the model name, and Export then writes the model for it.
        emitter.Init(root, modelName);
        PageContext pc = new PageContext();
        // An identity URL rewriter under the key the emitter reads, so resource paths such as
        // 'ExportOrder_client.ecore' appear unchanged.
        pc.addContextVariable(InitializationEmitter._ID_URL_REWRITER, (URLRewriter) path -> path);
        StringWriter out = new StringWriter();
        emitter.Export(out, pc);
        return out.toString();
    }

    @AfterClass
    public static void removeGeneratedFiles() throws Exception {
        // The code source of ClientDataRenderer is the folder the generated files are written to.
        File classes = new File(ClientDataRenderer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        for (File f : classes.listFiles((dir, name) -> name.startsWith("ExportOrder.")))
            f.delete();
    }

    @Test
    public void schemaListsAttributesAndReferences() {
        // After xmi:id and eSigID the attributes are sorted by name; the array properties codes
        // and tags carry -1 where single values carry 1.
        assertTrue(js, js.contains("A(ExportOrder_ExportOrderClass,[[\"xmi:id\",\"id\",0],[\"eSigID\",\"int\",0,1,1,1],"
                + "[\"codes\",\"int\",0,0,-1,0],[\"created\",\"date\",0,1,1,0],[\"due\",\"date\",0,1,1,0],"
                + "[\"grade\",\"char\",0,1,1,0],[\"name\",\"string\",0,1,1,0],[\"note\",\"string\",0,1,1,0],"
                + "[\"paid\",\"boolean\",0,1,1,0],[\"price\",\"float\",0,1,1,0],[\"qty\",\"int\",0,1,1,0],"
                + "[\"tags\",\"string\",0,0,-1,0]]);"));
        // References are sorted by name too; the arrays items and old carry -1, the single main
        // and spare carry 1, and the raw lines list appears in neither list.
        assertTrue(js, js.contains("R(ExportOrder_ExportOrderClass,[[\"items\",ExportOrder_ExportItemClass,0,-1,0,0],"
                + "[\"main\",ExportOrder_ExportItemClass,0,1,0,0],[\"old\",ExportOrder_ExportItemClass,0,-1,0,0],"
                + "[\"spare\",ExportOrder_ExportItemClass,0,1,0,0]]);"));
        assertTrue(js, js.contains("new XMILoader(WDO4JSModel_m, 'ExportOrder_ExportOrder', 'ExportOrder_client.ecore');"));
    }

    /** Basic values, arrays, null values, a reference array, a shared and a null to-one reference. */
    @Test
    public void dataFollowsTheExportRules() {
        // The shared item i1 is emitted once as _3.
        assertTrue(js, js.contains("var _3 = C(ExportOrder_ExportItemClass);I(_3,[\"_3\",0,\"i1\"],[]);"));
        // Values in attribute order: codes [7,8], created 1000, null due as -1, 'y', the escaped
        // name, null note, true, 2.5, 3 and the tags; then items [_3,_4], main reusing _3, null
        // old as [] and null spare as null.
        assertTrue(js, js.contains("I(_2,[\"_2\",0,[7,8],1000,-1,'y',\"A \\\"q\\\"\",null,true,2.5,3,[\"t1\",\"t2\"]],"
                + "[ [_3,_4],_3,[],null]);"));
        assertTrue(js, js.contains("WDO4JSModelRoot_m.Root.eAdd(\"ExportOrder_ExportOrder\",_2);"));
    }

    /** A char is quoted like a JS string: an apostrophe or a backslash is escaped. */
    @Test
    public void charValuesAreEscaped() {
        // 'C' selects char formatting: single quotes, with the apostrophe escaped.
        assertEquals("'\\''", Mediator.FormatBasicTypeOutput(Character.valueOf('\''), 'C'));
        assertEquals("['\\\\','a']", Mediator.constructArrayString(new char[] { '\\', 'a' }));
    }
}
