/*
 * Mutable bean whose default label counts up over all instances in the JVM: the first is "l1", the
 * next "l2", and so on.
 */
package com.welvitor.common.jrender.mediator;

/** Test bean referenced by GenOrder. */
public class GenLine {
    private static int count;
    private String label = "l" + ++count;

    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
}
