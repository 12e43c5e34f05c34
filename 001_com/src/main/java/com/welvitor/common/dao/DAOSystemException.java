package com.welvitor.common.dao;

/**
 * A failure in the data access layer. Unchecked: static callers that declare nothing call
 * methods that throw it.
 */
public class DAOSystemException extends RuntimeException {
	public DAOSystemException(Throwable cause) {
		super(cause);
	}
}
