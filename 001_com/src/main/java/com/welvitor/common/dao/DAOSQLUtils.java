package com.welvitor.common.dao;

public class DAOSQLUtils {
	/**
	 * The name under which SQL reaches a table; no owner prefix is configured, so it is the name
	 * itself.
	 */
	public static String getTableName(String tableName) {
		return tableName;
	}
}
