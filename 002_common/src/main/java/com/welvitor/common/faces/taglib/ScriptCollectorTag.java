/*
 * Tag handler for the ScriptCollector component, whose component type and renderer type are the
 * same name. setProperties turns each of the decode, postRender and preRender attributes into a
 * MethodBinding whose single parameter is a FacesContext. Each attribute must be a #{...}
 * expression, otherwise a FacesException is thrown. The FacesContext class is loaded once into a
 * static field. The start and end tag wrappers print the stack trace of any failure before
 * rethrowing it.
 */
package com.welvitor.common.faces.taglib;

import com.sun.faces.util.Util;
import com.welvitor.common.faces.components.UIScriptCollector;

import javax.faces.FacesException;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;
import javax.faces.webapp.UIComponentTag;
import javax.servlet.jsp.JspException;

public class ScriptCollectorTag extends UIComponentTag 
{
    /**
     * Method expression strings; an omitted attribute stays null and no binding is set for it.
     */
    private String decode,postRender,preRender;
    
    public void setDecode(String decode) {this.decode=decode;}
    public void setPostRender(String postRender) {this.postRender=postRender;}
    public void setPreRender(String preRender) {this.preRender=preRender;}
    
    /*
     * Methods from UIComponentTag
     */
    public String getRendererType() {return("com.welvitor.common.faces.ScriptCollector");}
    public String getComponentType() {return("com.welvitor.common.faces.ScriptCollector");}

    protected void setProperties(UIComponent component) 
    {
        super.setProperties(component);
        UIScriptCollector collector=(UIScriptCollector)component;
        if (decode!=null) 
        {
            // Literal text such as doDecode is rejected, while #{bean.doDecode} is accepted.
            if (!isValueReference(decode)) 
            {
                Object args[]={ decode };
                throw new FacesException(Util.getExceptionMessageString("com.sun.faces.INVALID_EXPRESSION", args));
            }
            // The first use loads FacesContext through findClass; later blocks and later tags
            // reuse the stored class.
            Class parms[]={ (facesContextClass!=null) ? facesContextClass : (facesContextClass=findClass("javax.faces.context.FacesContext")) };
            MethodBinding mb=FacesContext.getCurrentInstance().getApplication().createMethodBinding(decode, parms);
            collector.setDecode(mb);
        }
        // Same validation and binding steps as for decode, applied to postRender.
        if (postRender!=null) 
        {
            if (!isValueReference(postRender)) 
            {
                Object args[]={ postRender };
                throw new FacesException(Util.getExceptionMessageString("com.sun.faces.INVALID_EXPRESSION", args));
            }
            Class parms[]={ (facesContextClass!=null) ? facesContextClass : (facesContextClass=findClass("javax.faces.context.FacesContext")) };
            MethodBinding mb=FacesContext.getCurrentInstance().getApplication().createMethodBinding(postRender, parms);
            collector.setPostRender(mb);
        }
        // Same steps again for preRender; the three checks are independent, so any subset of
        // attributes may be given.
        if (preRender!=null) 
        {
            if (!isValueReference(preRender)) 
            {
                Object args[]={ preRender };
                throw new FacesException(Util.getExceptionMessageString("com.sun.faces.INVALID_EXPRESSION", args));
            }
            Class parms[]={ (facesContextClass!=null) ? facesContextClass : (facesContextClass=findClass("javax.faces.context.FacesContext")) };
            MethodBinding mb=FacesContext.getCurrentInstance().getApplication().createMethodBinding(preRender, parms);
            collector.setPreRender(mb);
        }
    }
    
    /**
     * Class references shared by all instances and set lazily; facesContextClass is filled by
     * setProperties.
     */
    static Class scriptCollectorTagClass,facesContextClass;
    
    public int doStartTag() throws JspException 
    {
        int result = 0;

        try 
        {
            result = super.doStartTag();
        } catch (JspException e) {
        	// Prints the trace, then rethrows the same exception unchanged.
        	e.printStackTrace();
            throw e;
        } catch (Throwable t) {
        	t.printStackTrace();
            // Other throwables are printed and then wrapped in a JspException.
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
        	e.printStackTrace();
            throw e;
        } catch (Throwable t) {
        	t.printStackTrace();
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

    /**
     * Returns the class for a name, or null after printing the stack trace when it is missing.
     */
    static Class findClass(String name) { 
       try { return (Class.forName(name)); } 
       catch (ClassNotFoundException e) { 
	e.printStackTrace();
	      return (null); } }
}
