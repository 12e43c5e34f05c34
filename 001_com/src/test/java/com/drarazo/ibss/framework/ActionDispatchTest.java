/*
 * Tests that ServiceManager.callJavaBeanService finds a bean through the service tables and runs
 * it inside a transaction. Class-level setup registers WriteBO in tfm_services and
 * tfm_serv_class_def, and the tests call it by that name. Class-level teardown removes the
 * registration and any rows that write left in dict_dto_params. One test checks that a successful
 * call keeps its insert, while a failing call loses its insert and its own BusiException reaches
 * the caller. The other checks that an unregistered name raises FrameException.
 */
package com.drarazo.ibss.framework;

import static org.junit.Assert.*;

import com.welvitor.common.dao.ConnectionContext;
import com.welvitor.common.dao.ConnectionContextUtil;
import com.welvitor.common.dict.DictAction;
import com.welvitor.common.dict.ServiceManager;
import com.welvitor.crm.business.common.exception.BusiException;
import com.welvitor.crm.business.common.query.SqlMapExe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ActionDispatchTest {
	/** A service that writes a row, then fails when asked to. */
	public static class WriteBO extends DictAction {
		/**
		 * The insert runs before the optional throw, so a failing call has already written a row,
		 * and the test can see whether that row is undone.
		 */
		public String write(DynamicDict dict) throws Exception {
			SqlMapExe.getInstance().excuteUpdate("insert into dict_dto_params(service_name, list_size) values ('WriteBO', ?)",
					List.of(Const.getStrValue(Const.getParam(dict), "n")));
			if (Const.containStrValue(Const.getParam(dict), "fail")) {
				throw new BusiException("failed after the write");
			}
			return "written";
		}
	}

	/**
	 * Each setup or cleanup statement gets its own fresh context and is committed and closed. This
	 * makes the rows visible to the connections the dispatcher opens later.
	 */
	private static void sql(String sql, String... params) throws Exception {
		ConnectionContextUtil.createConnectionContext();
		SqlMapExe.getInstance().excuteUpdate(sql, List.of(params));
		ConnectionContext.getContext().allCommit();
		ConnectionContext.getContext().allCloseConnection();
	}

	@BeforeClass
	public static void defineService() throws Exception {
		// The service row goes in before its class definition, and dropService deletes them in the
		// reverse order.
		sql("insert into tfm_services(service_name, env_id) values ('WriteBO', '1')");
		sql("insert into tfm_serv_class_def values ('WriteBO', ?)", WriteBO.class.getName());
	}

	@AfterClass
	public static void dropService() throws Exception {
		sql("delete from tfm_serv_class_def where service_name = 'WriteBO'");
		sql("delete from tfm_services where service_name = 'WriteBO'");
		sql("delete from dict_dto_params where service_name = 'WriteBO'");
	}

	/**
	 * listagg joins the list_size of every WriteBO row in order, with commas. Two kept rows would
	 * read "1,2", and no rows give null.
	 */
	private static String written() throws Exception {
		ConnectionContextUtil.createConnectionContext();
		try {
			return SqlMapExe.getInstance().querySingleValue("select listagg(list_size, ',') within group (order by list_size) from dict_dto_params where service_name = 'WriteBO'");
		} finally {
			ConnectionContext.getContext().allCloseConnection();
		}
	}

	@Test
	public void successCommitsAndFailureRollsBackAndThrowsTheServicesOwnException() throws Exception {
		// A successful call returns the bean's own result and is expected to commit its row, so
		// the n=1 row stays.
		assertEquals("written", ServiceManager.callJavaBeanService("WriteBO", "write", Map.of("n", "1")));
		BusiException e = assertThrows(BusiException.class,
				() -> ServiceManager.callJavaBeanService("WriteBO", "write", Map.of("n", "2", "fail", "T")));
		assertEquals("failed after the write", e.getMessage());
		// Only the first call's row remains, so the write made before the exception in the second
		// call was rolled back.
		assertEquals("1", written());
	}

	@Test
	public void unknownServiceIsAFrameException() {
		// The FrameException message must name the service that was not found.
		FrameException e = assertThrows(FrameException.class, () -> ServiceManager.callJavaBeanService("NoSuchBO", "write", new HashMap()));
		assertTrue(e.getMessage().contains("NoSuchBO"));
	}
}
