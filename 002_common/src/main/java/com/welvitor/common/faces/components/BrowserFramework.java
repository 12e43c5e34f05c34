/*
 * Abstract base component that holds a model name, a local value, a state string, a client
 * ValueBinding and a BaseEmitter for subclasses to use. getValue prefers the local value over the
 * "value" binding. saveState and restoreState carry three of these fields in a four-slot array,
 * which subclasses nest in their own slot 0.
 */
package com.welvitor.common.faces.components;

import com.welvitor.common.jrender.emitter.BaseEmitter;

import javax.faces.component.UIComponentBase;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

public abstract class BrowserFramework extends UIComponentBase {
	private String modelName;
	private Object value;
	private String stateString;
	private ValueBinding clientBinding;
	private BaseEmitter modelemiter;

	public String getModelName() {
		return this.modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public String getStateString() {
		return this.stateString;
	}

	public void setStateString(String stateString) {
		this.stateString = stateString;
	}

	/**
	 * Returns the local value when one is set; otherwise it evaluates the "value" binding against
	 * the current FacesContext, and it gives null when there is neither.
	 */
	public Object getValue() {
		if (this.value != null) {
			return this.value;
		}
		javax.faces.el.ValueBinding vb = getValueBinding("value");
		if (vb != null) {
			return vb.getValue(getFacesContext());
		}
		return null;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public BaseEmitter getModelemiter() {
		return this.modelemiter;
	}

	public void setModelemiter(BaseEmitter modelemiter) {
		this.modelemiter = modelemiter;
	}

	public ValueBinding getClientBinding() {
		return this.clientBinding;
	}

	public void setClientBinding(ValueBinding clientBinding) {
		this.clientBinding = clientBinding;
	}

	/**
	 * stateString, modelName and the local value are saved; clientBinding and modelemiter start
	 * empty again after a restore.
	 */
	public Object saveState(FacesContext context) {
		Object[] values = new Object[4];
		values[0] = super.saveState(context);
		values[1] = this.stateString;
		values[2] = this.modelName;
		values[3] = this.value;
		return values;
	}

	/**
	 * Shorter arrays are accepted: with two or three slots only stateString is read, and only an
	 * exact four-slot array restores modelName and value. A null in slot 1 leaves the current
	 * stateString as it is instead of clearing it.
	 */
	public void restoreState(FacesContext context, Object state) {
		Object[] values = (Object[]) state;
		super.restoreState(context, values[0]);
		if ((values.length >= 2) && (values[1] != null))
			this.stateString = ((String) values[1]);
		if (values.length == 4) {
			this.modelName = (String) values[2];
			this.value = values[3];
		}
	}
}
