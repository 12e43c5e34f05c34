/*
 * Tag handler for the DynamicPage component. It keeps the moduleId and orderType attributes and
 * copies both onto UIDynamicPage in setProperties, with no expression handling, so #{...} text
 * arrives as a literal string. The start and end tag calls defer to UIComponentTag and wrap any
 * failure other than a JspException in one.
 */
package com.welvitor.common.faces.taglib;

import com.welvitor.common.faces.components.UIDynamicPage;
import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentTag;
import javax.servlet.jsp.JspException;

public class DynamicPageTag extends javax.faces.webapp.UIComponentTag {
	
	private String moduleId ;  //零配置页面模块;
	private String orderType ; //订单类型;
	
	public String getModuleId() {
		return moduleId;
	}


	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}


	public String getOrderType() {
		return orderType;
	}


	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}


	public String getComponentType(){
		return "com.welvitor.common.faces.UIDynamicPage";
		
	}

	
	public String getRendererType(){
		
		return "DynamicPage";
		
	}
	protected void setProperties(UIComponent component) {
        super.setProperties(component);
        UIDynamicPage page = (UIDynamicPage) component;
        // Both values are passed as plain strings, and also when they are null.
        page.setModuleId(moduleId);
        page.setOrdertype(orderType);
    }
    

    /**
     * Looks up a class by name, printing the stack trace and returning null when it is not found.
     */
    static Class findClass(String name) { 
       try { return (Class.forName(name)); } 
       catch (ClassNotFoundException e) { 
	e.printStackTrace();
	      return (null); } }




	
    public int doStartTag() throws JspException {
        int result = 0;

        try {
            result = super.doStartTag();
        } catch (JspException e) {
            throw e;
        } catch (Throwable t) {
            // Converts runtime errors into the JspException that the tag contract allows.
            throw new JspException(t);
        }

        return result;
    }


    public int doEndTag() throws JspException {
        int result = 0;

        try {
            result = super.doEndTag();
        } catch (JspException e) {
            throw e;
        } catch (Throwable t) {
            throw new JspException(t);
        }

        return result;
    }

    public String getDebugString() {
        // Debug text naming the component id and this handler's class.
        String ret = "id: " + getId() +
           " class: " + this.getClass().getName();
        return ret;
    }

}
