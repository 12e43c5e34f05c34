/*
 * UICommand that carries a model name, a diff string and DiffProcessor diff lists for callers to
 * set and read.
 */
package com.welvitor.common.faces.components;

import com.welvitor.common.jrender.diff.DiffProcessor;

import javax.faces.component.UICommand;
import javax.faces.context.FacesContext;

/**
 * modelName is saved with the component's state; diffStr and diffedObjectsLists belong to one
 * request and are not saved.
 */
public class UIClientData extends UICommand {
	private static final String COMPONENT_FAMILY = "com.welvitor.common.faces.ClientData";
	private String diffStr;
	private String modelName;
	private DiffProcessor.DiffedObjectsLists diffedObjectsLists;

	public String getFamily() {
		return "com.welvitor.common.faces.ClientData";
	}

	public String getDiffStr() {
		return this.diffStr;
	}

	public void setDiffStr(String diffStr) {
		this.diffStr = diffStr;
	}

	public String getModelName() {
		return this.modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	/**
	 * Slot 0 holds the UICommand state and slot 1 the model name; restoreState reads the same two
	 * indexes, so both methods must change together.
	 */
	public Object saveState(FacesContext context) {
		return new Object[] { super.saveState(context), this.modelName };
	}

	public void restoreState(FacesContext context, Object state) {
		Object[] values = (Object[]) state;
		super.restoreState(context, values[0]);
		// A saved null restores as null and overwrites any model name set before the restore.
		this.modelName = (String) values[1];
	}

	public DiffProcessor.DiffedObjectsLists getDiffedObjectsLists() {
		return this.diffedObjectsLists;
	}

	public void setDiffedObjectsLists(DiffProcessor.DiffedObjectsLists diffedObjectsLists) {
		this.diffedObjectsLists = diffedObjectsLists;
	}
}
