/*
 * Maps case-insensitive yes/no spellings (Y/N, 1/0, TRUE/FALSE) to shared Boolean constants or to
 * the strings "true" and "false", and returns null for anything else.
 */
package com.welvitor.common.jrender.mediator.ecore;

public class EnumBoolean {
	protected static Boolean _TRUE = new Boolean(true);

	protected static Boolean _FALSE = new Boolean(false);

	protected EnumBoolean() {
	}

	public static Boolean getType(String value) {
		// A null value throws here. Matching happens after upper-casing, so "yes" is not accepted.
		String tval = value.toUpperCase();
		/*
		 * generalize "True", "1", "Y", "true", etc to _TRUE
		 */
		if (tval.equals("Y") || tval.equals("1") || tval.equals("TRUE")) {
			return _TRUE;
		} else if (tval.equals("N") || tval.equals("0")
				|| tval.equals("FALSE")) {
			return _FALSE;
		} else {
			return null;
		}
	}

	public static String getValue(String value) {
		String tval = value.toUpperCase();
		/*
		 * generalize "True", "1", "Y", "true", etc to "true"
		 */
		if (tval.equals("Y") || tval.equals("1") || tval.equals("TRUE")) {
			return "true";
		} else if (tval.equals("N") || tval.equals("0")
				|| tval.equals("FALSE")) {
			return "false";
		} else {
			return null;
		}
	}
}
