/*
 * Checks HandlerHelper's lookups against seeded rows. These cover offer parameters and
 * constraints, attribute value names, dated switch data, product instances, orders, offers,
 * customers, accounts and staff privileges. A further test covers the variants that read the
 * history tables when their boolean argument is true. Each test gets a fresh connection context
 * and helper, and the connections are closed afterwards.
 */
package com.welvitor.crm.business.common.basis;

import static org.junit.Assert.*;

import com.welvitor.common.dao.ConnectionContext;
import com.welvitor.common.dao.ConnectionContextUtil;
import com.welvitor.crm.business.common.utils.DcPublicConstants;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HandlerHelperTest {
	private HandlerHelper helper;

	@Before
	public void createContext() {
		// HandlerHelper queries through the thread's ConnectionContext, so the context must exist
		// before the first call.
		ConnectionContextUtil.createConnectionContext();
		helper = new HandlerHelper();
	}

	@After
	public void closeConnections() throws SQLException {
		ConnectionContext.getContext().allCloseConnection();
	}

	/** The values of one column over the rows. */
	private static String column(List rows, String name) {
		StringBuilder values = new StringBuilder();
		for (Object row : rows) {
			values.append(((Map) row).get(name)).append(';');
		}
		return values.toString();
	}

	@Test
	public void offerParametersConstraintsAndSwitches() {
		assertEquals("2M", helper.getProdOfferParaByOfferId("100", "1", "prod_offer_inst_attr", "speed").get("param_default_value"));
		// The same offer and parameter with "2" as the second argument finds no row and gives
		// null, not an empty map.
		assertNull(helper.getProdOfferParaByOfferId("100", "2", "prod_offer_inst_attr", "speed"));
		assertEquals("^1\\d{10}$", helper.getProdOfferConstraint("100", "acc_nbr", "10", "1").get("para_value"));
		// With null for the attribute and for the last argument, a different constraint row is
		// returned.
		assertEquals("notnull", helper.getProdOfferConstraint("100", null, "10", null).get("para_value"));
		// Turns the stored value "4" of attribute speed into its display name.
		assertEquals("4M", helper.getRealValueByAttrCd("speed", "4", "attr_value", "attr_value_name"));
		assertTrue(helper.isFitPattern("13800000001", "^1\\d{10}$"));
		// For one date and type, the switch codes come back in the order open, then close.
		assertEquals("open;close;", column(helper.getDcPublicDataList("20120321", "charge", null), "pcode"));
		assertEquals("d", helper.getDcPublicSingleValue("20120321", "charge", "open", DcPublicConstants.CODED));
		assertEquals("switch", helper.getDcPublicSingleValue("20120321", "charge", "open", DcPublicConstants.COMMENTS));
		// isFitInSwitch is expected to be true for "2" and false for "4" against CODEA of the open
		// switch.
		assertTrue(helper.isFitInSwitch("2", "20120321", "charge", "open", DcPublicConstants.CODEA));
		assertFalse(helper.isFitInSwitch("4", "20120321", "charge", "open", DcPublicConstants.CODEA));
	}

	@Test
	public void instancesOrdersCustomersAndPrivileges() {
		assertEquals("10", helper.getProductIdByProdInstId("5000"));
		assertEquals("8000", helper.getOrderItemInfoByOrderItemId("7000").get("cust_order_id"));
		assertEquals("200;", column(helper.getProdOfferInstByOffCat("1000", "A", "2"), "prod_offer_id"));
		assertEquals("100;", column(helper.getOfferChangeByCustOrdId("8000", "5000"), "prod_offer_id"));
		// Null filters return instance 5000. Passing "1000" as the second argument filters it out
		// and leaves no rows.
		assertEquals("5000;", column(helper.getTaoCanOtherDetail("1000", null, null, false), "instance_id"));
		assertEquals("", column(helper.getTaoCanOtherDetail("1000", "1000", null, false), "instance_id"));
		// With no instance id, the number counts as existing. Passing instance 5000 gives false
		// for the same number.
		assertTrue(helper.checkAcctIsExists(null, "10", "acc_nbr", "13800000001"));
		assertFalse(helper.checkAcctIsExists("5000", "10", "acc_nbr", "13800000001"));
		assertEquals("李四", helper.getTableTargetFileValue("cust", "cust_id", "300", "cust_name"));
		assertEquals("李四", helper.getCustInfo("300").get("cust_name"));
		// A customer id with no row gives null rather than an empty map.
		assertNull(helper.getCustInfo("301"));
		assertTrue(helper.isStaffHavePrivilege("1", "1"));
		assertTrue(helper.isStaffHavePrivilege("2", "2"));
		// Staff 2 holds privilege 2 but not privilege 1.
		assertFalse(helper.isStaffHavePrivilege("2", "1"));
	}

	@Test
	public void historyVariantsReadTheHistoryTables() {
		// Offer instance 900 exists only in the history tables: true finds its instance 5001,
		// false finds nothing.
		assertEquals("5000;", column(helper.getProdInstIdByProdOfferInstId("1000", "10", false), "instance_id"));
		assertEquals("5001;", column(helper.getProdInstIdByProdOfferInstId("900", "10", true), "instance_id"));
		assertEquals("", column(helper.getProdInstIdByProdOfferInstId("900", "10", false), "instance_id"));
		assertEquals("1000;", column(helper.getTaoCanProdOfferInst("1000", false), "prod_offer_inst_id"));
		assertEquals("900;", column(helper.getTaoCanProdOfferInst("900", true), "prod_offer_inst_id"));
		assertEquals("5001;", column(helper.getTaoCanOtherDetail("900", null, null, true), "instance_id"));
		// Current and history rows for the same order item hold different pay modes, 1 and 2, so
		// the flag picks which table is read.
		assertEquals("1;", column(helper.getPayModeByOrderItemId("7000", "100", "1000", false), "pay_mode"));
		assertEquals("2;", column(helper.getPayModeByOrderItemId("7000", null, "1000", true), "pay_mode"));
	}
}
