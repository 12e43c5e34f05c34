package com.welvitor.common.dao;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/**
 * The connections of one thread, one per database name, taken from the C3P0Connect pools on
 * first use with autoCommit off, and kept until allCloseConnection.
 */
public class ConnectionContext {
	private static ThreadLocal<ConnectionContext> context = new ThreadLocal<ConnectionContext>();
	private Map<String, Connection> connections;

	public ConnectionContext(Map<String, Connection> connections) {
		this.connections = connections;
	}

	public static void setContext(ConnectionContext c) {
		context.set(c);
	}

	public static ConnectionContext getContext() {
		return context.get();
	}

	public static boolean checkConnectionContext() {
		return context.get() != null;
	}

	public Connection getConnection(String dbName) throws SQLException {
		Connection conn = connections.get(dbName);
		if (conn == null) {
			conn = C3P0Connect.createConnection(dbName);
			conn.setAutoCommit(false);
			connections.put(dbName, conn);
		}
		return conn;
	}

	public void allCommit() throws SQLException {
		for (Connection conn : connections.values()) {
			conn.commit();
		}
	}

	public void allRollback() throws SQLException {
		for (Connection conn : connections.values()) {
			conn.rollback();
		}
	}

	/**
	 * Hands the connections back to their pools and forgets them, so the thread's next call
	 * takes fresh ones.
	 */
	public void allCloseConnection() throws SQLException {
		try {
			for (Connection conn : connections.values()) {
				conn.close();
			}
		} finally {
			connections.clear();
		}
	}
}
