package com.welvitor.common.faces.components;

/**
 * Holds client-side handler strings for grid events. Only the inherited stateString is saved, so
 * these handlers are not kept across a state restore.
 */
public class UIDataGrid extends BrowserFramework {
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
	 * Returns the same literal as COMPONENT_TYPE and COMPONENT_FAMILY.
	 */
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
}
