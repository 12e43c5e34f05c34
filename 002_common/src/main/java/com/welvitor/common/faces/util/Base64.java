package com.welvitor.common.faces.util;

/**
 * Base64 text of binary content, as the file upload stores it in a String property.
 */
public class Base64 {

	/**
	 * The standard Base64 alphabet with padding and no line breaks.
	 */
	public static String encode(byte[] data) {
		return java.util.Base64.getEncoder().encodeToString(data);
	}
}
