/*
 * Checks paging filters over a fixed five-row query, two rows a page. A page comes either from the
 * filter QueryFilterFactory returns, expected to be PageFilterOracleImpl, or from a
 * PageFilterJdbcImpl. It is read either with doPreFilter or with doPreFilterWithoutFilterSQL.
 * Every combination must give the same rows for the same page.
 */
package com.welvitor.common.dao;

import static org.junit.Assert.*;

import com.welvitor.common.util.PageModel;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class QueryFilterFactoryTest {
	/**
	 * Rows 1 to 5 in order, so with two a page: page 2 holds 3 and 4, page 3 holds only 5, and
	 * page 4 is empty.
	 */
	private static final String SQL = "select n from (values (1),(2),(3),(4),(5)) t(n) order by n";

	/** The n values of one page of SQL, two rows a page. */
	private static List<String> page(int pageIndex, boolean oracle, boolean filterSql) throws SQLException {
		PageModel pageModel = new PageModel();
		pageModel.setPageIndex(pageIndex);
		pageModel.setPageSize(2);
		QueryFilter filter = oracle ? QueryFilterFactory.getPageQueryFilter(pageModel) : new PageFilterJdbcImpl(pageModel);
		// Checks both branches: the factory gives the Oracle filter, and the JDBC filter is not
		// one.
		assertEquals(oracle, filter instanceof PageFilterOracleImpl);
		// Earlier page calls in the same test may already have created the context; @After closes
		// its connections once, at the end.
		if (!ConnectionContext.checkConnectionContext())
			ConnectionContextUtil.createConnectionContext();
		Connection conn = ConnectionContext.getContext().getConnection("CRMDB");
		String sql = filterSql ? filter.doPreFilter(SQL) : filter.doPreFilterWithoutFilterSQL(SQL);
		List<String> values = new ArrayList<String>();
		for (Object row : filter.doPostFilter(conn.createStatement().executeQuery(sql))) {
			// doPostFilter returns each row as a HashMap from column name to the value as a
			// String.
			values.add((String) ((HashMap) row).get("n"));
		}
		return values;
	}

	@After
	public void closeConnections() throws SQLException {
		ConnectionContext.getContext().allCloseConnection();
	}

	@Test
	public void configuredOracleFilterCutsTheQueryToOnePage() throws SQLException {
		assertEquals(List.of("3", "4"), page(2, true, true));
	}

	@Test
	public void eachWayOfPagingGivesTheSamePagesAndNoRowsPastTheEnd() throws SQLException {
		assertEquals(List.of("3", "4"), page(2, false, true));
		assertEquals(List.of("3", "4"), page(2, true, false));
		assertEquals(List.of("5"), page(3, true, true));
		assertEquals(List.of("5"), page(3, false, true));
		// Page 4 starts after row 6, past the five rows, so both filters must give an empty list
		// rather than fail.
		assertEquals(List.of(), page(4, true, true));
		assertEquals(List.of(), page(4, false, true));
	}
}
