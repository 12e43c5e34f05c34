package com.welvitor.common.util;

public class StringUtils {
	/**
	 * The bitwise xor of two decimal state fields, as two digits: xor("01", "11") gives "10".
	 * Each bit of a field is one stop flag, so this sets the flags of b that a lacks and clears
	 * those it has.
	 */
	public static String xor(String a, String b) {
		return String.format("%02d", Integer.parseInt(a) ^ Integer.parseInt(b));
	}
}
