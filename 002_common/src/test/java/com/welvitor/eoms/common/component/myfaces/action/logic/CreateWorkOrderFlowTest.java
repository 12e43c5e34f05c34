/*
 * Drives CreateWorkOrderFlow.createFlow against database CRMDB with inputs that must fail. Each
 * failure must leave the work order and form data row counts unchanged and no connection context
 * behind. A second test checks that CodeHelper keeps the whole running number in an order code.
 */
package com.welvitor.eoms.common.component.myfaces.action.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.welvitor.common.dao.C3P0Connect;
import com.welvitor.common.dao.ConnectionContext;
import com.welvitor.eoms.common.helper.CodeHelper;
import com.welvitor.eoms.exception.DataAccessException;
import com.welvitor.eoms.flowmanager.dto.EtaskOrderDto;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class CreateWorkOrderFlowTest {

	/**
	 * Counts on a connection of its own and closes it again; the table name is pasted into the
	 * SQL, so it must be a plain table name.
	 */
	static int count(String table) throws Exception {
		Connection conn = C3P0Connect.createConnection("CRMDB");
		try {
			ResultSet rs = conn.createStatement().executeQuery("select count(*) from " + table);
			rs.next();
			return rs.getInt(1);
		} finally {
			conn.close();
		}
	}

	static void assertCreateFails(long orderType, long staffId, String attrId, String value, String message)
			throws Exception {
		// The counts are taken before the create, so the asserts after it show that nothing was
		// written.
		int orders = count("eoms_work_order"), instances = count("eoms_form_data_1");
		EtaskOrderDto order = new EtaskOrderDto();
		order.setOrderType(new Long(orderType));
		order.setCreateStaffId(new Long(staffId));
		Map attr = new java.util.HashMap();
		attr.put("attrId", attrId);
		attr.put("attrValue", value);
		List attrs = Collections.singletonList(attr);
		try {
			// fail() raises an AssertionError, which the DataAccessException catch does not take,
			// so a create that succeeds fails the test.
			new CreateWorkOrderFlow().createFlow(null, order, attrs);
			fail();
		} catch (DataAccessException e) {
			assertEquals(true, e.getMessage().contains(message));
		}
		// the transaction is over: rolled back, its connections closed
		assertFalse(ConnectionContext.checkConnectionContext());
		assertEquals(orders, count("eoms_work_order"));
		assertEquals(instances, count("eoms_form_data_1"));
	}

	@Test
	public void failedCreatesWriteNothing() throws Exception {
		// an order type without a form
		assertCreateFails(99, 1, "faultDesc", "x", "no form of order type 99");
		// a creating staff that is not in STAFF
		assertCreateFails(1, 77, "faultDesc", "x", "FOREIGN KEY");
		// a form value that fails after the work order row is written: the row is rolled back
		assertCreateFails(1, 1, "circuitNum", "many", "not a number: many");
	}

	@Test
	public void orderCodesKeepEveryDigitOfTheRunningNumber() throws Exception {
		Connection conn = C3P0Connect.createConnection("CRMDB");
		try {
			// Restarting the sequence at 12345 makes its next value known; a code that kept fewer
			// digits of that number would not end in 12345.
			conn.createStatement().execute("alter sequence eoms_order_code_seq restart with 12345");
		} finally {
			conn.close();
		}
		String code = new CodeHelper().getorderCodeByJSJ("JSJ");
		assertTrue(code, code.endsWith("12345"));
	}
}
