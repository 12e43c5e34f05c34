package com.welvitor.common.faces.components.model;

import java.io.Serializable;
import java.util.List;

/**
 * The layout of one field of the dynamic form page: its row and cell, label, cell kind
 * (componentId C01..C12), width in percent, textarea rows (height), required mark, default and
 * actions (Maps {actionCode, actionContent}).
 */
public class ViewModel implements Serializable {
	private static final long serialVersionUID = 1L;
	private int rowIndex;
	private int cellIndex;
	private String defaultValue;
	private String attrName;
	private String attrId;
	/** The sixth argument of the full constructor (1 on the result page); nothing reads it. */
	private int isShow;
	/** 1 when the field must be filled. */
	private int isMust;
	private int width;
	private int height;
	private String componentId;
	private List actionList;

	public ViewModel() {
	}

	public ViewModel(int rowIndex, int cellIndex, String defaultValue, String attrName, String attrId, int isShow,
			int isMust, int width, int height, String componentId, List actionList) {
		this.rowIndex = rowIndex;
		this.cellIndex = cellIndex;
		this.defaultValue = defaultValue;
		this.attrName = attrName;
		this.attrId = attrId;
		this.isShow = isShow;
		this.isMust = isMust;
		this.width = width;
		this.height = height;
		this.componentId = componentId;
		this.actionList = actionList;
	}

	public int getRowIndex() {
		return rowIndex;
	}

	public void setRowIndex(int rowIndex) {
		this.rowIndex = rowIndex;
	}

	public int getCellIndex() {
		return cellIndex;
	}

	public void setCellIndex(int cellIndex) {
		this.cellIndex = cellIndex;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public String getAttrName() {
		return attrName;
	}

	public void setAttrName(String attrName) {
		this.attrName = attrName;
	}

	public String getAttrId() {
		return attrId;
	}

	public void setAttrId(String attrId) {
		this.attrId = attrId;
	}

	public int getIsMust() {
		return isMust;
	}

	public void setIsMust(int isMust) {
		this.isMust = isMust;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public String getComponentId() {
		return componentId;
	}

	public void setComponentId(String componentId) {
		this.componentId = componentId;
	}

	public List getActionList() {
		return actionList;
	}

	public void setActionList(List actionList) {
		this.actionList = actionList;
	}
}
