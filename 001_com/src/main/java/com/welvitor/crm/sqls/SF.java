/*
 * Static lookups that make sure a module's SQL class is loaded, then read the named statement from
 * the one map shared by every Sqls subclass.
 */
package com.welvitor.crm.sqls;

/**
 * 功能：CRM框架 SQL语句建立工厂
 */
public class SF{

	/**
	 * 获取订单模块的SQL
	 * @param name
	 */
	public static String orderSql(String name){
		// Called only for its loading side effect; the returned instance is discarded, and getSql
		// returns null for an unknown name.
		SqlsFactory.getOSQLS();
		return Sqls.getSql(name);
	}
	
	public static String custSql(String name){
		SqlsFactory.getCSQLS();
		return Sqls.getSql(name);
	}
	
	public static String frameworkSql(String name){
		SqlsFactory.getFSQLS();
		return Sqls.getSql(name);
	}
	
	public static String sysSql(String name){
		SqlsFactory.getSSQLS();
		return Sqls.getSql(name);
	}
	
	public static String productSql(String name){
		SqlsFactory.getPSQLS();
		return Sqls.getSql(name);
	}
	
	public static String dynaSql(String clazz , String name){
		SqlsFactory.getDynaSQLS(clazz);
		return Sqls.getSql(name);
	}
}
