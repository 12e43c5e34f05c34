/*
 * Checks UseStateTran. TransUseState turns the flags set in a state string into text, and
 * calcnUseState sets or clears the stop flags for "tingji" and "fuji".
 */
package com.welvitor.crm.business.common.utils;

import static org.junit.Assert.*;

import org.junit.Test;

public class UseStateTranTest {
	@Test
	public void stateFieldsAreNamedFromTheirBits() {
		// Each named flag is followed by a space. An all-zero state gives its own fixed text
		// instead of an empty string.
		assertEquals("用户欠费停呼入 ", UseStateTran.TransUseState("00010000"));
		assertEquals("用户自报停机,停帐号 用户预拆机停呼出 ", UseStateTran.TransUseState("11000002"));
		assertEquals("正常", UseStateTran.TransUseState("00000000"));
	}

	@Test
	public void stopAndResumeToggleTheSelfReportedFlags() {
		String stopped = UseStateTran.calcnUseState("tingji", "04000000", "08", "0");
		// "tingji" changes the first two digits. Then "fuji" with the same arguments restores the
		// original "04000000", so the two actions undo each other.
		assertEquals("12000000", stopped);
		assertEquals("用户自报停端口,停帐号 ", UseStateTran.TransUseState(stopped));
		assertEquals("04000000", UseStateTran.calcnUseState("fuji", stopped, "08", "0"));
		// A 12-digit state with "1" as the last argument changes the last two digits instead.
		assertEquals("000000000011", UseStateTran.calcnUseState("tingji", "000000000000", "08", "1"));
		// An action other than the two known ones returns the state unchanged.
		assertEquals("04000000", UseStateTran.calcnUseState("other", "04000000", "08", "0"));
	}
}
