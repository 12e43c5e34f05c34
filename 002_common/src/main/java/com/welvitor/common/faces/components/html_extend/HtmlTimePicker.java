package com.welvitor.common.faces.components.html_extend;

import com.welvitor.common.faces.components.UITimePicker;

import javax.faces.context.FacesContext;

public class HtmlTimePicker extends UITimePicker {
	
	 
	public static final String COMPONENT_TYPE = "com.welvitor.common.faces.component.html_extend.HtmlTimePicker";

	   public HtmlTimePicker(){
	        super();
	        setRendererType("TimePicker");
	    }
	  
	   public Object saveState(FacesContext _context) {
	       Object values[] = new Object[1];
	       values[0] = super.saveState(_context);
	      
	       return values;
	    }

	    public void restoreState(FacesContext _context, Object _state) {
	        Object values[] = (Object[]) _state;
	        super.restoreState(_context, values[0]);
	        
	    }
}
