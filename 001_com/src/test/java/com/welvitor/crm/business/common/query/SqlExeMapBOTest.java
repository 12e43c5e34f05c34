/*
 * Checks that SqlExeMapBO, called through ServiceManager, runs the SqlMapExe method named by
 * execute_method with the arguments in parameter. The optional method_parameter_type picks the
 * exact overload.
 */
package com.welvitor.crm.business.common.query;

import static org.junit.Assert.*;

import com.welvitor.common.dict.ServiceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class SqlExeMapBOTest {
	@Test
	public void namedSqlMapExeMethodRunsAsAService() throws Exception {
		Object name = ServiceManager.callJavaBeanService("SqlExeMapBO", "execute", Map.of("execute_method", "querySingleValue",
				"parameter", new Object[] { "select staff_name from staff where staff_id = ?", new String[] { "2" } }));
		assertEquals("张三", name);
		List rows = (List) ServiceManager.callJavaBeanService("SqlExeMapBO", "execute", Map.of("execute_method", "queryForMapListBySql",
				"parameter", new Object[] { "select lan_code from rr_lan where lan_id = ?", List.of("1") },
				"method_parameter_type", new Class[] { String.class, List.class }));
		assertEquals("0771", ((Map) rows.get(0)).get("lan_code"));
		// Without types, a List argument still finds the method declared with List.
		rows = (List) ServiceManager.callJavaBeanService("SqlExeMapBO", "execute", Map.of("execute_method", "queryForMapListBySql",
				"parameter", new Object[] { "select lan_code from rr_lan where lan_id = ?", new ArrayList(List.of("1")) }));
		assertEquals("0771", ((Map) rows.get(0)).get("lan_code"));
	}
}
