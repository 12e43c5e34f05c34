package com.welvitor.eoms.common.dao;

import com.welvitor.common.dao.ConnectionContext;
import com.welvitor.eoms.common.idproduct.TransactionManager;
import com.welvitor.eoms.exception.DataAccessException;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs SQL with ? parameters on database CRMDB through the thread's ConnectionContext. A query
 * outside a transaction takes its own context and closes it again; writes run in the caller's
 * transaction (TransactionManager).
 */
public abstract class BaseDAO {
	public static final String DB_NAME = "CRMDB";

	/** The rows as HashMaps keyed by column label; numbers come as BigDecimal, dates as Timestamp. */
	protected List query(String sql, Object[] params) throws DataAccessException {
		boolean own = !ConnectionContext.checkConnectionContext();
		TransactionManager tx = TransactionManager.getInstance();
		tx.beginTransaction();
		try {
			PreparedStatement ps = prepare(sql, params);
			try {
				ResultSet rs = ps.executeQuery();
				ResultSetMetaData meta = rs.getMetaData();
				List rows = new ArrayList();
				while (rs.next()) {
					Map row = new HashMap();
					for (int i = 1; i <= meta.getColumnCount(); i++)
						row.put(meta.getColumnLabel(i), rs.getObject(i));
					rows.add(row);
				}
				return rows;
			} finally {
				ps.close();
			}
		} catch (SQLException e) {
			throw new DataAccessException(e.getMessage(), e);
		} finally {
			if (own)
				tx.rollbackTransaction();
		}
	}

	/** The first row; none is an error named by what. */
	protected Map queryOne(String sql, Object[] params, String what) throws DataAccessException {
		List rows = query(sql, params);
		if (rows.isEmpty())
			throw new DataAccessException("no " + what);
		return (Map) rows.get(0);
	}

	/** Runs an insert or update in the current transaction and returns the count of rows. */
	protected int execute(String sql, Object[] params) throws DataAccessException {
		try {
			PreparedStatement ps = prepare(sql, params);
			try {
				return ps.executeUpdate();
			} finally {
				ps.close();
			}
		} catch (SQLException e) {
			throw new DataAccessException(e.getMessage(), e);
		}
	}

	private PreparedStatement prepare(String sql, Object[] params) throws SQLException {
		PreparedStatement ps = ConnectionContext.getContext().getConnection(DB_NAME).prepareStatement(sql);
		for (int i = 0; i < params.length; i++)
			ps.setObject(i + 1, params[i]);
		return ps;
	}
}
