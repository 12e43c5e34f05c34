/*
 * Checks that GenNbrUtil.genProdInstNbr builds numbers from the product's numbering rule, and
 * gives "" when there is no rule or the number is chosen by hand. Also checks that
 * SeqIdManager.getNextVal hands out successive values, and throws FrameException for a table it
 * doesn't know. Each test runs in a fresh connection context that is closed afterwards.
 */
package com.welvitor.crm.business.common.utils;

import static org.junit.Assert.*;

import com.drarazo.ibss.framework.FrameException;
import com.welvitor.common.dao.ConnectionContext;
import com.welvitor.common.dao.ConnectionContextUtil;

import java.sql.SQLException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class GenNbrUtilTest {
	@Before
	public void createContext() {
		ConnectionContextUtil.createConnectionContext();
	}

	@After
	public void closeConnections() throws SQLException {
		ConnectionContext.getContext().allCloseConnection();
	}

	@Test
	public void numberIsPrefixZerosSequenceValueAndSuffixOfTheProductsRule() {
		String nbr = GenNbrUtil.genProdInstNbr("10", "1");
		// Product 10's number is a fixed prefix, zero padding and a sequence value, 11 characters
		// in all, with no suffix.
		assertTrue(nbr, nbr.matches("1390*[1-9][0-9]*") && nbr.length() == 11);
		String vpn = GenNbrUtil.genProdInstNbr("11", "1");
		// Product 11 uses a four-character prefix, pads to 10 characters and ends in '#'.
		assertTrue(vpn, vpn.matches("07710*[1-9][0-9]*#") && vpn.length() == 10);
		// Both numbers draw from one sequence. Stripping the prefixes (and the '#') leaves values
		// one apart, so the second number used the next value.
		assertEquals(Long.parseLong(nbr.substring(3)) + 1, Long.parseLong(vpn.substring(4, 9)));
	}

	@Test
	public void noRuleOrAHandChosenNumberGivesEmpty() {
		assertEquals("", GenNbrUtil.genProdInstNbr("99", "1"));
		assertEquals("", GenNbrUtil.genProdInstNbr("12", "1"));
	}

	@Test
	public void nextIdsComeFromTheTablesSequenceAndAMissingOneIsAFrameException() throws FrameException {
		// Two calls in a row for the same table and column give consecutive values.
		long first = Long.parseLong(SeqIdManager.getNextVal("ML_SYSTEM_OPERATE", "SYSTEMID"));
		assertEquals(first + 1, Long.parseLong(SeqIdManager.getNextVal("ML_SYSTEM_OPERATE", "SYSTEMID")));
		assertThrows(FrameException.class, () -> SeqIdManager.getNextVal("NO_SUCH_TABLE", "ID"));
	}
}
