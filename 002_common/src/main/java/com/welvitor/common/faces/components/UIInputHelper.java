/*
 * Input component with the InputHelper family that carries a BaseEmitter reference, which is not
 * part of its saved state.
 */
package com.welvitor.common.faces.components;

import com.welvitor.common.jrender.emitter.BaseEmitter;

import javax.faces.component.UIInput;

public class UIInputHelper extends UIInput {
	private BaseEmitter modelemiter;
	public static final String COMPONENT_FAMILY = "com.welvitor.common.faces.InputHelper";
	static Class uiInputHelperClass;

	public String getFamily() {
		return "com.welvitor.common.faces.InputHelper";
	}

	/**
	 * Loads this class by name on first use and caches it in a static field; if loading fails,
	 * loadClass prints the error and returns null.
	 */
	public String getComponentType() {
		Class clazz = uiInputHelperClass != null ? uiInputHelperClass
				: (uiInputHelperClass = loadClass("com.welvitor.common.faces.components.UIInputHelper"));
		return clazz.getName();
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException cnfe) {
			System.out.println(new StringBuffer().append("Class for").append(className).append("Not Found").toString());
			cnfe.printStackTrace();
		}
		return null;
	}

	public BaseEmitter getModelemiter() {
		return this.modelemiter;
	}

	public void setModelemiter(BaseEmitter modelemiter) {
		this.modelemiter = modelemiter;
	}
}
