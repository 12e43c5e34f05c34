package com.welvitor.crm.sqls;

import java.lang.reflect.Field;
import java.util.Map;

public class SqlUtil {
	/**
	 * Puts each SQL field that clazz declares, read from sqlsObj, into sqls under the field's name.
	 */
	public static void initSqls(Class clazz, Sqls sqlsObj, Map<String, String> sqls) {
		try {
			for (Field field : clazz.getDeclaredFields()) {
				field.setAccessible(true);
				sqls.put(field.getName(), (String) field.get(sqlsObj));
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
}
