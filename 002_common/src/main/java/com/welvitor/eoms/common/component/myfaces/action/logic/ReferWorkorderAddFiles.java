package com.welvitor.eoms.common.component.myfaces.action.logic;

import com.welvitor.eoms.common.component.myfaces.dao.pagemoduleins.PageModuleInsDAO;
import com.welvitor.eoms.common.idproduct.TransactionManager;
import com.welvitor.eoms.exception.DataAccessException;

import java.util.List;
import java.util.Map;

/**
 * Files the values of a reference form on the referenced work order, in one transaction.
 */
public class ReferWorkorderAddFiles {
	/**
	 * With param {formId, id, attrList} the shown instance of the work order takes the values.
	 * Without, ctx (the parameters that opened the reference form: referworkorder, the work order's
	 * id, and tacheCode or orderType, which name the form) gets a new instance of that form for the
	 * work order, with the values of attrValueList.
	 */
	public void referWorkorder(List attrValueList, Map ctx, Map param) throws DataAccessException {
		TransactionManager tx = TransactionManager.getInstance();
		tx.beginTransaction();
		boolean done = false;
		try {
			if (param != null) {
				new UpdatePageModuleInsData().updateInsData(param);
			} else {
				PageModuleInsDAO dao = UpdatePageModuleInsData.dao();
				String tacheCode = (String) ctx.get("tacheCode");
				Map form = (Map) (tacheCode != null && !tacheCode.equals("") ? dao.selByTacheCode(ctx) : dao
						.selByOrderType(ctx));
				dao.insertInsData(CreateWorkOrderFlow.id(form.get("formId")), new Long((String) ctx
						.get("referworkorder")), attrValueList);
			}
			tx.commitTransaction();
			done = true;
		} finally {
			if (!done)
				tx.rollbackTransaction();
		}
	}
}
