package com.drarazo.ibss.framework;

/**
 * A failure of the framework: a key that cannot be generated, a service that is not defined.
 */
public class FrameException extends Exception {
	public FrameException(String message) {
		super(message);
	}

	public FrameException(String message, Throwable cause) {
		super(message, cause);
	}
}
