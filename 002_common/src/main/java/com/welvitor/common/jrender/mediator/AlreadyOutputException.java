package com.welvitor.common.jrender.mediator;

/**
 * Thrown when output has already been written to the response.
 */
public class AlreadyOutputException extends Exception{
  public static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n(c) Copyright Example Vendor 2003.\nAll Rights Reserved.";

  /**
   * Creates the exception without a message, so getMessage() then returns null.
   */
  public AlreadyOutputException() {
    super();
  }

  public AlreadyOutputException(String s) {
    super(s);
  }
}
