/*
 * Holds hour, minute and second step sizes for a time picker component under its own component
 * family, exposed through plain getters and setters.
 */
package com.welvitor.common.faces.components;

import javax.faces.component.UIComponentBase;

public class UITimePicker extends UIComponentBase{
	
	/**
	 * All three increments start at 0 and live only in the instance, since no saveState override
	 * here stores them.
	 */
	private int hourIncrement;
	
	private int minuteIncrement;
	
	private int secondIncrement;
	
	private static final String COMPONENT_FAMILY = "com.welvitor.common.faces.TimePicker";

	/* (non-Javadoc)
	 * @see javax.faces.component.UIComponent#getFamily()
	 */
	public String getFamily() {
		return COMPONENT_FAMILY;
	}

	public int getHourIncrement() {
		return hourIncrement;
	}

	public int getMinuteIncrement() {
		return minuteIncrement;
	}

	public int getSecondIncrement() {
		return secondIncrement;
	}

	public void setHourIncrement(int i) {
		hourIncrement = i;
	}
	
	public void setMinuteIncrement(int i) {
		minuteIncrement = i;
	}
	
	public void setSecondIncrement(int i) {
		secondIncrement = i;
	}

}
