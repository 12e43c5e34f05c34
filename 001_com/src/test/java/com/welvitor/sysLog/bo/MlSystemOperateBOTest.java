/*
 * Checks that MlSystemOperateBO.insertSys runs a statement and leaves an ml_system_operate audit
 * row. The row holds an action type for the kind of statement, the table as module, the new values
 * and, for updates and deletes, the old row. Each test runs in a fresh context, and its changes
 * are rolled back afterwards.
 */
package com.welvitor.sysLog.bo;

import static org.junit.Assert.*;

import com.welvitor.common.dao.ConnectionContext;
import com.welvitor.common.dao.ConnectionContextUtil;
import com.welvitor.crm.business.common.query.SqlMapExe;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MlSystemOperateBOTest {
	private final MlSystemOperateBO bo = new MlSystemOperateBO();

	@Before
	public void createContext() {
		ConnectionContextUtil.createConnectionContext();
	}

	@After
	public void rollBack() throws SQLException {
		ConnectionContext.getContext().allRollback();
		ConnectionContext.getContext().allCloseConnection();
	}

	/** The audit row of the system written last. */
	private static Map lastAudit() {
		// Rows with oper_id -2, newest systemid first, so row 0 is the most recent audit.
		List rows = SqlMapExe.getInstance().queryForMapList(
				"select * from ml_system_operate where oper_id = -2 order by systemid desc");
		return (Map) rows.get(0);
	}

	@Test
	public void executedStatementsLeaveAuditRowsWithNewAndOldValues() {
		// An insert is recorded as "A". The module is the table name, trimmed before comparing.
		// The new memo pairs each column with its bind value as "column=value,".
		bo.insertSys("insert into rr_lan(lan_id,lan_code) values (?,?)", null, List.of("3", "0773"));
		assertEquals("A", lastAudit().get("action_type"));
		assertEquals("rr_lan", ((String) lastAudit().get("oper_module")).trim());
		assertEquals("lan_id=3,lan_code=0773,", lastAudit().get("new_memo"));

		// An update with a key map is recorded as "M". The old memo comes from the row as it was
		// before the update.
		bo.insertSys("update staff set staff_desc=? where staff_id=?", Map.of("staff_id", "2"), List.of("cashier", "2"));
		assertEquals("M", lastAudit().get("action_type"));
		assertTrue((String) lastAudit().get("new_memo"), ((String) lastAudit().get("new_memo")).contains("staff_desc =cashier"));
		assertTrue(((String) lastAudit().get("old_memo")).contains("staff_desc:operator"));

		// Upper-case keywords must still give "M" and the table name staff.
		bo.insertSys("UPDATE staff SET staff_desc=? WHERE staff_id=?", Map.of("staff_id", "2"), List.of("clerk", "2"));
		assertEquals("M", lastAudit().get("action_type"));
		assertEquals("staff", ((String) lastAudit().get("oper_module")).trim());

		// A delete is recorded as "D", and its old memo keeps the deleted row's values.
		bo.insertSys("delete from rr_lan where lan_id=?", Map.of("lan_id", "2"), List.of("2"));
		assertEquals("D", lastAudit().get("action_type"));
		assertTrue(((String) lastAudit().get("old_memo")).contains("lan_code:0772"));
	}

	@Test
	public void currentRowsAsMemos() {
		// Both helpers write each column as "name:value, ". getCurrMemo2 returns null when its
		// query finds no row.
		assertTrue(MlSystemOperateBO.getCurrMemo("staff", " and staff_id = 1").contains("staff_code:admin, "));
		assertEquals("staff_code:zhangsan, ", bo.getCurrMemo2("select staff_code from staff where staff_id = ?", new String[] { "2" }));
		assertNull(bo.getCurrMemo2("select staff_code from staff where staff_id = ?", new String[] { "9" }));
	}
}
