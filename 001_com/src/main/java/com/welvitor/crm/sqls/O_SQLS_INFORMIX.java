/*
 * Builds one shared Informix SQL set on the first getInstance call, then looks for an optional
 * O_SQLS_INFORMIX_LOCAL class and passes it the same static map afterwards.
 */
package com.welvitor.crm.sqls;

import java.util.Map;

/**
 * 功能：CRM框架 SQL语句建立基类
 */
public class O_SQLS_INFORMIX extends Sqls {
	
	static class SingletonHolder {
		/**
		 * Declared before the static block, so the constructor's base pass always runs before the
		 * _LOCAL pass.
		 */
		static Sqls sqlsManager = new O_SQLS_INFORMIX();
		static {
			// 创建干扰sqls
			try {
				Map<String,String> mysqls = Sqls.sqls;
				Class o_sql_local_class = Class.forName(sqlsManager.getClass().getName() + "_LOCAL");
				Sqls o_sql_local = (Sqls)o_sql_local_class.newInstance();
				SqlUtil.initSqls(o_sql_local_class, o_sql_local, mysqls);
			} catch (ClassNotFoundException ex) {
				// No _LOCAL overrides are deployed; the base SQL stays in use.
			} catch (Exception ex) {
				throw new RuntimeException(ex);
			}
		}
	}

	public static Sqls getInstance() {
		return SingletonHolder.sqlsManager;
	}
	
	private O_SQLS_INFORMIX() {
		SqlUtil.initSqls(O_SQLS_INFORMIX.class,this,sqls);
	}

}
