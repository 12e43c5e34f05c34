/*
 * Abstract base whose subclasses register SQL text under a name in one static map that getSql
 * reads.
 */
package com.welvitor.crm.sqls;

import com.welvitor.common.dao.DatabaseFunction;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 功能：CRM框架 SQL语句建立基类
 */
public abstract class Sqls {
	
	private static String currentTimeFunction = DatabaseFunction.current();
	
	/**
	 * Static, so every subclass writes into this one map and all modules share one key space.
	 */
	protected static Map<String,String> sqls = Collections.synchronizedMap(new HashMap<String,String>());
	
	public static String getSql(String name){
		return sqls.get(name);
	}
	
	public Sqls(){
	}
	
	/**
	 * Puts each field declared directly on clazz under its name, read from this instance; an
	 * access error is printed and stops the loop, keeping earlier entries.
	 */
	public Sqls(Class clazz){
		Field[] fields = clazz.getDeclaredFields();
		try {
			for(Field field:fields){
				sqls.put(field.getName(), (String)field.get(this));
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}
}
