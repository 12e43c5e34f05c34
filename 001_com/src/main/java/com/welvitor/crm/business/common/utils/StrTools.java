/*
 * Emptiness tests on strings that accept null.
 */
package com.welvitor.crm.business.common.utils;

public class StrTools {
	/**
	 * True for null and "".
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * Whitespace-only strings count as not empty.
	 */
	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}
}
