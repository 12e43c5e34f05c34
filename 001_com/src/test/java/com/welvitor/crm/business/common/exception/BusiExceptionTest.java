/*
 * Checks the messages and causes of WarnException and BusiException, and the Msg.asMap lookup from
 * code to message.
 */
package com.welvitor.crm.business.common.exception;

import static org.junit.Assert.*;

import org.junit.Test;

public class BusiExceptionTest {
	@Test
	public void businessErrorsCarryTheirMessageAndCause() {
		assertEquals("余额不足", new WarnException("余额不足").getMessage());
		BusiException e = new BusiException(Msg.DB_ERROR.code, Msg.DB_ERROR.message, null);
		// With a code, a message and a null cause, the message gets the code appended in brackets.
		// A cause that carries the plain message is still created.
		assertEquals(Msg.DB_ERROR.message + "[99001]", e.getMessage());
		assertEquals(Msg.DB_ERROR.message, e.getCause().getMessage());
		// The two-string constructor keeps the message exactly as given, with no code appended.
		assertEquals("地址有误", new BusiException("90002", "地址有误").getMessage());
		assertEquals(Msg.LOAD_COMPINST_ERROR.message, Msg.asMap().get("9005"));
	}
}
