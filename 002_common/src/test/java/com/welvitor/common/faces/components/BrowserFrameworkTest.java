package com.welvitor.common.faces.components;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.welvitor.common.faces.helper.ConverterValidatorRulesTest;

public class BrowserFrameworkTest {
    /** A client binder whose tag gave a literal value keeps it, and its model name, over a postback. */
    @Test
    public void modelNameAndLocalValueOutliveARestore() {
        ConverterValidatorRulesTest.Context context = new ConverterValidatorRulesTest.Context();
        UIClientBinder binder = new UIClientBinder();
        binder.setModelName("example");
        binder.setValue("Beijing");
        binder.setStateString("s");
        UIClientBinder restored = new UIClientBinder();
        restored.restoreState(context, binder.saveState(context));
        assertEquals("example", restored.getModelName());
        assertEquals("Beijing", restored.getValue());
        assertEquals("s", restored.getStateString());
    }
}
