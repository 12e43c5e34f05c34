/*
 * BrowserFramework component with an order type and a module id; neither is written by the
 * inherited saveState, so neither is carried in the saved state.
 */
package com.welvitor.common.faces.components;

public class UIDynamicPage extends BrowserFramework {
	public static final String COMPONENT_TYPE = "com.welvitor.common.faces.UIDynamicPage";
	private static final String COMPONENT_FAMILY = "com.welvitor.common.faces.UIDynamicPage";
	private String ordertype;
	private String moduleId;

	public String getFamily() {
		return "com.welvitor.common.faces.UIDynamicPage";
	}

	public String getModuleId() {
		return this.moduleId;
	}

	public void setModuleId(String moduleId) {
		this.moduleId = moduleId;
	}

	public String getOrdertype() {
		return this.ordertype;
	}

	public void setOrdertype(String ordertype) {
		this.ordertype = ordertype;
	}
}
