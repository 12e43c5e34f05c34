package com.welvitor.eoms.common.component.myfaces.dao.pagemoduleins;

import com.welvitor.eoms.exception.DataAccessException;

import java.util.List;
import java.util.Map;

/**
 * The forms of the order types and taches, and the form instances: one row of the form's table
 * per work order, one column per form attribute.
 */
public interface PageModuleInsDAO {
	/** The form of param's tacheCode: Map {formId, tableName}. */
	Object selByTacheCode(Map param) throws DataAccessException;

	/** The form of param's orderType (the form that creates its work orders): Map {formId, tableName}. */
	Object selByOrderType(Map param) throws DataAccessException;

	/** The latest instance of work order orderId in form table tableName: Map {ID}. */
	Object selByTableNameAndOrderId(String tableName, Long orderId) throws DataAccessException;

	/** The values of instance id of form formId by attribute id, or null when there is none. */
	Map selInsData(Long formId, Long id) throws DataAccessException;

	/** Adds an instance of form formId for work order orderId with the values of attrList. */
	void insertInsData(Long formId, Long orderId, List attrList) throws DataAccessException;

	/** Sets the values of attrList in instance id of form formId. */
	void updateInsData(Long formId, Long id, List attrList) throws DataAccessException;
}
