package com.welvitor.common.dao;

import com.welvitor.common.util.CrmParamsConfig;

/**
 * SQL text of database functions, for the configured DATABASE_TYPE.
 */
public class DatabaseFunction {
	/**
	 * The current time: "current" on INFORMIX, "sysdate" otherwise.
	 */
	public static String current() {
		return "INFORMIX".equalsIgnoreCase(CrmParamsConfig.getInstance().getParamValue("DATABASE_TYPE"))
				? "current" : "sysdate";
	}
}
