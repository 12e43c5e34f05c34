/*
 * JSP tag handler that creates the ClientBinder component and copies its value attribute onto it.
 * A #{...} expression becomes a value binding that is resolved later; any other text is set as a
 * literal. The start and end tag calls pass through to UIComponentTag, and any failure other than
 * a JspException is wrapped in one.
 */
package com.welvitor.common.faces.taglib;

import com.sun.faces.util.Util;
import com.welvitor.common.faces.components.UIClientBinder;

import javax.faces.component.UIComponent;
import javax.faces.el.ValueBinding;
import javax.faces.webapp.UIComponentTag;
import javax.servlet.jsp.JspException;

public class ClientBinderTag extends UIComponentTag 
{
    /**
     * Raw attribute text from the page; null when omitted, in which case the component's value is
     * not touched.
     */
    private String   value; 
    
    public void setValue(String value) {this.value =value;}
    
    /*
     * Methods from UIComponentTag
     */
    public String getRendererType() {return("ClientBinder");}
    public String getComponentType() {return("com.welvitor.common.faces.ClientBinder");}

    protected void setProperties(UIComponent component) 
    {
        super.setProperties(component);
        UIClientBinder clientBinder=(UIClientBinder) component;
        
        if (value!=null)
        {
            // isValueReference checks for #{...} syntax, e.g. #{bean.data} is bound while plain
            // text is stored as is.
            if (isValueReference(value))
            {
                ValueBinding vb=Util.getValueBinding(value);
                clientBinder.setValueBinding("value",vb);
            } else {
                clientBinder.setValue(value);
            }
        }
    }

    public int doStartTag() throws JspException 
    {
        int result = 0;

        try 
        {
            result = super.doStartTag();
        } catch (JspException e) {
            throw e;
        } catch (Throwable t) {
            // Wraps runtime errors in the exception type the tag contract declares.
            throw new JspException(t);
        }

        return result;
    }


    public int doEndTag() throws JspException 
    {
        int result = 0;

        try 
        {
            result = super.doEndTag();
        } catch (JspException e) {
            throw e;
        } catch (Throwable t) {
            throw new JspException(t);
        }

        return result;
    }

    public String getDebugString() 
    {
        // Identifies the tag by its component id and handler class.
        String ret = "id: " + getId() +
           " class: " + this.getClass().getName();
        return ret;
    }
}
