/*
 * Sets the "ClientBinder" renderer type on UIClientBinder and wraps the superclass state in a
 * one-element array when saving.
 */
package com.welvitor.common.faces.components.html_extend;

import com.welvitor.common.faces.components.UIClientBinder;

import javax.faces.context.FacesContext;

public class HtmlClientBinder extends UIClientBinder {

	public static final String COMPONENT_TYPE = "com.welvitor.common.faces.ClientBinder.HtmlClientBinder";

	public HtmlClientBinder() {
		setRendererType("ClientBinder");
	}

	/**
	 * saveState and restoreState must agree on this shape: element 0 holds the superclass state.
	 */
	public Object saveState(FacesContext context) {
		Object savedState[] = new Object[1];
		savedState[0] = super.saveState(context);
		return savedState;
	}

	public void restoreState(FacesContext context, Object state) {
		Object savedState[] = (Object[]) state;
		super.restoreState(context, savedState[0]);
	}
}
