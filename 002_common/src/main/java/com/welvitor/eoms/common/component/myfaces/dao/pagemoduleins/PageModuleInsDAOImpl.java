package com.welvitor.eoms.common.component.myfaces.dao.pagemoduleins;

import com.welvitor.eoms.common.dao.BaseDAO;
import com.welvitor.eoms.exception.DataAccessException;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Form tables are named in EOMS_PAGE_MODULE_INS and their columns by the attribute ids of the
 * form; only those names reach the SQL text, all values are ? parameters. The values of attrList
 * are Maps {attrId, attrValue} as the dynamic page posts them; attributes that are not form data
 * of the form are left out.
 */
public class PageModuleInsDAOImpl extends BaseDAO implements PageModuleInsDAO {
	private static final String FORM = "select form_id \"formId\", table_name \"tableName\" from eoms_page_module_ins where ";

	public Object selByTacheCode(Map param) throws DataAccessException {
		return queryOne(FORM + "tache_code = ?", new Object[] { param.get("tacheCode") },
				"form of tache " + param.get("tacheCode"));
	}

	public Object selByOrderType(Map param) throws DataAccessException {
		return queryOne(FORM + "order_type = ? and tache_code is null", new Object[] { param.get("orderType") },
				"form of order type " + param.get("orderType"));
	}

	public Object selByTableNameAndOrderId(String tableName, Long orderId) throws DataAccessException {
		queryOne("select 1 from eoms_page_module_ins where table_name = ?", new Object[] { tableName },
				"form table " + tableName);
		return queryOne("select id \"ID\" from " + tableName + " where order_id = ? order by id desc",
				new Object[] { orderId }, "instance of work order " + orderId);
	}

	public Map selInsData(Long formId, Long id) throws DataAccessException {
		List rows = query("select * from " + tableName(formId) + " where id = ?", new Object[] { id });
		if (rows.isEmpty())
			return null;
		Map row = (Map) rows.get(0);
		HashMap values = new HashMap();
		for (Iterator it = formData(formId).keySet().iterator(); it.hasNext();) {
			String attrId = (String) it.next();
			values.put(attrId, row.get(attrId.toUpperCase()));
		}
		return values;
	}

	public void insertInsData(Long formId, Long orderId, List attrList) throws DataAccessException {
		Map values = values(formId, attrList);
		StringBuffer columns = new StringBuffer("id, order_id");
		StringBuffer marks = new StringBuffer("eoms_form_ins_seq.nextval, ?");
		List params = new ArrayList();
		params.add(orderId);
		for (Iterator it = values.keySet().iterator(); it.hasNext();) {
			columns.append(", ").append(it.next());
			marks.append(", ?");
		}
		params.addAll(values.values());
		execute("insert into " + tableName(formId) + "(" + columns + ") values (" + marks + ")", params.toArray());
	}

	public void updateInsData(Long formId, Long id, List attrList) throws DataAccessException {
		Map values = values(formId, attrList);
		StringBuffer sets = new StringBuffer();
		for (Iterator it = values.keySet().iterator(); it.hasNext();)
			sets.append(sets.length() == 0 ? "" : ", ").append(it.next()).append(" = ?");
		List params = new ArrayList(values.values());
		params.add(id);
		if (sets.length() > 0
				&& execute("update " + tableName(formId) + " set " + sets + " where id = ?", params.toArray()) == 0)
			throw new DataAccessException("no instance " + id + " of form " + formId);
	}

	private String tableName(Long formId) throws DataAccessException {
		return (String) queryOne(FORM + "form_id = ?", new Object[] { formId }, "form " + formId).get("tableName");
	}

	/** The data type of each attribute of the form that is stored in its table. */
	private Map formData(Long formId) throws DataAccessException {
		List rows = query("select a.attr_id, a.data_type from eoms_page_attr a, eoms_page_attr_rela r"
				+ " where r.form_id = ? and a.attr_id = r.attr_id and a.is_form_data = '1'", new Object[] { formId });
		Map types = new HashMap();
		for (int i = 0; i < rows.size(); i++) {
			Map row = (Map) rows.get(i);
			types.put(row.get("ATTR_ID"), row.get("DATA_TYPE"));
		}
		return types;
	}

	/** The column values of attrList, converted to the types of their attributes. */
	private Map values(Long formId, List attrList) throws DataAccessException {
		Map types = formData(formId);
		Map values = new LinkedHashMap();
		for (int i = 0; i < attrList.size(); i++) {
			Map attr = (Map) attrList.get(i);
			String attrId = (String) attr.get("attrId");
			if (types.containsKey(attrId))
				values.put(attrId, value((String) types.get(attrId), (String) attr.get("attrValue")));
		}
		return values;
	}

	/**
	 * A03/A04 are numbers, A05/A06 dates as the calendar writes them or as the page shows stored
	 * ones (the locale's date-time format); the other types are text.
	 */
	private static Object value(String dataType, String text) throws DataAccessException {
		if (text == null || text.trim().equals(""))
			return null;
		if (dataType.equalsIgnoreCase("A03") || dataType.equalsIgnoreCase("A04")) {
			try {
				return new BigDecimal(text.trim());
			} catch (NumberFormatException e) {
				throw new DataAccessException("not a number: " + text);
			}
		}
		if (dataType.equalsIgnoreCase("A05") || dataType.equalsIgnoreCase("A06")) {
			DateFormat[] formats = { new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), new SimpleDateFormat("yyyy-MM-dd"),
					DateFormat.getDateTimeInstance() };
			for (int i = 0; i < formats.length; i++) {
				try {
					return new java.sql.Timestamp(formats[i].parse(text.trim()).getTime());
				} catch (ParseException e) {
				}
			}
			throw new DataAccessException("not a date: " + text);
		}
		return text;
	}
}
