package com.welvitor.eoms.common.component.myfaces.action.logic;

import com.welvitor.eoms.common.component.myfaces.dao.pagemoduleins.PageModuleInsDAO;
import com.welvitor.eoms.common.component.myfaces.dao.pagemoduleins.PageModuleInsDAOImpl;
import com.welvitor.eoms.common.dao.BaseDAOFactory;
import com.welvitor.eoms.exception.DataAccessException;

import java.util.List;
import java.util.Map;

/**
 * Sets the posted values of a form instance, in the caller's transaction.
 */
public class UpdatePageModuleInsData {
	/** param: {formId: Long, id: Long (the instance), attrList: List of Maps {attrId, attrValue}}. */
	public void updateInsData(Map param) throws DataAccessException {
		dao().updateInsData((Long) param.get("formId"), (Long) param.get("id"), (List) param.get("attrList"));
	}

	static PageModuleInsDAO dao() {
		return (PageModuleInsDAO) BaseDAOFactory.getImplDAO(PageModuleInsDAOImpl.class.getName());
	}
}
