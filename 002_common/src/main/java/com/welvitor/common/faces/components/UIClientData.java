package com.welvitor.common.faces.components;

import com.welvitor.common.jrender.diff.DiffProcessor;

import javax.faces.component.UICommand;

/**
 * UICommand's own state saving does not include diffStr, modelName or diffedObjectsLists, so they
 * do not survive a state restore.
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

	public DiffProcessor.DiffedObjectsLists getDiffedObjectsLists() {
		return this.diffedObjectsLists;
	}

	public void setDiffedObjectsLists(DiffProcessor.DiffedObjectsLists diffedObjectsLists) {
		this.diffedObjectsLists = diffedObjectsLists;
	}
}
