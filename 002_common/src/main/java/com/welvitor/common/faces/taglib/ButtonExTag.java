package com.welvitor.common.faces.taglib;

import com.sun.faces.util.Util;
import com.welvitor.common.faces.util.TagUtil;

import javax.faces.component.UICommand;
import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;

/**
 * JSP tag for the extended command button: the action and action listener of the click, the type,
 * the image states, the confirm message and the HTML attributes that ButtonExRenderer writes.
 */
public class ButtonExTag extends InputAttributesTag
{
    private String value, type, image, himage, pimage, dimage, confirm, alt, dir, lang, action,
                   actionListener;

    public void setValue(String value) {this.value = value;}
    public void setType(String type) {this.type = type;}
    public void setImage(String image) {this.image = image;}
    public void setHimage(String himage) {this.himage = himage;}
    public void setPimage(String pimage) {this.pimage = pimage;}
    public void setDimage(String dimage) {this.dimage = dimage;}
    public void setConfirm(String confirm) {this.confirm = confirm;}
    public void setAlt(String alt) {this.alt = alt;}
    public void setDir(String dir) {this.dir = dir;}
    public void setLang(String lang) {this.lang = lang;}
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
        TagUtil.overrideProperty(component, "alt", alt);
        TagUtil.overrideProperty(component, "dir", dir);
        TagUtil.overrideProperty(component, "lang", lang);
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
