/*
 * Checks CfUtil's conversion of amounts to capital characters, and the MathUtil and Strings number
 * helpers.
 */
package com.welvitor.crm.business.common.utils;

import static org.junit.Assert.*;

import org.junit.Test;

public class CfUtilTest {
	@Test
	public void amountsInCapitalsAlsoAbove2To24() throws Exception {
		assertEquals("零圆伍角零分", new CfUtil().GetBigMoneyEx("0.5"));
		// 16777217 is 2^24+1, the first integer a float cannot hold exactly, so the amount must be
		// converted without going through float.
		assertEquals("壹仟陆佰柒拾柒万柒仟贰佰壹拾柒圆伍角零分", new CfUtil().GetBigMoneyEx("16777217.50"));
	}

	@Test
	public void roundingAndNumberComparison() {
		assertEquals(Float.valueOf(1.3f), MathUtil.roundHalf(1.25f, 1));
		// roundHalf is expected to round halves up, even for 2.675f, which has no exact float
		// value.
		assertEquals(Float.valueOf(2.68f), MathUtil.roundHalf(2.675f, 2));
		// The comparison is numeric: 10 is bigger than 9, although as strings "10" sorts first.
		assertTrue(Strings.big("10", "9"));
		assertFalse(Strings.little("10", "9"));
		// An empty string is not bigger than anything.
		assertFalse(Strings.big("", "9"));
	}
}
