package com.welvitor.common.faces.components.model;

import java.io.Serializable;

/**
 * The layout of one field of the dynamic form page.
 */
public class ViewModel implements Serializable {
	/** 1 when the field must be filled. */
	private int isMust;

	public int getIsMust() {
		return this.isMust;
	}

	public void setIsMust(int isMust) {
		this.isMust = isMust;
	}
}
