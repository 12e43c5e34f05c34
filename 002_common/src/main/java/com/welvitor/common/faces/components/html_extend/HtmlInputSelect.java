/*
 * Input-helper component that adds four string attributes (type, matchwidth, styleClass and URL)
 * and sets its own renderer type. Unlike the grid column, its getters return the fields directly
 * and consult no value binding, so these attributes take effect only as literal values.
 */
package com.welvitor.common.faces.components.html_extend;

import com.welvitor.common.faces.components.UIInputHelper;

import javax.faces.context.FacesContext;

public class HtmlInputSelect extends UIInputHelper {
    protected String type;
    protected String matchwidth;
    protected String styleClass;
    
    protected String URL;
    
    public static final String COMPONENT_TYPE = 
        "cn.ccb.xmdc.faces.InputHelper.HtmlInputSelect" ; 
    
    public HtmlInputSelect(){
        super();
        setRendererType("cn.ccb.xmdc.faces.InputHelper.HtmlInputSelect");
    }

    public String getStyleClass() {
        return styleClass;
    }

    public void setStyleClass(String _styleClass) {
        this.styleClass = _styleClass;
    }


    public String getMatchwidth() {
        return matchwidth;
    }

    public void setMatchwidth(String _matchwidth) {
        this.matchwidth = _matchwidth;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Slot 0 carries the superclass state and slots 1 to 4 carry the four fields, in the order
     * restoreState reads them; the remaining slots stay null.
     */
    public Object saveState(FacesContext _context) {
        Object values[] = new Object[13];
        values[0] = super.saveState(_context);
        values[1] = this.type;
        values[2] = this.matchwidth;
        values[3] = this.styleClass;
        values[4] = this.URL;
        return values;
    }

    /**
     * Indices must mirror saveState, or one attribute's value would be restored into another.
     */
    public void restoreState(FacesContext _context, Object _state) {
        Object values[] = (Object[]) _state;
        super.restoreState(_context, values[0]);
        this.type = (String) values[1];
        this.matchwidth = (String) values[2];
        this.styleClass = (String) values[3];
        this.URL = (String) values[4];

    }

    public String getURL() {
        return URL;
    }

    public void setURL(String url) {
        URL = url;
    }

}
