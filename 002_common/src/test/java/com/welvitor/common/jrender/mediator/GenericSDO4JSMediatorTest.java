package com.welvitor.common.jrender.mediator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welvitor.common.jrender.diff.BaseHandler;
import com.welvitor.common.jrender.diff.DiffInfo;
import com.welvitor.common.jrender.diff.DiffTraverser;

import commonj.sdo.DataObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.sdo.impl.DynamicEDataObjectImpl;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * SDO data objects: WDO4JSEmitter registers the generic SDO mediators for the object's package and
 * exports it; a client diff is then read back against the package's client ecore.
 */
public class GenericSDO4JSMediatorTest {
    /**
     * Output of the single export done in export(), read by exportsSchemaAndData.
     */
    static String js;

    /**
     * Features come as name/type pairs; a type that is an EClass makes a reference and any other
     * classifier an attribute, e.g. "main", item gives an EReference and "name", EString an
     * EAttribute. The class joins the package before its features are added.
     */
    static EClass eClass(EPackage pkg, String name, Object... features) {
        EClass c = EcoreFactory.eINSTANCE.createEClass();
        c.setName(name);
        pkg.getEClassifiers().add(c);
        for (int i = 0; i < features.length; i += 2) {
            EStructuralFeature f = features[i + 1] instanceof EClass ? EcoreFactory.eINSTANCE.createEReference()
                    : EcoreFactory.eINSTANCE.createEAttribute();
            f.setName((String) features[i]);
            f.setEType((EClassifier) features[i + 1]);
            c.getEStructuralFeatures().add(f);
        }
        return c;
    }

    /**
     * Objects are built by the class's package factory, so the package needs one set first; values
     * come as feature name/value pairs.
     */
    static EObject create(EClass c, Object... values) {
        EObject o = c.getEPackage().getEFactoryInstance().create(c);
        for (int i = 0; i < values.length; i += 2)
            o.eSet(c.getEStructuralFeature((String) values[i]), values[i + 1]);
        return o;
    }

    @BeforeClass
    public static void export() throws Exception {
        EcorePackage ecore = EcorePackage.eINSTANCE;
        EPackage shop = EcoreFactory.eINSTANCE.createEPackage();
        shop.setName("shop");
        // The SDO dynamic data object factory makes create() yield objects that the SDO mediators
        // and exporter can handle.
        shop.setEFactoryInstance(new DynamicEDataObjectImpl.FactoryImpl());
        EClass item = eClass(shop, "Item", "eSigID", ecore.getEInt(), "label", ecore.getEString());
        EClass order = eClass(shop, "Order", "eSigID", ecore.getEInt(), "name", ecore.getEString(),
                "grade", ecore.getEChar(), "created", ecore.getEDate(), "main", item, "items", item);
        ((EReference) order.getEStructuralFeature("items")).setUpperBound(-1);
        ((EReference) order.getEStructuralFeature("items")).setContainment(true);

        // This item is used both as main and as the first entry of the contained items list, so
        // the export must emit it once and refer to it twice.
        EObject first = create(item, "eSigID", 2, "label", "i1");
        // The embedded quotes test escaping, and new Date(1000) shows up in the output as 1000
        // milliseconds.
        EObject root = create(order, "eSigID", 1, "name", "A \"q\"", "grade", 'y', "created", new Date(1000), "main", first);
        ((List) root.eGet(order.getEStructuralFeature("items"))).add(first);
        ((List) root.eGet(order.getEStructuralFeature("items"))).add(create(item, "eSigID", 3));

        // Model name "s" becomes the suffix of WDO4JSModel_s and WDO4JSModelRoot_s in the output.
        js = GernericWDOMediatorTest.exportModel(root, "s");
    }

    @Test
    public void exportsSchemaAndData() {
        assertTrue(js, js.contains("A(shop_OrderClass,[[\"xmi:id\",\"id\",0],[\"eSigID\",\"int\",0,0,1,1],"
                + "[\"name\",\"string\",0,0,1,0],[\"grade\",\"char\",0,0,1,0],[\"created\",\"date\",0,0,1,0]]);"));
        // The items entry carries the -1 upper bound and the containment set in export(), while
        // main is single-valued and not contained.
        assertTrue(js, js.contains("R(shop_OrderClass,[[\"main\",shop_ItemClass,0,1,0,0],[\"items\",shop_ItemClass,0,-1,1,0]]);"));
        assertTrue(js, js.contains("new XMILoader(WDO4JSModel_s, 'shop_Order', 'com/ibm/dynwdo4jsmediators/shop_client.ecore');"));
        // The first item gets _3 and the second _4; ids follow the root's _2.
        assertTrue(js, js.contains("I(_3,[\"_3\",2,\"i1\"],[]);"));
        // The second item's label was never set and is exported as an empty string.
        assertTrue(js, js.contains("I(_4,[\"_4\",3,\"\"],[]);"));
        // Order values follow attribute order: the escaped name, 'y' for the char, 1000 for the
        // date; then main as _3 and items as [_3,_4].
        assertTrue(js, js.contains("I(_2,[\"_2\",1,\"A \\\"q\\\"\",'y',1000],[  _3,[_3,_4]]);"));
        assertTrue(js, js.contains("WDO4JSModelRoot_s.Root.eAdd('shop_Order', _2);"));
    }

    @Test
    public void exportsAnObjectWhoseSingleReferenceIsUnset() throws Exception {
        // A second package whose Basket has a to-one owner that is never set.
        EPackage cart = EcoreFactory.eINSTANCE.createEPackage();
        cart.setName("cart");
        cart.setEFactoryInstance(new DynamicEDataObjectImpl.FactoryImpl());
        EClass person = eClass(cart, "Person", "eSigID", EcorePackage.eINSTANCE.getEInt());
        EClass basket = eClass(cart, "Basket", "eSigID", EcorePackage.eINSTANCE.getEInt(), "owner", person);
        // Only the loader line is checked: the export must complete with the reference left unset.
        String unset = GernericWDOMediatorTest.exportModel(create(basket, "eSigID", 1), "c");
        assertTrue(unset, unset.contains("new XMILoader(WDO4JSModel_c, 'cart_Basket'"));
    }

    @Test
    public void importsClientDiff() throws Exception {
        // Current points at c1 (the updated order) and c2 (a created item), Original at o1;
        // ODCstatus U marks an update and C a creation, and ODCid ties each to its exported id.
        String diff = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><xmi:XMI xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\""
                + " xmlns:shop=\"com/ibm/dynwdo4jsmediators/shop_client.ecore\"><shop:Diff>"
                + "<Current shop_Order=\"c1\" shop_Item=\"c2\"/><Original shop_Order=\"o1\"/></shop:Diff>"
                + "<shop:shop_Order xmi:id=\"c1\" ODCstatus=\"U\" ODCid=\"_2\" name=\"B\"/>"
                + "<shop:shop_Item xmi:id=\"c2\" ODCstatus=\"C\" ODCid=\"_9\" label=\"new\"/>"
                + "<shop:shop_Order xmi:id=\"o1\" ODCstatus=\"U\" ODCid=\"_2\" name=\"A\"/></xmi:XMI>";
        // The diff is read back for the shop_Order root; the Current list holds the order as the
        // client changed it.
        DataObject current = Mediator.getDiffDataObject("shop_Order", diff).getDataObject("Current");
        assertEquals("B", ((DataObject) current.getList("shop_Order").get(0)).getString("name"));

        // Each callback records "crud ODCid", plus " was " and the original name when the diff has
        // an original.
        final List handled = new ArrayList();
        DiffTraverser traverser = new DiffTraverser("shop_Order", diff);
        BaseHandler handler = new BaseHandler() {
            public void handle(DiffInfo info) {
                handled.add(info.getCrud() + " " + info.getCurrent().getString("ODCid")
                        + (info.getOriginal() == null ? "" : " was " + info.getOriginal().getString("name")));
            }
        };
        // Handlers are registered per client type name, and the same handler serves both types.
        traverser.addHandler("shop_Order", handler);
        traverser.addHandler("shop_Item", handler);
        traverser.traverse();
        // contains is used because the order of the callbacks is not checked; the update pairs
        // with original name A, the created item has no original.
        assertTrue(handled.toString(), handled.contains("U _2 was A") && handled.contains("C _9"));
    }
}
