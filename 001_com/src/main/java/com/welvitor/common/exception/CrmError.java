package com.welvitor.common.exception;

import java.io.Serializable;

/**
 * An error: its code, its message and its level.
 */
public class CrmError implements Serializable {
	private String errorCode;
	private String errorMsg;
	private int level;

	public CrmError(String errorCode, String errorMsg) {
		this.errorCode = errorCode;
		this.errorMsg = errorMsg;
		initialize(errorCode);
	}

	/**
	 * Fills in what the error's code implies; here nothing is looked up.
	 */
	protected void initialize(String errorCode) {
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setLevel(int level) {
		this.level = level;
	}
}
