/*
 * Checks that Debugger.logDynamicDict writes a dict_dto_params row for the service only when the
 * RESULT list is longer than QueryHelper.MAX_SIZE. The logged helper builds the dict, logs it and
 * reads the row back. @After rolls back the writes and closes the connections.
 */
package com.welvitor.crm.business.common.utils;

import static org.junit.Assert.*;

import com.drarazo.ibss.framework.DynamicDict;
import com.drarazo.ibss.framework.QueryHelper;
import com.welvitor.common.dao.ConnectionContext;
import com.welvitor.common.dao.ConnectionContextUtil;
import com.welvitor.crm.business.common.query.SqlMapExe;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

public class DebuggerTest {
	@After
	public void rollBack() throws SQLException {
		ConnectionContext.getContext().allRollback();
		ConnectionContext.getContext().allCloseConnection();
	}

	private static String logged(int listSize) {
		DynamicDict dict = new DynamicDict();
		dict.setServiceName("QueryBO");
		dict.setValueByName("execMethod", "listAll");
		dict.setValueByName("PARAMETER", Map.of("lan_id", "1"));
		// Only the length of RESULT matters here; it holds listSize copies of one string.
		dict.setValueByName("RESULT", new ArrayList(Collections.nCopies(listSize, "row")));
		Debugger.logDynamicDict(dict);
		// max over no rows gives null. When a row exists, it gives the method, the parameter map's
		// text and the list size, joined by spaces.
		return SqlMapExe.getInstance().querySingleValue("select max(method_name || ' ' || paramvalue || ' ' || list_size) from dict_dto_params where service_name = 'QueryBO'");
	}

	@Test
	public void onlyListsLongerThanMaxSizeAreLogged() {
		ConnectionContextUtil.createConnectionContext();
		// A list of exactly MAX_SIZE writes nothing; one more row gets logged.
		assertNull(logged(QueryHelper.MAX_SIZE));
		assertEquals("listAll {lan_id=1} " + (QueryHelper.MAX_SIZE + 1), logged(QueryHelper.MAX_SIZE + 1));
	}
}
