/*
 * Base of the JSP tags whose components render as HTML inputs. The container calls one setter for
 * each attribute written on the tag, and each setter stores the raw text. setProperties then
 * copies every stored attribute onto the component the tag creates. Only disabled and readonly are
 * passed with the Boolean type; the rest go over without a type. Subclasses name the component and
 * renderer types, which UIComponentTag leaves abstract.
 */
package com.welvitor.common.faces.taglib;

import com.welvitor.common.faces.util.TagUtil;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentTag;

/**
 * The HTML attributes of an input that the renderers of the extended button and of the file upload
 * write: disabled, readonly, accesskey, the event handlers, style, styleClass, tabindex and title.
 */
public abstract class InputAttributesTag extends UIComponentTag
{
    /**
     * Each field keeps the attribute exactly as written in the page, or null when the tag omits
     * it.
     */
    private String disabled, readonly, accesskey, onblur, onchange, onclick, ondblclick, onfocus, onkeydown,
                   onkeypress, onkeyup, onmousedown, onmousemove, onmouseout, onmouseover, onmouseup, onselect,
                   style, styleClass, tabindex, title;

    /**
     * Called by the JSP container before setProperties, once for each attribute present on the
     * tag.
     */
    public void setDisabled(String disabled) {this.disabled = disabled;}
    public void setReadonly(String readonly) {this.readonly = readonly;}
    public void setAccesskey(String accesskey) {this.accesskey = accesskey;}
    public void setOnblur(String onblur) {this.onblur = onblur;}
    public void setOnchange(String onchange) {this.onchange = onchange;}
    public void setOnclick(String onclick) {this.onclick = onclick;}
    public void setOndblclick(String ondblclick) {this.ondblclick = ondblclick;}
    public void setOnfocus(String onfocus) {this.onfocus = onfocus;}
    public void setOnkeydown(String onkeydown) {this.onkeydown = onkeydown;}
    public void setOnkeypress(String onkeypress) {this.onkeypress = onkeypress;}
    public void setOnkeyup(String onkeyup) {this.onkeyup = onkeyup;}
    public void setOnmousedown(String onmousedown) {this.onmousedown = onmousedown;}
    public void setOnmousemove(String onmousemove) {this.onmousemove = onmousemove;}
    public void setOnmouseout(String onmouseout) {this.onmouseout = onmouseout;}
    public void setOnmouseover(String onmouseover) {this.onmouseover = onmouseover;}
    public void setOnmouseup(String onmouseup) {this.onmouseup = onmouseup;}
    public void setOnselect(String onselect) {this.onselect = onselect;}
    public void setStyle(String style) {this.style = style;}
    public void setStyleClass(String styleClass) {this.styleClass = styleClass;}
    public void setTabindex(String tabindex) {this.tabindex = tabindex;}
    public void setTitle(String title) {this.title = title;}

    /**
     * UIComponentTag calls this when it creates the component for this tag, after every setter for
     * the tag's attributes has run.
     */
    protected void setProperties(UIComponent component)
    {
        // The base call applies the standard attributes such as rendered and the renderer type, so
        // those are in place before the input attributes are added.
        super.setProperties(component);
        // A value reference such as "#{bean.x}" becomes a value binding, a literal the value itself.
        TagUtil.overrideProperty(component, "disabled", disabled, Boolean.class);
        // readonly is passed with the type Boolean, as disabled is, so both are handled as flags
        // and not as plain text.
        TagUtil.overrideProperty(component, "readonly", readonly, Boolean.class);
        // From here on the form without a type is used, so the remaining attributes are handed
        // over as strings.
        TagUtil.overrideProperty(component, "accesskey", accesskey);
        TagUtil.overrideProperty(component, "onblur", onblur);
        TagUtil.overrideProperty(component, "onchange", onchange);
        TagUtil.overrideProperty(component, "onclick", onclick);
        TagUtil.overrideProperty(component, "ondblclick", ondblclick);
        TagUtil.overrideProperty(component, "onfocus", onfocus);
        TagUtil.overrideProperty(component, "onkeydown", onkeydown);
        TagUtil.overrideProperty(component, "onkeypress", onkeypress);
        TagUtil.overrideProperty(component, "onkeyup", onkeyup);
        TagUtil.overrideProperty(component, "onmousedown", onmousedown);
        TagUtil.overrideProperty(component, "onmousemove", onmousemove);
        TagUtil.overrideProperty(component, "onmouseout", onmouseout);
        TagUtil.overrideProperty(component, "onmouseover", onmouseover);
        TagUtil.overrideProperty(component, "onmouseup", onmouseup);
        TagUtil.overrideProperty(component, "onselect", onselect);
        TagUtil.overrideProperty(component, "style", style);
        TagUtil.overrideProperty(component, "styleClass", styleClass);
        // tabindex is a number in HTML but is passed without a type here, so the component
        // receives it as a string.
        TagUtil.overrideProperty(component, "tabindex", tabindex);
        TagUtil.overrideProperty(component, "title", title);
    }
}
