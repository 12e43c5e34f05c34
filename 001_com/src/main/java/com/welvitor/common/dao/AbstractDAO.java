package com.welvitor.common.dao;

import com.drarazo.ibss.framework.FrameException;
import com.welvitor.common.util.PageModel;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

/**
 * A table's data access on maps: a subclass names the SQL and turns maps into the parameters of
 * its statements; this class runs them on the thread's ConnectionContext, database getDbName().
 * Rows come back as HashMaps of lower-case column name to String value; a database error is
 * thrown as DAOSystemException.
 */
public abstract class AbstractDAO {

	public abstract List translateInsertParams(Map vo) throws FrameException;

	public abstract List translateUpdateParams(Map vo, List condParas) throws FrameException;

	public abstract List translateUpdateParamsByKey(Map vo, Map keyCondMap) throws FrameException;

	public abstract List translateKeyCondMap(Map keyCondMap) throws FrameException;

	public abstract String getDbName();

	public abstract String getDeleteSQLByKey() throws FrameException;

	public abstract String getUpdateSQLByKey() throws FrameException;

	/** The select by key. */
	public abstract String getSQLSQLByKey() throws FrameException;

	public abstract String getSelectSQL();

	public abstract String getSelectCountSQL();

	public abstract String getInsertSQL();

	public abstract String getUpdateSQL();

	public abstract String getDeleteSQL();

	public boolean insert(Map vo) throws FrameException {
		return update(getInsertSQL(), translateInsertParams(vo)) > 0;
	}

	public boolean updateByKey(Map vo, Map keyCondMap) throws FrameException {
		return update(getUpdateSQLByKey(), translateUpdateParamsByKey(vo, keyCondMap)) > 0;
	}

	public boolean deleteByKey(Map keyCondMap) throws FrameException {
		return update(getDeleteSQLByKey(), translateKeyCondMap(keyCondMap)) > 0;
	}

	/**
	 * The row of the key, or null.
	 */
	public Map findByPrimaryKey(Map keyCondMap) throws FrameException {
		List rows = query(getSQLSQLByKey(), translateKeyCondMap(keyCondMap), null);
		return rows.isEmpty() ? null : (Map) rows.get(0);
	}

	/**
	 * The rows of getSelectSQL() + condition (" and ..." with ? parameters).
	 */
	public List findByCond(String condition, List params) {
		return query(getSelectSQL() + condition, params, null);
	}

	/**
	 * Page pageIndex of sql, cut by the configured page filter, with the row count of the whole
	 * query.
	 */
	public PageModel searchBySql(String sql, List params, int pageIndex, int pageSize) {
		PageModel pageModel = new PageModel();
		pageModel.setPageIndex(pageIndex);
		pageModel.setPageSize(pageSize);
		List count = query("select count(*) as col_counts from (" + sql + ")", params, null);
		pageModel.setTotalCount(Integer.parseInt((String) ((Map) count.get(0)).get("col_counts")));
		pageModel.setList(query(sql, params, QueryFilterFactory.getPageQueryFilter(pageModel)));
		return pageModel;
	}

	private int update(String sql, List params) {
		try (PreparedStatement ps = DAOUtils.prepare(getDbName(), sql, params)) {
			return ps.executeUpdate();
		} catch (SQLException e) {
			throw new DAOSystemException(e);
		}
	}

	/**
	 * All rows of sql, or with a filter the rows it keeps.
	 */
	private List query(String sql, List params, QueryFilter filter) {
		try (PreparedStatement ps = DAOUtils.prepare(getDbName(), filter == null ? sql : filter.doPreFilter(sql), params);
				ResultSet rs = ps.executeQuery()) {
			return filter == null ? DAOUtils.populateRows(rs) : filter.doPostFilter(rs);
		} catch (SQLException e) {
			throw new DAOSystemException(e);
		}
	}
}
