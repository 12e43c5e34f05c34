/*
 * Builds and caches one C3P0 pooled data source per database name from CrmParamsConfig settings,
 * and hands out connections from it. createConnection looks up the name in dsMap while holding a
 * lock on that map. It calls getDataSource only on the first request for a name, then borrows a
 * connection outside the lock. destroyDataSource shuts down every cached pool and empties the map,
 * so a later createConnection builds a fresh pool.
 */
package com.welvitor.common.dao;

import com.mchange.v2.c3p0.DataSources;
import com.mchange.v2.c3p0.PoolConfig;
import com.welvitor.common.util.CrmParamsConfig;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.sql.DataSource;

public class C3P0Connect {
	private static DataSource ds = null; //定义数据源的引用
	private static int minPoolSize = 1;//连接池中连接初始值
	private static int acquireIncrement = 1;//连接池中连接递增增加数
	private static Map dsMap = new HashMap();

	/**
	 * getDataSource
	 * 
	 * @return DataSource
	 */
	public static DataSource getDataSource(String dbName)
			throws SQLException {
		String driver = CrmParamsConfig.getInstance().getParamValue(dbName
				+ "_Driver");
		String url = CrmParamsConfig.getInstance()
				.getParamValue(dbName + "_DBUrl");
		String user = CrmParamsConfig.getInstance().getParamValue(dbName
				+ "_DBUser");
		String pass = CrmParamsConfig.getInstance()
				.getParamValue(dbName  + "_DBPwd");
		// Each numeric setting must be an integer once trimmed; otherwise parseInt throws
		// NumberFormatException, which is not a SQLException.
		int maxPoolSize = Integer.parseInt(CrmParamsConfig.getInstance()
				.getParamValue(dbName + "_maxPoolSize").trim());
		int maxStatements = Integer.parseInt(CrmParamsConfig.getInstance()
				.getParamValue(dbName + "_maxStatements").trim());
		int idleTestPeriod = Integer.parseInt(CrmParamsConfig.getInstance()
				.getParamValue(dbName + "_idleTestPeriod").trim());

		int maxIdleTime = Integer.parseInt(CrmParamsConfig.getInstance()
				.getParamValue(dbName + "_maxidletime").trim());
		try {
			 // Loading the class lets the driver register itself before the pool opens
			 // connections; a missing class surfaces as a SQLException.
			 Class.forName(driver);
		} catch (ClassNotFoundException e) {
			 throw new SQLException("JDBC driver not found: " + driver, e);
		}
		PoolConfig pcfg = new PoolConfig();//配置连接池
		pcfg.setInitialPoolSize(minPoolSize);
		pcfg.setMinPoolSize(minPoolSize);
		pcfg.setMaxPoolSize(maxPoolSize);
		pcfg.setAcquireIncrement(acquireIncrement);
		pcfg.setMaxIdleTime(maxIdleTime);
		pcfg.setMaxStatements(maxStatements);
		pcfg.setIdleConnectionTestPeriod(idleTestPeriod);
		// Each connection is checked with the test query when it is returned to the pool.
		pcfg.setTestConnectionOnCheckin(true);
		pcfg.setPreferredTestQuery("select 1 from dual");

		DataSource unpooled = DataSources.unpooledDataSource(url, user, pass);
		return DataSources.pooledDataSource(unpooled, pcfg);

	}

	public static void destroyDataSource() throws SQLException {

		Iterator iter = dsMap.keySet().iterator();
		while (iter.hasNext()) {
			DataSource ds = (DataSource) dsMap.get(iter.next());
			DataSources.destroy(ds);
		}
		dsMap.clear();

	}

	/**
	 * 
	 * 
	 * @return Connection
	 */
	public static Connection createConnection(String dbName)
			throws SQLException {
		DataSource ds;
		// Holding the lock across check and put keeps two concurrent first requests for one name
		// from building two pools.
		synchronized (dsMap) {
			if (dsMap.containsKey(dbName)) {
				ds = (DataSource) dsMap.get(dbName);
			} else {
				ds = getDataSource(dbName);
				dsMap.put(dbName, ds);
			}
		}

		return ds.getConnection();
	}


}
