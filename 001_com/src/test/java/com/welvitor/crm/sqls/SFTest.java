/*
 * Checks that SF lookups by key return the statements of the configured Oracle set, null for an
 * unknown key, and an exception for an unknown class in dynaSql. Loading the Informix sets must
 * replace entries in the shared Sqls.sqls map.
 */
package com.welvitor.crm.sqls;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class SFTest {

	@Test
	public void lookupsGiveTheStatementsOfTheConfiguredOracleSet() {
		assertTrue(SF.frameworkSql("qrySqlRow").contains("rownum <= ?"));
		assertTrue(SF.sysSql("MPNOTICEFILE_SQL_INSERT").contains("ywlx"));
		// The same key is expected to give the same statement through frameworkSql and orderSql.
		assertEquals(SF.frameworkSql("qrySqlRow"), SF.orderSql("qrySqlRow"));
		assertTrue(SF.dynaSql("com.welvitor.crm.sqls.U_SQLS", "YYT_STAFF_QUERY_SQL").contains("from staff s"));
	}

	@Test
	public void unknownKeyGivesNullAndUnknownClassThrows() {
		assertNull(SF.sysSql("NO_SUCH_SQL"));
		assertNull(SF.custSql("NO_SUCH_SQL"));
		assertThrows(RuntimeException.class, () -> SF.dynaSql("com.welvitor.crm.sqls.NO_SUCH_SQLS", "mySQL"));
	}

	@Test
	public void informixSetRegistersItsOwnStatements() {
		// Sqls.sqls is static and shared. A copy is taken here and restored in finally, so the
		// Informix statements do not leak into other tests.
		Map<String, String> saved = new HashMap<String, String>(Sqls.sqls);
		try {
			F_SQLS_INFORMIX.getInstance();
			S_SQLS_INFORMIX.getInstance();
			O_SQLS_INFORMIX.getInstance();
			// After the Informix sets load, the paging statement uses "select first ?" instead of
			// the Oracle rownum form.
			assertTrue(Sqls.getSql("qrySqlRow").startsWith("select first ?"));
			assertFalse(Sqls.getSql("MPNOTICEFILE_SQL_INSERT").contains("ywlx"));
		} finally {
			Sqls.sqls.clear();
			Sqls.sqls.putAll(saved);
		}
	}
}
