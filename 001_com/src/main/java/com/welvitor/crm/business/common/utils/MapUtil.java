package com.welvitor.crm.business.common.utils;

import java.util.Map;

public class MapUtil {
	/**
	 * True for null and an empty map.
	 */
	public static boolean isEmpty(Map map) {
		return map == null || map.isEmpty();
	}
}
