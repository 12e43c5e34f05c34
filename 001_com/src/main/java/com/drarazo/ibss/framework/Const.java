package com.drarazo.ibss.framework;

import java.util.Map;

/**
 * Reading values out of parameter maps.
 */
public class Const {
	/**
	 * The value under key as a String: "" when it is missing or null.
	 */
	public static String getStrValue(Map map, String key) {
		Object value = map.get(key);
		return value == null ? "" : value.toString();
	}
}
