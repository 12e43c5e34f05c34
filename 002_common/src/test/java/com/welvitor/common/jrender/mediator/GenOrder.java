/*
 * Mutable root bean with a name, a quantity, an int array, a to-one line and a line array. Field
 * initializers run in order, so main exists before lines and becomes lines[0], giving the graph
 * one shared GenLine. Each new GenOrder creates two GenLines and so moves GenLine's label counter
 * on by two.
 */
package com.welvitor.common.jrender.mediator;

/** Test bean: the root of the graph the mediator generators run on. */
public class GenOrder {
    private String name = "o1";
    private int qty = 2;
    private int[] codes = { 7, 8 };
    private GenLine main = new GenLine();
    private GenLine[] lines = { main, new GenLine() };

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getQty() { return qty; }
    public void setQty(int qty) { this.qty = qty; }
    public int[] getCodes() { return codes; }
    public void setCodes(int[] codes) { this.codes = codes; }
    public GenLine getMain() { return main; }
    public void setMain(GenLine main) { this.main = main; }
    public GenLine[] getLines() { return lines; }
    public void setLines(GenLine[] lines) { this.lines = lines; }
}
