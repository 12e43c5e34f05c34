package com.drarazo.ibss.framework;

/**
 * A failure of the framework: a key that cannot be generated, a statement that cannot be built.
 */
public class FrameException extends Exception {
	public FrameException(String message, Throwable cause) {
		super(message, cause);
	}
}
