/*
 * Sets the "ClientData" renderer type on UIClientData and stores the superclass state inside a
 * one-element array.
 */
package com.welvitor.common.faces.components.html_extend;

import com.welvitor.common.faces.components.UIClientData;

import javax.faces.context.FacesContext;

public class HtmlClientData extends UIClientData 
{

	public static final String COMPONENT_TYPE = "com.welvitor.common.faces.ClientData.HtmlClientData";

	public HtmlClientData() {
		setRendererType("ClientData");
	}

	public Object saveState(FacesContext context) {
		Object savedState[] = new Object[1];
		savedState[0] = super.saveState(context);
		return savedState;
	}

	/**
	 * Expects the array that saveState built, reading the superclass state from element 0.
	 */
	public void restoreState(FacesContext context, Object state) {
		Object savedState[] = (Object[]) state;
		super.restoreState(context, savedState[0]);
	}
	
}
