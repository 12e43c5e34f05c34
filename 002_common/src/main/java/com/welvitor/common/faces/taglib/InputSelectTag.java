package com.welvitor.common.faces.taglib;

import com.welvitor.common.faces.util.TagUtil;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentTag;

/**
 * JSP tag for the input select: a text input with a type-ahead dialog link (type "typeahead", the
 * dialog at URL) or a tree-select icon (type "treeselect").
 */
public class InputSelectTag extends UIComponentTag
{
    private String value, type, URL, styleClass, matchwidth, style;

    public void setValue(String value) {this.value = value;}
    public void setType(String type) {this.type = type;}
    public void setURL(String URL) {this.URL = URL;}
    public void setStyleClass(String styleClass) {this.styleClass = styleClass;}
    public void setMatchwidth(String matchwidth) {this.matchwidth = matchwidth;}
    public void setStyle(String style) {this.style = style;}

    /*
     * Methods from UIComponentTag
     */
    public String getRendererType() {return("cn.ccb.xmdc.faces.InputHelper.HtmlInputSelect");}
    public String getComponentType() {return("cn.ccb.xmdc.faces.InputHelper.HtmlInputSelect");}

    protected void setProperties(UIComponent component)
    {
        super.setProperties(component);
        // A value reference such as "#{bean.x}" becomes a value binding, a literal the value itself.
        TagUtil.overrideProperty(component, "value", value);
        TagUtil.overrideProperty(component, "type", type);
        TagUtil.overrideProperty(component, "URL", URL);
        TagUtil.overrideProperty(component, "styleClass", styleClass);
        TagUtil.overrideProperty(component, "matchwidth", matchwidth);
        TagUtil.overrideProperty(component, "style", style);
    }
}
