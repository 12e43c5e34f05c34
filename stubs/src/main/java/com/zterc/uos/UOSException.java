/*
 * Stand-in for the staff/organisation service's checked exception (com.zterc.uos), which no
 * registry serves.
 */
package com.zterc.uos;

public class UOSException extends Exception {
	public UOSException(String message, Throwable cause) {
		super(message, cause);
	}
}
