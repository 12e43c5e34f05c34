package com.welvitor.common.dao;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DAOUtils {
	/**
	 * A "yyyy-MM-dd HH:mm:ss" value as a Timestamp; null stays null.
	 */
	public static Timestamp parseDateTime(Object value) {
		return value == null ? null : Timestamp.valueOf(value.toString());
	}

	/**
	 * sql prepared on the thread's connection to dbName, with params bound in order.
	 */
	public static PreparedStatement prepare(String dbName, String sql, List params) throws SQLException {
		PreparedStatement ps = ConnectionContext.getContext().getConnection(dbName).prepareStatement(sql);
		for (int i = 0; i < params.size(); i++) {
			ps.setObject(i + 1, params.get(i));
		}
		return ps;
	}

	/**
	 * The rows of rs, each a HashMap of lower-case column name to String value.
	 */
	public static List populateRows(ResultSet rs) throws SQLException {
		ResultSetMetaData meta = rs.getMetaData();
		List rows = new ArrayList();
		while (rs.next()) {
			HashMap row = new HashMap();
			for (int col = 1; col <= meta.getColumnCount(); col++) {
				row.put(meta.getColumnLabel(col).toLowerCase(), rs.getString(col));
			}
			rows.add(row);
		}
		return rows;
	}
}
