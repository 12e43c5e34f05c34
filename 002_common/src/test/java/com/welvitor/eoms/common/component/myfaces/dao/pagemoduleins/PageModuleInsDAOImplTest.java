/*
 * Writes form values through PageModuleInsDAOImpl inside a TransactionManager transaction, reads
 * them back and checks that each comes back typed by its attribute. A number comes back as
 * BigDecimal, a date-time as Date and text as String. A second test checks that QryByOrderType
 * lists the attributes and the layout of order type 1 with the same attrIds in the same order.
 */
package com.welvitor.eoms.common.component.myfaces.dao.pagemoduleins;

import static org.junit.Assert.assertEquals;

import com.welvitor.eoms.common.component.myfaces.action.query.QryByOrderType;
import com.welvitor.eoms.common.idproduct.TransactionManager;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class PageModuleInsDAOImplTest {

	static Map attr(String attrId, String value) {
		Map attr = new HashMap();
		attr.put("attrId", attrId);
		attr.put("attrValue", value);
		return attr;
	}

	@Test
	public void valuesAreStoredWithTheTypesOfTheirAttributes() throws Exception {
		// Formatting and parsing the current time once leaves shown with only the precision the
		// date-time format keeps, so the value read back can be compared to the millisecond.
		Date shown = new Date(DateFormat.getDateTimeInstance().parse(
				DateFormat.getDateTimeInstance().format(new Date())).getTime());
		List attrs = new ArrayList();
		attrs.add(attr("circuitNum", "12"));
		attrs.add(attr("finishDate", "2024-05-06"));
		attrs.add(attr("startTime", DateFormat.getDateTimeInstance().format(shown)));
		attrs.add(attr("faultDesc", "新描述"));
		// The form has no such attrId; the write must not fail on it.
		attrs.add(attr("notAnAttribute", "x"));
		PageModuleInsDAO dao = new PageModuleInsDAOImpl();
		TransactionManager.getInstance().beginTransaction();
		dao.updateInsData(new Long(1), new Long(1), attrs);
		TransactionManager.getInstance().commitTransaction();

		Map values = dao.selInsData(new Long(1), new Long(1));
		assertEquals(new BigDecimal(12), values.get("circuitNum"));
		assertEquals("2024-05-06", values.get("finishDate").toString().substring(0, 10));
		assertEquals(shown.getTime(), ((Date) values.get("startTime")).getTime());
		assertEquals("新描述", values.get("faultDesc"));
		// orderCode is not among the written values, so it comes from rows already in the
		// database.
		assertEquals("JSJ202403010001", values.get("orderCode"));
		// An unknown second id gives null, not an empty map.
		assertEquals(null, dao.selInsData(new Long(1), new Long(999)));
	}

	@Test
	public void attributesAndLayoutOfAFormListTheSameFieldsInTheSameOrder() throws Exception {
		QryByOrderType query = new QryByOrderType();
		List attrs = query.selAttrByOrderType(new Long(1));
		List views = query.selAttrRelaByOrderType(new Long(1));
		assertEquals(19, attrs.size());
		assertEquals(attrs.size(), views.size());
		for (int i = 0; i < attrs.size(); i++)
			assertEquals(((Map) attrs.get(i)).get("attrId"), ((Map) views.get(i)).get("attrId"));
		assertEquals(attrs.size(), query.selAttrByFormId(new Long(1)).size());
	}
}
