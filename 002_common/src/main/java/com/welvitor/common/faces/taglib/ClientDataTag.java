/*
 * Tag handler for the ClientData component. setProperties copies three attributes. actionListener
 * must be a method expression and becomes a MethodBinding that takes an ActionEvent. modelName is
 * copied as given. value becomes a value binding when it is an expression, and a literal
 * otherwise. The ActionEvent class is loaded once into a static field that all instances share.
 */
package com.welvitor.common.faces.taglib;

import com.sun.faces.util.Util;
import com.welvitor.common.faces.components.UIClientData;

import javax.faces.FacesException;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;
import javax.faces.el.ValueBinding;
import javax.faces.webapp.UIComponentTag;
import javax.servlet.jsp.JspException;

public class ClientDataTag extends UIComponentTag 
{
    /**
     * Attribute strings from the page; each is null when omitted.
     */
    private String value,
                   actionListener,
                   modelName;
    
    public void setActionListener(String actionListener) 
    {
        this.actionListener=actionListener;
    }

    public void setModelName(String modelName) 
    {
        this.modelName=modelName;
    }

    public void setValue(String value) {this.value =value;}
    
    /*
     * Methods from UIComponentTag
     */
    public String getRendererType() {return("ClientData");}
    public String getComponentType() {return("com.welvitor.common.faces.ClientData");}

    protected void setProperties(UIComponent component) 
    {
        super.setProperties(component);
        UIClientData clientData=(UIClientData) component;
        if (actionListener!=null) {
            // A literal listener is refused with a FacesException built from the JSF
            // implementation's invalid expression message, e.g. bean.onSave without #{} fails when
            // the tag is processed.
            if (!isValueReference(actionListener)) {
                Object args[]={ actionListener };
                throw new FacesException(Util.getExceptionMessageString("com.sun.faces.INVALID_EXPRESSION", args));
            }
            // Loads ActionEvent on first use and reuses the stored class afterwards.
            Class parms[]={ (actionEventClass!=null) ? actionEventClass : (actionEventClass=findClass("javax.faces.event.ActionEvent")) };
            MethodBinding mb=FacesContext.getCurrentInstance().getApplication().createMethodBinding(actionListener, parms);
            clientData.setActionListener(mb);
        }
        // Passed even when null, that is, when the attribute is omitted.
        clientData.setModelName(modelName);
        if (value != null) 
        {
            if (isValueReference(value)) 
            {
                ValueBinding vb=Util.getValueBinding(value);
                clientData.setValueBinding("value",vb);
            } else {
                clientData.setValue(value);
            }
        }
    }
    
    /**
     * Filled by the first setProperties call that has an action listener.
     */
    static Class actionEventClass;

    /**
     * Returns the named class, or null after printing the stack trace when it cannot be found.
     */
    static Class findClass(String name) 
    { 
        try {
            return (Class.forName(name)); 
        } catch (ClassNotFoundException e) { 
            e.printStackTrace();
            return (null); 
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
            // Wraps any other throwable so callers only see JspException.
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
        String ret = "id: " + getId() +
           " class: " + this.getClass().getName();
        return ret;
    }
}
