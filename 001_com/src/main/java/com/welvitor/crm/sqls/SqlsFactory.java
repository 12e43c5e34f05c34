/*
 * Picks the SQL set for the configured database and returns its singleton, or for getDynaSQLS
 * loads a named class by reflection and caches one instance per class name.
 */
package com.welvitor.crm.sqls;

import com.welvitor.common.util.CrmParamsConfig;

import java.util.concurrent.ConcurrentHashMap;

/**
 *
 * 功能：CRM框架 SQL语句建立工厂
 */
public class SqlsFactory { 
	
	/**
	 * Read once when the class initializes; a later change to the DATABASE_TYPE parameter has no
	 * effect here.
	 */
	private static String databaseType = CrmParamsConfig.getInstance().getParamValue("DATABASE_TYPE");
	
	private static ConcurrentHashMap<String,Sqls> slqsMap = new ConcurrentHashMap<String,Sqls>(); //存储实例引用
	
	public static Sqls getOSQLS(){
		Sqls sqls = null;
		// Exact, case-sensitive match; any other value, including null, leaves the result null and
		// loads no SQL class.
		if("ORACLE".equals(databaseType)){
			sqls = O_SQLS.getInstance();
		}else if("INFORMIX".equals(databaseType)){
			sqls = O_SQLS_INFORMIX.getInstance();
		}
		return sqls;
	}
	
	public static Sqls getCSQLS(){
		Sqls sqls = null;
		if("ORACLE".equals(databaseType)){
		}else if("INFORMIX".equals(databaseType)){
		}
		return sqls;
	}
	
	public static Sqls getSSQLS(){
		Sqls sqls = null;
		if("ORACLE".equals(databaseType)){
			sqls = S_SQLS.getInstance();
		}else if("INFORMIX".equals(databaseType)){
			sqls = S_SQLS_INFORMIX.getInstance();
		}
		return sqls;
	}
	
	public static Sqls getPSQLS(){
		Sqls sqls = null;
		if("ORACLE".equals(databaseType)){
		}else if("INFORMIX".equals(databaseType)){
		}
		return sqls;
	}
	
	public static Sqls getFSQLS(){
		Sqls sqls = null;
		if("ORACLE".equals(databaseType)){
			sqls = F_SQLS.getInstance();
		}else if("INFORMIX".equals(databaseType)){
			sqls = F_SQLS_INFORMIX.getInstance();
		}
		return sqls;
	}
	
	public static Sqls getDynaSQLS(String dynaClazz){
		Sqls sqls = null;
		if("ORACLE".equals(databaseType)){
		}else if("INFORMIX".equals(databaseType)){
			// For example "com.x.Foo" becomes "com.x.Foo_INFORMIX", which is also the cache key.
			dynaClazz += "_INFORMIX";
		}
		sqls = slqsMap.get(dynaClazz);
		if(null == sqls){
			// Double-checked: the second get inside the lock stops two threads from both
			// instantiating the class. On failure nothing is cached, so the next call tries again.
			synchronized (SqlsFactory.class) {
				sqls = slqsMap.get(dynaClazz);
				if(null == sqls){
					try {
						Class clazz = Thread.currentThread().getContextClassLoader().loadClass(dynaClazz);
						sqls = (Sqls)clazz.newInstance();
						slqsMap.put(dynaClazz, sqls);
					} catch (Exception e) {
						e.printStackTrace();
						throw new RuntimeException(e);
					}
				}
			}
		}
		sqls = slqsMap.get(dynaClazz);
		return sqls;
	}
}
