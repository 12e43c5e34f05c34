package com.welvitor.crm.business.common.query;

import com.welvitor.common.dao.DAOSystemException;
import com.welvitor.common.dao.DAOUtils;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs SQL on the thread's ConnectionContext, database CRMDB. Rows come back as HashMaps of
 * lower-case column name to String value; a database error is thrown as DAOSystemException.
 */
public class SqlMapExe {
	private static final String DB_NAME = "CRMDB";
	private static SqlMapExe instance = new SqlMapExe();

	public static SqlMapExe getInstance() {
		return instance;
	}

	public List queryForMapList(String sql) {
		return queryForMapListBySql(sql, new ArrayList());
	}

	public List queryForMapListBySql(String sql, String[] params) {
		return queryForMapListBySql(sql, Arrays.asList(params));
	}

	public List queryForMapListBySql(String sql, List params) {
		try (PreparedStatement ps = DAOUtils.prepare(DB_NAME, sql, params); ResultSet rs = ps.executeQuery()) {
			return DAOUtils.populateRows(rs);
		} catch (SQLException e) {
			throw new DAOSystemException(e);
		}
	}

	/**
	 * The first column of the first row, or null when there is no row.
	 */
	public String querySingleValue(String sql) {
		return querySingleValueBySql(sql, new ArrayList());
	}

	public String querySingleValue(String sql, String[] params) {
		return querySingleValueBySql(sql, Arrays.asList(params));
	}

	public String querySingleValueBySql(String sql, List params) {
		try (PreparedStatement ps = DAOUtils.prepare(DB_NAME, sql, params); ResultSet rs = ps.executeQuery()) {
			return rs.next() ? rs.getString(1) : null;
		} catch (SQLException e) {
			throw new DAOSystemException(e);
		}
	}

	/**
	 * Runs an insert, update or delete and gives the number of rows it touched.
	 */
	public int excuteUpdate(String sql, List params) {
		try (PreparedStatement ps = DAOUtils.prepare(DB_NAME, sql, params)) {
			return ps.executeUpdate();
		} catch (SQLException e) {
			throw new DAOSystemException(e);
		}
	}
}
