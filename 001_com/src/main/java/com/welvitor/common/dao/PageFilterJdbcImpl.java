package com.welvitor.common.dao;

import com.welvitor.common.util.PageModel;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Pages in JDBC alone: the SQL stays as it is, and the post filter skips the rows before the page
 * and reads at most one page.
 */
public class PageFilterJdbcImpl implements QueryFilter {
	protected PageModel pageModel;
	/** The number of rows before the page. */
	protected int firstRow;
	/** Set once the SQL itself is cut to the page, so the post filter skips nothing. */
	protected boolean sqlPaged = false;

	public PageFilterJdbcImpl(PageModel pageModel) {
		this.pageModel = pageModel;
		this.firstRow = (pageModel.getPageIndex() - 1) * pageModel.getPageSize();
	}

	public String doPreFilter(String originalSQL) {
		return originalSQL;
	}

	public String doPreFilterWithoutFilterSQL(String originalSQL) {
		return originalSQL;
	}

	/**
	 * The page's records, each built by dao.populateCurrRecord.
	 */
	public ArrayList doPostFilter(ResultSet rs, DAO dao) throws SQLException {
		return readPage(rs, dao);
	}

	/**
	 * The page's rows, each a HashMap of lower-case column name to String value.
	 */
	public ArrayList doPostFilter(ResultSet rs) throws SQLException {
		return readPage(rs, null);
	}

	private ArrayList readPage(ResultSet rs, DAO dao) throws SQLException {
		ArrayList page = new ArrayList();
		for (int skipped = sqlPaged ? firstRow : 0; skipped < firstRow && rs.next(); skipped++) {
		}
		ResultSetMetaData meta = rs.getMetaData();
		while (page.size() < pageModel.getPageSize() && rs.next()) {
			if (dao != null) {
				page.add(dao.populateCurrRecord(rs));
				continue;
			}
			HashMap row = new HashMap();
			for (int col = 1; col <= meta.getColumnCount(); col++) {
				row.put(meta.getColumnLabel(col).toLowerCase(), rs.getString(col));
			}
			page.add(row);
		}
		return page;
	}
}
