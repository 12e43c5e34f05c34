/*
 * Grid column component that stores an attribute name and a Converter and exposes them through
 * ValueHolder.
 */
package com.welvitor.common.faces.components;

import javax.faces.component.ValueHolder;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * attributeName and converter are saved with the component state.
 */
public class UIDataGridCol extends BrowserFramework implements ValueHolder {
	private static final String COMPONENT_FAMILY = "cn.ccb.xmdc.faces.UIDataGridCol";
	private String attributeName;
	private Converter converter;

	public String getFamily() {
		return "cn.ccb.xmdc.faces.UIDataGridCol";
	}

	/**
	 * Always null, so ValueHolder callers see no local value even when setValue from
	 * BrowserFramework stored one; getValue still returns that value.
	 */
	public Object getLocalValue() {
		return null;
	}

	public String getAttributeName() {
		return this.attributeName;
	}

	public void setAttributeName(String attributeName) {
		this.attributeName = attributeName;
	}

	public Converter getConverter() {
		return this.converter;
	}

	public void setConverter(Converter converter) {
		this.converter = converter;
	}

	/**
	 * saveAttachedState stores the converter so that restoreAttachedState can rebuild it,
	 * including its own state when it is a StateHolder; a null converter restores as null.
	 */
	public Object saveState(FacesContext context) {
		Object[] values = new Object[3];
		values[0] = super.saveState(context);
		values[1] = this.attributeName;
		values[2] = saveAttachedState(context, this.converter);
		return values;
	}

	public void restoreState(FacesContext context, Object state) {
		Object[] values = (Object[]) state;
		super.restoreState(context, values[0]);
		this.attributeName = (String) values[1];
		this.converter = (Converter) restoreAttachedState(context, values[2]);
	}
}
