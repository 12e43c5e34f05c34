/*
 * Time-picker component that sets the "TimePicker" renderer type and saves the hour, minute and
 * second increments next to the superclass state.
 */
package com.welvitor.common.faces.components.html_extend;

import com.welvitor.common.faces.components.UITimePicker;

import javax.faces.context.FacesContext;

public class HtmlTimePicker extends UITimePicker {
	
	 
	public static final String COMPONENT_TYPE = "com.welvitor.common.faces.component.html_extend.HtmlTimePicker";

	   public HtmlTimePicker(){
	        super();
	        setRendererType("TimePicker");
	    }
	  
	   /**
	    * The increments are read through the inherited getters and boxed as Integer in slots 1 to
	    * 3; restoreState unboxes them in the same order and passes them back through the setters.
	    */
	   public Object saveState(FacesContext _context) {
	       Object values[] = new Object[4];
	       values[0] = super.saveState(_context);
	       values[1] = new Integer(getHourIncrement());
	       values[2] = new Integer(getMinuteIncrement());
	       values[3] = new Integer(getSecondIncrement());
	       return values;
	    }

	    public void restoreState(FacesContext _context, Object _state) {
	        Object values[] = (Object[]) _state;
	        super.restoreState(_context, values[0]);
	        setHourIncrement(((Integer) values[1]).intValue());
	        setMinuteIncrement(((Integer) values[2]).intValue());
	        setSecondIncrement(((Integer) values[3]).intValue());
	    }
}
