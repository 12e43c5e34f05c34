/*
 * Checks the thread's ConnectionContext against the CRMDB pool. Repeated getConnection calls
 * return one non-autocommit connection. allRollback and allCommit act on that connection, and
 * allCloseConnection closes it. The same context hands out a new connection afterwards. A second
 * test checks that C3P0Connect rebuilds its pool after destroyDataSource.
 */
package com.welvitor.common.dao;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.Test;

public class ConnectionContextTest {

	private static int count(Connection conn) throws SQLException {
		ResultSet rs = conn.createStatement().executeQuery("select count(*) from ctx_test");
		rs.next();
		return rs.getInt(1);
	}

	@Test
	public void threadsContextHandsOutOnePooledConnectionAndCanBeUsedAgainAfterClose() throws SQLException {
		ConnectionContextUtil.createConnectionContext();
		assertTrue(ConnectionContext.checkConnectionContext());
		ConnectionContext context = ConnectionContext.getContext();
		Connection conn = context.getConnection("CRMDB");
		// Within one context, the second request for CRMDB returns the same connection object.
		assertSame(conn, context.getConnection("CRMDB"));
		assertFalse(conn.getAutoCommit());
		// The count after the rollback needs this table to still exist, and expects only the first
		// insert to be undone.
		conn.createStatement().execute("create table ctx_test(n int)");
		conn.createStatement().execute("insert into ctx_test values (1)");
		context.allRollback();
		assertEquals(0, count(conn));
		conn.createStatement().execute("insert into ctx_test values (1)");
		context.allCommit();
		context.allCloseConnection();
		assertTrue(conn.isClosed());

		Connection again = context.getConnection("CRMDB");
		// After close, the context opens a different connection, and that connection sees the
		// committed row. This shows the commit happened before the close.
		assertNotSame(conn, again);
		assertEquals(1, count(again));
		// Dropping the table lets the test run again and create it anew.
		again.createStatement().execute("drop table ctx_test");
		context.allCloseConnection();
	}

	@Test
	public void destroyedPoolsAreBuiltAfresh() throws SQLException {
		// A connection is opened and closed first so that a pool exists to destroy.
		C3P0Connect.createConnection("CRMDB").close();
		C3P0Connect.destroyDataSource();
		Connection conn = C3P0Connect.createConnection("CRMDB");
		assertTrue(conn.createStatement().executeQuery("select 1 from dual").next());
		conn.close();
	}
}
