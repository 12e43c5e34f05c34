package com.welvitor.common.faces.taglib;

import com.welvitor.common.faces.util.TagUtil;

import javax.faces.component.UIComponent;

/**
 * JSP tag for the file upload: the value binding that receives the content (a String property
 * gets Base64 text, a byte[] property the bytes, an OutputStream property has them written to it),
 * required, the accepted mime types and excluded extensions, and the HTML attributes that
 * FileuploadRenderer writes. Its fileProp children receive the file name and content type.
 */
public class FileuploadTag extends InputAttributesTag
{
    private String value, accept, exclude, required;

    public void setValue(String value) {this.value = value;}
    public void setAccept(String accept) {this.accept = accept;}
    public void setExclude(String exclude) {this.exclude = exclude;}
    public void setRequired(String required) {this.required = required;}

    /*
     * Methods from UIComponentTag
     */
    public String getRendererType() {return("Fileupload");}
    public String getComponentType() {return("com.welvitor.common.faces.components.html_extend.HtmlFileupload");}

    protected void setProperties(UIComponent component)
    {
        super.setProperties(component);
        // A value reference such as "#{bean.x}" becomes a value binding, a literal the value itself.
        TagUtil.overrideProperty(component, "value", value);
        TagUtil.overrideProperty(component, "accept", accept);
        TagUtil.overrideProperty(component, "exclude", exclude);
        TagUtil.overrideProperty(component, "required", required, Boolean.class);
    }
}
