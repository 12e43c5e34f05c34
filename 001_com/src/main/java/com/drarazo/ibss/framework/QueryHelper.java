package com.drarazo.ibss.framework;

public class QueryHelper {
	/**
	 * The most rows a list should hold, the DB_GET_LIST_MAX_NUM parameter.
	 */
	public static int MAX_SIZE = CrmParamsHelper.getDB_GET_LIST_MAX_NUM();
}
