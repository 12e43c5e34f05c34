/*
 * Concrete BrowserFramework component whose only addition is the ClientBinder family.
 */
package com.welvitor.common.faces.components;

public class UIClientBinder extends BrowserFramework {
	private static final String COMPONENT_FAMILY = "com.welvitor.common.faces.ClientBinder";

	public String getFamily() {
		return "com.welvitor.common.faces.ClientBinder";
	}
}
