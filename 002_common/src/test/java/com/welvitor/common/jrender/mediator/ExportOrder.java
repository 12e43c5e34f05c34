/*
 * Bean with fixed values whose getters cover a quoted string, primitives, a char, a date, arrays
 * of ints and strings, a raw list and references, with null returned for a string, a date, a
 * reference and an array. getMain returns the same object as items[0], so an export sees one item
 * reached twice.
 */
package com.welvitor.common.jrender.mediator;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** Test bean: one property of each basic type, arrays, a list and references, some null. */
public class ExportOrder {
    public String getName() { return "A \"q\""; }
    public String getNote() { return null; }
    public int getQty() { return 3; }
    public char getGrade() { return 'y'; }
    public boolean isPaid() { return true; }
    public double getPrice() { return 2.5; }
    public Date getCreated() { return new Date(1000); }
    public Date getDue() { return null; }
    public int[] getCodes() { return new int[] { 7, 8 }; }
    public String[] getTags() { return new String[] { "t1", "t2" }; }
    public List getLines() { return Arrays.asList("l1"); }
    public ExportItem getMain() { return items[0]; }
    public ExportItem getSpare() { return null; }
    public ExportItem[] getItems() { return items; }
    public ExportItem[] getOld() { return null; }

    /**
     * Created per instance; getItems hands out this same array on every call, so main and items
     * stay shared.
     */
    private ExportItem[] items = { new ExportItem("i1"), new ExportItem("i2") };
}
