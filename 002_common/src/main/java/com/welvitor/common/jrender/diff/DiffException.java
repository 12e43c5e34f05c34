/*
 * Checked exception for diff processing, with or without a message.
 */
package com.welvitor.common.jrender.diff;

public class DiffException extends Exception {
public DiffException() {
   super();
}

public DiffException(String message) {
   super(message);
}
}
