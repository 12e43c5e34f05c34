package com.drarazo.ibss.util;

public class GlobalNames {
	/**
	 * Set true by CrmParamsConfig once the parameters are loaded.
	 */
	public static boolean CONFIG_LOADED = false;
}
