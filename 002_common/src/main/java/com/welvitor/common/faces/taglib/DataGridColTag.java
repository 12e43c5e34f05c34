package com.welvitor.common.faces.taglib;

import com.welvitor.common.faces.components.UIDataGridCol;
import com.welvitor.common.faces.util.TagUtil;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.webapp.UIComponentTag;

/**
 * JSP tag for one column of a data grid: the property of the row that it shows, its heading and
 * settings, and a converter (a value reference to a converter object, or a converter id).
 */
public class DataGridColTag extends UIComponentTag
{
    private String attributeName, colHead, readOnly, type, alignment, width, converter;

    public void setAttributeName(String attributeName) {this.attributeName = attributeName;}
    public void setColHead(String colHead) {this.colHead = colHead;}
    public void setReadOnly(String readOnly) {this.readOnly = readOnly;}
    public void setType(String type) {this.type = type;}
    public void setAlignment(String alignment) {this.alignment = alignment;}
    public void setWidth(String width) {this.width = width;}
    public void setConverter(String converter) {this.converter = converter;}

    /*
     * Methods from UIComponentTag
     */
    public String getRendererType() {return("DataGridCol");}
    public String getComponentType() {return("cn.ccb.xmdc.faces.UIDataGridCol.HtmlDataGridCol");}

    protected void setProperties(UIComponent component)
    {
        super.setProperties(component);
        // A value reference such as "#{bean.x}" becomes a value binding, a literal the value itself.
        TagUtil.overrideProperty(component, "attributeName", attributeName);
        TagUtil.overrideProperty(component, "colHead", colHead);
        TagUtil.overrideProperty(component, "readOnly", readOnly, Boolean.class);
        TagUtil.overrideProperty(component, "type", type);
        TagUtil.overrideProperty(component, "alignment", alignment);
        TagUtil.overrideProperty(component, "width", width);
        if (converter != null)
        {
            ((UIDataGridCol) component).setConverter(isValueReference(converter)
                    ? (Converter) TagUtil.getValueBindingValue(converter)
                    : FacesContext.getCurrentInstance().getApplication().createConverter(converter));
        }
    }
}
