package com.welvitor.eoms.common.component.myfaces.action.logic;

import com.welvitor.eoms.common.dao.BaseDAO;
import com.welvitor.eoms.common.idproduct.TransactionManager;
import com.welvitor.eoms.exception.DataAccessException;
import com.welvitor.eoms.flowmanager.dto.EtaskOrderDto;
import com.zterc.uos.oaas.vo.Staff;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Creates a work order of an order type and the instance of its form, in one transaction.
 */
public class CreateWorkOrderFlow extends BaseDAO {
	/**
	 * The order type must have a form and the creating staff must exist; attrValueList holds the
	 * posted Maps {attrId, attrValue}. Nothing is written when any of it fails.
	 */
	public void createFlow(Staff staff, EtaskOrderDto order, List attrValueList) throws DataAccessException {
		TransactionManager tx = TransactionManager.getInstance();
		tx.beginTransaction();
		boolean done = false;
		try {
			Map form = (Map) UpdatePageModuleInsData.dao().selByOrderType(
					Collections.singletonMap("orderType", order.getOrderType()));
			Long orderId = id(queryOne("select eoms_work_order_seq.nextval \"id\" from dual", new Object[0], "order id")
					.get("id"));
			execute("insert into eoms_work_order(order_id, order_type, order_title, create_staff_id, belong_org_id,"
					+ " uos_area_id, source_type, create_date) values (?, ?, ?, ?, ?, ?, ?, sysdate)", new Object[] {
					orderId, order.getOrderType(), order.getOrderTitle(), order.getCreateStaffId(),
					order.getBelongOrgId(), order.getUosAreaId(), order.getSourceType() });
			UpdatePageModuleInsData.dao().insertInsData(id(form.get("formId")), orderId, attrValueList);
			tx.commitTransaction();
			done = true;
		} finally {
			if (!done)
				tx.rollbackTransaction();
		}
	}

	static Long id(Object number) {
		return new Long(((BigDecimal) number).longValue());
	}
}
