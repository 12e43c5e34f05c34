package com.welvitor.common.jrender.mediator;

/** Test bean referenced by ExportOrder. */
public class ExportItem {
    private String label;

    public ExportItem(String label) { this.label = label; }
    public String getLabel() { return label; }
}
