package com.welvitor.eoms.common.component.myfaces.action.query;

import com.welvitor.eoms.common.component.myfaces.dao.pagemoduleins.PageModuleInsDAO;
import com.welvitor.eoms.common.component.myfaces.dao.pagemoduleins.PageModuleInsDAOImpl;
import com.welvitor.eoms.common.dao.BaseDAOFactory;
import com.welvitor.eoms.exception.DataAccessException;

import java.util.Map;

/**
 * The stored values of a form instance.
 */
public class QryInsData {
	/**
	 * A HashMap from attribute id to value (String, BigDecimal for A03/A04, Date for A05/A06), or
	 * null when form formId has no instance id.
	 */
	public Map selData(Long formId, Long id) throws DataAccessException {
		return ((PageModuleInsDAO) BaseDAOFactory.getImplDAO(PageModuleInsDAOImpl.class.getName())).selInsData(formId, id);
	}
}
