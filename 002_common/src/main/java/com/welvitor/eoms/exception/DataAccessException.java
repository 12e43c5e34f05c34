package com.welvitor.eoms.exception;

/**
 * A failed read or write of the work-order database.
 */
public class DataAccessException extends Exception {
	public DataAccessException(String message) {
		super(message);
	}

	public DataAccessException(String message, Throwable cause) {
		super(message, cause);
	}
}
