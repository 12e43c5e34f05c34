/*
 * Script-collector component that only fixes its renderer type and wraps the superclass state in a
 * one-element array, which restoreState unwraps from slot 0 before delegating.
 */
package com.welvitor.common.faces.components.html_extend;

import com.welvitor.common.faces.components.UIScriptCollector;

import javax.faces.context.FacesContext;

public class HtmlScriptCollector extends UIScriptCollector{
    public HtmlScriptCollector() {
        super();
        setRendererType("com.welvitor.common.faces.HtmlScriptCollector");  
 }
    public Object saveState(FacesContext _context) {
        Object values[] = new Object[1];
        values[0] = super.saveState(_context);

        return values;
     }

     public void restoreState(FacesContext _context, Object _state) {
         Object values[] = (Object[]) _state;
         super.restoreState(_context, values[0]);

     }

}
