package com.drarazo.ibss.framework;

import java.util.Map;

/**
 * Reading values out of a service call's parameter map.
 */
public class Const {
	/**
	 * The parameter map of the call, its "PARAMETER" value.
	 */
	public static Map getParam(DynamicDict dict) {
		return (Map) dict.getValueByName("PARAMETER");
	}

	/**
	 * The value under key as a String: "" when it is missing or null.
	 */
	public static String getStrValue(Map map, String key) {
		Object value = map.get(key);
		return value == null ? "" : value.toString();
	}

	/**
	 * True when the map holds a value under key that is not empty.
	 */
	public static boolean containStrValue(Map map, String key) {
		return getStrValue(map, key).length() > 0;
	}

	public static int getPageSize(Map map) {
		return Integer.parseInt(getStrValue(map, "pageSize"));
	}

	public static int getPageIndex(Map map) {
		return Integer.parseInt(getStrValue(map, "pageIndex"));
	}
}
