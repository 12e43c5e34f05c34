/*
 * Command component that, under the RowEdit renderer type, decodes itself and then decodes its
 * facets and children only when the nearest enclosing UIData is on the row stored in rowIndex. Any
 * other renderer type gets the standard UICommand decoding. rowIndex and rowParameters are set by
 * callers and are not saved with the state.
 */
package com.welvitor.common.faces.components;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.faces.component.UICommand;
import javax.faces.component.UIComponent;
import javax.faces.component.UIData;
import javax.faces.context.FacesContext;

public class UICommandEx extends UICommand {
	public static final String COMPONENT_FAMILY = "com.welvitor.common.faces.CommandEx";
	private transient Map rowParameters = null;
	private transient int rowIndex = -1;

	public int getRowIndex() {
		return this.rowIndex;
	}

	/**
	 * Returns a new HashMap copy, so callers can change it without touching the stored parameters;
	 * null when none were set.
	 */
	public Map getRowParameters() {
		if (this.rowParameters != null) {
			HashMap hm = new HashMap();
			hm.putAll(this.rowParameters);
			return hm;
		}
		return null;
	}

	public void setRowIndex(int rowIndex) {
		this.rowIndex = rowIndex;
	}

	/**
	 * Copies the entries into a map this component owns, reusing and clearing the old one; a null
	 * argument makes putAll throw NullPointerException after the clear.
	 */
	public void setRowParameters(Map rowParameters) {
		if (this.rowParameters == null)
			this.rowParameters = new HashMap();
		else
			this.rowParameters.clear();
		this.rowParameters.putAll(rowParameters);
	}

	public String getFamily() {
		return "com.welvitor.common.faces.CommandEx";
	}

	public void processDecodes(FacesContext context) {
		if (!"com.welvitor.common.faces.RowEdit".equals(getRendererType())) {
			super.processDecodes(context);
			return;
		}

		if (context == null) {
			throw new NullPointerException();
		}

		if (!isRendered()) {
			return;
		}
		// A failing decode switches the request to render response before the exception
		// propagates, so later lifecycle phases are skipped.
		try {
			decode(context);
		} catch (RuntimeException e) {
			context.renderResponse();
			throw e;
		}

		// The default of -1 means no row was set, so no child is decoded.
		if (getRowIndex() < 0) {
			return;
		}

		// Children are only decoded when the enclosing table is positioned on this command's row
		UIData uiData = findUIData(this);
		if ((uiData == null) || (uiData.getRowIndex() != getRowIndex())) {
			return;
		}

		Iterator kids = getFacetsAndChildren();
		while (kids.hasNext()) {
			UIComponent kid = (UIComponent) kids.next();
			kid.processDecodes(context);
		}
	}

	private static UIData findUIData(UIComponent component) {
		if (component == null) {
			return null;
		}
		if ((component instanceof UIData)) {
			return (UIData) component;
		}
		return findUIData(component.getParent());
	}
}
