package com.welvitor.common.faces.taglib;

import com.sun.faces.util.Util;
import com.welvitor.common.faces.util.TagUtil;

import javax.faces.component.UICommand;
import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;
import javax.faces.webapp.UIComponentTag;

/**
 * JSP tag for the extended command button: the action and action listener of the click, the type,
 * the image states, the confirm message and the HTML attributes that ButtonExRenderer writes.
 */
public class ButtonExTag extends UIComponentTag
{
    private String value, type, image, himage, pimage, dimage, confirm, disabled, readonly,
                   accesskey, alt, dir, lang, onblur, onchange, onclick, ondblclick, onfocus,
                   onkeydown, onkeypress, onkeyup, onmousedown, onmousemove, onmouseout,
                   onmouseover, onmouseup, onselect, style, styleClass, tabindex, title, action,
                   actionListener;

    public void setValue(String value) {this.value = value;}
    public void setType(String type) {this.type = type;}
    public void setImage(String image) {this.image = image;}
    public void setHimage(String himage) {this.himage = himage;}
    public void setPimage(String pimage) {this.pimage = pimage;}
    public void setDimage(String dimage) {this.dimage = dimage;}
    public void setConfirm(String confirm) {this.confirm = confirm;}
    public void setDisabled(String disabled) {this.disabled = disabled;}
    public void setReadonly(String readonly) {this.readonly = readonly;}
    public void setAccesskey(String accesskey) {this.accesskey = accesskey;}
    public void setAlt(String alt) {this.alt = alt;}
    public void setDir(String dir) {this.dir = dir;}
    public void setLang(String lang) {this.lang = lang;}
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
    public void setAction(String action) {this.action = action;}
    public void setActionListener(String actionListener) {this.actionListener = actionListener;}

    /*
     * Methods from UIComponentTag
     */
    public String getRendererType() {return("ButtonEx");}
    public String getComponentType() {return("com.welvitor.common.faces.CommandEx.HtmlCommandExButton");}

    protected void setProperties(UIComponent component)
    {
        super.setProperties(component);
        // A value reference such as "#{bean.x}" becomes a value binding, a literal the value itself.
        TagUtil.overrideProperty(component, "value", value);
        TagUtil.overrideProperty(component, "type", type);
        TagUtil.overrideProperty(component, "image", image);
        TagUtil.overrideProperty(component, "himage", himage);
        TagUtil.overrideProperty(component, "pimage", pimage);
        TagUtil.overrideProperty(component, "dimage", dimage);
        TagUtil.overrideProperty(component, "confirm", confirm);
        TagUtil.overrideProperty(component, "disabled", disabled, Boolean.class);
        TagUtil.overrideProperty(component, "readonly", readonly, Boolean.class);
        TagUtil.overrideProperty(component, "accesskey", accesskey);
        TagUtil.overrideProperty(component, "alt", alt);
        TagUtil.overrideProperty(component, "dir", dir);
        TagUtil.overrideProperty(component, "lang", lang);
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
        TagUtil.overrideProperty(component, "tabindex", tabindex);
        TagUtil.overrideProperty(component, "title", title);
        UICommand command = (UICommand) component;
        if (action != null)
        {
            // A method expression runs on the click; a literal is the outcome itself.
            command.setAction(isValueReference(action)
                    ? getFacesContext().getApplication().createMethodBinding(action, null)
                    : Util.createConstantMethodBinding(action));
        }
        if (actionListener != null)
        {
            command.setActionListener(getFacesContext().getApplication().createMethodBinding(actionListener,
                    new Class[] { ActionEvent.class }));
        }
    }
}
