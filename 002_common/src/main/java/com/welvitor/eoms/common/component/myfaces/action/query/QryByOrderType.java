package com.welvitor.eoms.common.component.myfaces.action.query;

import com.welvitor.eoms.common.dao.BaseDAO;
import com.welvitor.eoms.exception.DataAccessException;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The definition of a form, of an order type's form or of a form by id: its attributes with
 * their data sources, and their layout with their actions. Both lists come in the layout order
 * (row, cell), so entry k of the one and of the other name the same attribute.
 */
public class QryByOrderType extends BaseDAO {
	private static final String FORM_OF_ORDER_TYPE = "(select form_id from eoms_page_module_ins where order_type = ? and tache_code is null)";

	private static final String ORDER = " and a.attr_id = r.attr_id order by r.rows_id, r.cell_id, r.attr_id";

	public List selAttrByOrderType(Long orderType) throws DataAccessException {
		return attrs(FORM_OF_ORDER_TYPE, orderType);
	}

	public List selAttrRelaByOrderType(Long orderType) throws DataAccessException {
		return relas(FORM_OF_ORDER_TYPE, orderType);
	}

	public List selAttrByFormId(Long formId) throws DataAccessException {
		return attrs("?", formId);
	}

	public List selRelaByFormId(Long formId) throws DataAccessException {
		return relas("?", formId);
	}

	/** Maps {attrId, attrName, dataType, isFormData, isPerformer, bindData, dataSrcValueMapList}. */
	private List attrs(String form, Long key) throws DataAccessException {
		List attrs = query("select a.attr_id \"attrId\", a.attr_name \"attrName\", a.data_type \"dataType\","
				+ " a.is_form_data \"isFormData\", a.is_performer \"isPerformer\", a.bind_data \"bindData\""
				+ " from eoms_page_attr a, eoms_page_attr_rela r where r.form_id = " + form + ORDER, new Object[] { key });
		for (int i = 0; i < attrs.size(); i++) {
			Map attr = (Map) attrs.get(i);
			attr.put("dataSrcValueMapList", new LinkedList(query("select src_key \"srcKey\", src_value \"srcValue\""
					+ " from eoms_attr_src_value where attr_id = ? order by sort_no", new Object[] { attr.get("attrId") })));
		}
		return attrs;
	}

	/**
	 * Maps {attrId, attrName, componentId, cellId, rowsId, height, width, isMust, defaultValue,
	 * relaActionList}; the numbers are BigDecimals.
	 */
	private List relas(String form, Long key) throws DataAccessException {
		List relas = query("select r.form_id \"formId\", r.attr_id \"attrId\", a.attr_name \"attrName\","
				+ " r.component_id \"componentId\", r.cell_id \"cellId\", r.rows_id \"rowsId\", r.height \"height\","
				+ " r.width \"width\", r.is_must \"isMust\", r.default_value \"defaultValue\""
				+ " from eoms_page_attr a, eoms_page_attr_rela r where r.form_id = " + form + ORDER, new Object[] { key });
		for (int i = 0; i < relas.size(); i++) {
			Map rela = (Map) relas.get(i);
			rela.put("relaActionList", query("select action_code \"actionCode\", action_content \"actionContent\""
					+ " from eoms_rela_action where form_id = ? and attr_id = ?", new Object[] { rela.get("formId"),
					rela.get("attrId") }));
		}
		return relas;
	}
}
