/*
 * Tag handler that builds a FileProp component with a null renderer type. It copies name as given,
 * and value either as a value binding or as a literal.
 */
package com.welvitor.common.faces.taglib;

import com.welvitor.common.faces.components.UIFileProp;

import javax.faces.application.Application;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;
import javax.faces.webapp.UIComponentTag;

public class FilePropTag extends UIComponentTag {
    private String name;
    private String value;
    
    public void setName(String name) {
	this.name=name;
    }
    public void setValue(String value) {
	this.value=value;
    }
    public String getRendererType() 
    {
	// A null renderer type leaves rendering to the component itself.
	return(null);
    }

    public String getComponentType() 
    {
	return("com.welvitor.common.faces.FileProp");
    }
    
    protected void setProperties(UIComponent component) {
        super.setProperties(component);
        UIFileProp attachment_property=(UIFileProp)component;
        
        // Passed unconditionally, so it is null when the attribute is omitted.
        attachment_property.setName(name);
        if(value!=null) {
            if(isValueReference(value)) {//value is binding
                FacesContext context = FacesContext.getCurrentInstance();
		Application app = context.getApplication();
		// The binding is created through the current Application, so setProperties needs an active
		// FacesContext.
		ValueBinding vb = app.createValueBinding(value);
                attachment_property.setValueBinding("value",vb);
            } else {//a string constant value
                attachment_property.setValue(value);
            }
            
            
        }                
    }
}
