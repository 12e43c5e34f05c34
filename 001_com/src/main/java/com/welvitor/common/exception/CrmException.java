package com.welvitor.common.exception;

/**
 * An exception that carries a CrmError; its message is the error's, unless one is given.
 */
public class CrmException extends Exception {
	private CrmError error;

	public CrmException(CrmError error) {
		super(error.getErrorMsg());
		this.error = error;
	}

	public CrmException(CrmError error, Throwable cause) {
		super(error.getErrorMsg(), cause);
		this.error = error;
	}

	public CrmException(CrmError error, String msg) {
		super(msg);
		this.error = error;
	}
}
