package com.welvitor.crm.business.common.utils;

import java.util.List;

public class ListUtil {
	/**
	 * True for null and an empty list.
	 */
	public static boolean isEmpty(List list) {
		return list == null || list.isEmpty();
	}
}
