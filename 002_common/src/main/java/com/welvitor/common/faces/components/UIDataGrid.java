/*
 * Grid component on the BrowserFramework base that is built with the DataGrid renderer type and
 * stores eight client handler strings. The strings are only kept and returned here, and saveState
 * and restoreState carry them across requests next to the inherited state.
 */
package com.welvitor.common.faces.components;

import javax.faces.context.FacesContext;

/**
 * Holds client-side handler strings for grid events. They are saved with the inherited
 * stateString, so they are kept across a state restore.
 */
public class UIDataGrid extends BrowserFramework {
	/**
	 * Component type and family use the same string.
	 */
	public static final String COMPONENT_TYPE = "cn.ccb.xmdc.faces.UIDataGrid";
	private static final String COMPONENT_FAMILY = "cn.ccb.xmdc.faces.UIDataGrid";
	private String onhighlight;
	private String onselect;
	private String onunselect;
	private String onpage;
	private String onsort;
	private String onfilter;
	private String onselectall;
	private String onunselectall;

	/**
	 * Set in the constructor so each new grid uses the DataGrid renderer unless a later
	 * setRendererType call changes it.
	 */
	public UIDataGrid() {
		setRendererType("DataGrid");
	}

	public String getFamily() {
		return "cn.ccb.xmdc.faces.UIDataGrid";
	}

	public String getOnfilter() {
		return this.onfilter;
	}

	public void setOnfilter(String onfilter) {
		this.onfilter = onfilter;
	}

	public String getOnhighlight() {
		return this.onhighlight;
	}

	public void setOnhighlight(String onhighlight) {
		this.onhighlight = onhighlight;
	}

	public String getOnpage() {
		return this.onpage;
	}

	public void setOnpage(String onpage) {
		this.onpage = onpage;
	}

	public String getOnselect() {
		return this.onselect;
	}

	public void setOnselect(String onselect) {
		this.onselect = onselect;
	}

	public String getOnselectall() {
		return this.onselectall;
	}

	public void setOnselectall(String onselectall) {
		this.onselectall = onselectall;
	}

	public String getOnsort() {
		return this.onsort;
	}

	public void setOnsort(String onsort) {
		this.onsort = onsort;
	}

	public String getOnunselect() {
		return this.onunselect;
	}

	public void setOnunselect(String onunselect) {
		this.onunselect = onunselect;
	}

	public String getOnunselectall() {
		return this.onunselectall;
	}

	public void setOnunselectall(String onunselectall) {
		this.onunselectall = onunselectall;
	}

	/**
	 * Slot 0 nests the BrowserFramework state array and slots 1 to 8 hold the handlers in a fixed
	 * order. restoreState reads the same indexes, so adding a handler needs a larger array and
	 * matching lines in both methods.
	 */
	public Object saveState(FacesContext context) {
		Object[] values = new Object[9];
		values[0] = super.saveState(context);
		values[1] = this.onhighlight;
		values[2] = this.onselect;
		values[3] = this.onunselect;
		values[4] = this.onpage;
		values[5] = this.onsort;
		values[6] = this.onfilter;
		values[7] = this.onselectall;
		values[8] = this.onunselectall;
		return values;
	}

	/**
	 * Expects the nine-slot array from saveState and has no length check; a null slot sets the
	 * matching handler to null.
	 */
	public void restoreState(FacesContext context, Object state) {
		Object[] values = (Object[]) state;
		super.restoreState(context, values[0]);
		this.onhighlight = (String) values[1];
		this.onselect = (String) values[2];
		this.onunselect = (String) values[3];
		this.onpage = (String) values[4];
		this.onsort = (String) values[5];
		this.onfilter = (String) values[6];
		this.onselectall = (String) values[7];
		this.onunselectall = (String) values[8];
	}
}
