/*
 * Runs parameterized lookups for plugins against offer, constraint, attribute, dc_public,
 * instance, order, account, customer and privilege tables, all through one shared SqlMapExe. Each
 * method first checks its required arguments and returns null, "" or false when any is empty,
 * without touching the database. Otherwise it either uses a fixed SQL constant or grows a base
 * statement with optional "and" clauses, adding each clause's value to the parameter list in the
 * same step. Methods that return one map take only the first row of the result. isFitInSwitch is
 * built on getDcPublicSingleValue, and the class keeps no other state.
 */
package com.welvitor.crm.business.common.basis;

import com.welvitor.crm.business.common.query.SqlMapExe;
import com.welvitor.crm.business.common.utils.ListUtil;
import com.welvitor.crm.business.common.utils.StrTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 插件辅助类.
 */
public class HandlerHelper {

	/**
	 * Taken once per HandlerHelper from SqlMapExe.getInstance(); every query here runs through it
	 * except getTaoCanOtherDetail, which calls getInstance() itself.
	 */
	SqlMapExe sqlMapExe = SqlMapExe.getInstance();

	// 查询销售品关联的参数默认值
	private static final String QUERY_OFFER_PARA_BY_OFFER_ID = new StringBuilder()
			.append("select distinct a.param_name, a.param_default_value, a.if_default_value ")
			.append(" from prod_offer_para a, attr_spec b").append(" where a.html_field_name = b.field_name")
			.append("   and b.value_type = ?").append("   and a.state = ?").append("   and a.if_default_value = ?")
			.append("   and a.param_name = ?").append("   and a.table_name = ?")
			.append("   and a.prod_offer_id = ?").append("   order by a.param_default_value desc").toString();

	// 查询产品关联的参数是否空值校验，是否为数字校验等
	private static final String QUERY_OFFER_CONSTRAINT_BY_OFFER_ID = new StringBuilder()
			.append("select distinct A.PARA_VALUE ").append(" from tpm_constraint a")
			.append(" where a.offer_id = ?").toString();

	// 检验相关性的静态数据查询
	private static final String QUERY_DC_PUBLIC_BY_STYPE = new StringBuilder()
			.append("select a.stype,").append("       a.pkey,").append("       a.pcode,").append("       a.pname,")
			.append("       a.codea,").append("       a.codeb,").append("       a.codec,").append("       a.coded,")
			.append("       a.codee,").append("       a.dflag,").append("       a.sortby,").append("       a.vflag,")
			.append("       a.use_flag,").append("       a.right_flag,").append("       a.comments ")
			.append(" from dc_public a ").append("where a.stype = ?").toString();

	// 根据产品实例ID查询产品规格ID
	private static final String QUERY_PRODUCT_ID_BY_PROD_INST_ID = new StringBuilder()
			.append("SELECT PRODUCT_ID FROM ACCESS_PROD_INST ").append("WHERE PROD_INST_ID = ?").toString();

	// 根据订单子项ID查询信息
	private static final String QUERY_ORDER_ITEM_BY_ORDER_ITEM_ID = new StringBuilder()
			.append("SELECT * FROM ORDER_ITEM ").append("WHERE ORDER_ITEM_ID = ?").toString();

	// 根据销售品实例ID查询该销售品下面指定的产品实例
	private static final String QUERY_INST_ID_BY_COMP_INST_ID = new StringBuilder()
			.append("select distinct b.instance_id ").append(" from prod_offer_inst a,")
			.append(" offer_prod_inst_rel b,").append(" access_prod_inst c")
			.append(" where a.prod_offer_inst_id = b.prod_offer_inst_id")
			.append("   and b.instance_id = c.prod_inst_id").append("   and b.instance_type = '10A'")
			.append("   and b.comp_inst_id = ?").append("   and c.product_id = ?").toString();

	// 根据销售品实例ID查询该销售品下面指定的产品实例
	private static final String QUERY_INST_ID_BY_COMP_INST_ID_HIS = new StringBuilder()
			.append("select distinct b.instance_id ").append(" from l_prod_offer_inst a,")
			.append(" l_offer_prod_inst_rel b,").append(" access_prod_inst c")
			.append(" where a.prod_offer_inst_id = b.prod_offer_inst_id")
			.append("   and b.instance_id = c.prod_inst_id").append("   and b.instance_type = '10A'")
			.append("   and b.comp_inst_id = ?").append("   and c.product_id = ?").toString();

	/**
	 * @描述 根据销售品ID，查询销售品参数值，产品参数值，产品属性值，固有产品属性值，产品规格参数值，固有产品规格参数值
	 * @param prod_offer_id
	 *            String
	 * @param value_type
	 *            String
	 * @param table_name
	 *            String
	 * @param param_name
	 *            String
	 * @return HashMap
	 * @过程 1，QUERY_OFFER_PARA_BY_OFFER_ID
	 */
	public HashMap getProdOfferParaByOfferId(String prod_offer_id, String value_type, String table_name,
			String param_name) {
		// Only the offer id and value type are required; param_name and table_name are bound as
		// given, because the query has fixed placeholders for them.
		if (StrTools.isEmpty(prod_offer_id) || StrTools.isEmpty(value_type)) {
			return null;
		}
		// The array order must match the six placeholders: value type, state, default flag, param
		// name, table name, offer id, with state and flag fixed to literal codes.
		List info_list = sqlMapExe.queryForMapListBySql(QUERY_OFFER_PARA_BY_OFFER_ID,
				new String[] { value_type, "00A", "T", param_name, table_name, prod_offer_id });
		// The query sorts by param_default_value descending, so the single map returned is the row
		// with the greatest default value.
		return ListUtil.isEmpty(info_list) ? null : (HashMap) info_list.get(0);
	}

	/**
	 * @描述 根据销售品id 产品id 查询当前校验约束
	 * @param prod_offer_id
	 *            String
	 * @param field_name
	 *            String
	 * @param product_id
	 *            String
	 * @param constraint_type
	 *            String
	 * @return HashMap
	 * @过程 1，QUERY_OFFER_CONSTRAINT_BY_OFFER_ID
	 */
	public HashMap getProdOfferConstraint(String prod_offer_id, String field_name, String product_id,
			String constraint_type) {
		// Both the offer id and the product id are required; field_name and constraint_type only
		// narrow the query when present.
		if (StrTools.isEmpty(prod_offer_id) || StrTools.isEmpty(product_id)) {
			return null;
		}
		List param_list = new ArrayList();
		param_list.add(prod_offer_id);
		// The base query has one placeholder for the offer id; each optional filter below adds its
		// SQL text and its value together, so placeholders and param_list stay aligned, e.g.
		// field_name "X" with no constraint_type gives [offer, product, "X"].
		String sql = QUERY_OFFER_CONSTRAINT_BY_OFFER_ID;
		if (StrTools.isNotEmpty(product_id)) {
			sql += " and a.product_id = ?";
			param_list.add(product_id);
		}
		if (StrTools.isNotEmpty(field_name)) {
			sql += " and a.para_name = ? ";
			param_list.add(field_name);
		}
		if (StrTools.isNotEmpty(constraint_type)) {
			sql += " and a.constraint_type = ? ";
			param_list.add(constraint_type);
		}
		// The ordering must come after every appended where filter; the first row then holds the
		// greatest PARA_VALUE.
		sql += " order by A.PARA_VALUE desc";
		List info_list = sqlMapExe.queryForMapListBySql(sql, param_list);
		if (ListUtil.isEmpty(info_list)) {
			return null;
		}
		return (HashMap) info_list.get(0);
	}

	/**
	 * @描述 根据产品属性属性定义代码和属性值，查询转换后的实际值
	 * @param attr_cd
	 *            String
	 * @param attr_value
	 *            String
	 * @param translate_field
	 *            String
	 * @param trans_field_name
	 *            String
	 * @return String
	 * @过程 1 ，拼接SQL 2，返回查询值
	 */
	public String getRealValueByAttrCd(String attr_cd, String attr_value, String translate_field,
			String trans_field_name) {
		// Returns an empty string rather than null here; trans_field_name is put into the SQL as
		// text, so it must be a column name, not a value.
		if (StrTools.isEmpty(attr_cd) || StrTools.isEmpty(trans_field_name)) {
			return "";
		}
		String sql = new StringBuilder()
				.append("select ").append(trans_field_name).append(" from attribute_value a ")
				.append(" where a.attr_cd = ? ").toString();
		// translate_field is also inserted as text, and with no attr_value nothing is queried and
		// "" is returned.
		if (StrTools.isNotEmpty(attr_value)) {
			sql += " and " + translate_field + "= ?";
			// Bound in order attr_cd then attr_value, matching the two placeholders.
			return sqlMapExe.querySingleValue(sql, new String[] { attr_cd, attr_value });
		} else {
			return "";
		}
	}

	/**
	 * @描述 判断值是否符合约束条件
	 * @param value
	 *            String
	 * @param js_regex
	 *            String
	 * @return boolean
	 */
	public boolean isFitPattern(String value, String js_regex) {
		// An empty value or pattern gives false rather than an error.
		if (StrTools.isEmpty(value) || StrTools.isEmpty(js_regex)) {
			return false;
		}
		// The pattern is compiled on every call, and an invalid expression makes Pattern.compile
		// throw PatternSyntaxException.
		Pattern paten = Pattern.compile(js_regex);
		Matcher matcher = paten.matcher(value);
		// matches() needs the whole value to fit, so "\\d+" accepts "123" but rejects "12a".
		if (matcher.matches()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @描述 获取指定销售品下的指定套餐的下的所有指定类型附加包和服务的商品ID
	 * @param comp_inst_id
	 *            String
	 * @param action_type
	 *            String
	 * @param offer_cat_type
	 *            String
	 * @return List
	 */
	public List getProdOfferInstByOffCat(String comp_inst_id, String action_type, String offer_cat_type) {
		// Returns null, not an empty list, when comp_inst_id is missing.
		if (StrTools.isEmpty(comp_inst_id)) {
			return null;
		}
		List param_list = new ArrayList();
		String sql = new StringBuilder().append("select b.prod_offer_id, b.prod_offer_inst_id ")
				.append(" from offer_prod_inst_rel a, prod_offer_inst b, product_offer_cat c")
				.append(" where a.prod_offer_inst_id = b.prod_offer_inst_id")
				.append("   and b.prod_offer_id = c.prod_offer_id").append("   and a.comp_inst_id = ?").toString();
		param_list.add(comp_inst_id);
		// Optional filters follow the required comp_inst_id, so the list order is comp_inst_id,
		// then action_type, then offer_cat_type for whichever are present.
		if (StrTools.isNotEmpty(action_type)) {
			sql += "   and b.action_type = ? ";
			param_list.add(action_type);
		}
		if (StrTools.isNotEmpty(offer_cat_type)) {
			sql += "   and c.offer_cat_type = ?";
			param_list.add(offer_cat_type);
		}
		// Each map in the result holds prod_offer_id and prod_offer_inst_id.
		return sqlMapExe.queryForMapListBySql(sql, param_list);
	}

	/**
	 * @描述 根据sptye,pkey,pcode，查询DC_PUBLIC表
	 * @param stype
	 *            String
	 * @param pkey
	 *            String
	 * @param pcode
	 *            String
	 * @return List
	 * @过程 1 拼接SQL 2 执行SQL，返回结果
	 */
	public List getDcPublicDataList(String stype, String pkey, String pcode) {
		// stype is the only required key; pkey and pcode each narrow the rows when present.
		if (StrTools.isEmpty(stype)) {
			return null;
		}
		String sql = QUERY_DC_PUBLIC_BY_STYPE;
		List param_list = new ArrayList();
		param_list.add(stype);
		if (StrTools.isNotEmpty(pkey)) {
			// The unqualified pkey and pcode columns resolve to dc_public, the only table in the
			// query.
			sql += " and pkey = ?";
			param_list.add(pkey);
		}
		if (StrTools.isNotEmpty(pcode)) {
			sql += " and pcode = ?";
			param_list.add(pcode);
		}
		// Returns every matching row, each with all the columns listed in
		// QUERY_DC_PUBLIC_BY_STYPE.
		return sqlMapExe.queryForMapListBySql(sql, param_list);
	}

	/**
	 * @描述 查询dc_public表上某列的值
	 * @param stype
	 *            String
	 * @param pkey
	 *            String
	 * @param pcode
	 *            String
	 * @param targetFiled
	 *            String
	 * @return String
	 */
	public String getDcPublicSingleValue(String stype, String pkey, String pcode, String targetFiled) {
		// Returns null when stype or the target column is missing; targetFiled is inserted into
		// the SQL as a column name, not bound.
		if (StrTools.isEmpty(stype) || StrTools.isEmpty(targetFiled)) {
			return null;
		}
		// Unlike QUERY_DC_PUBLIC_BY_STYPE, the selected column is chosen by the caller.
		String sql = new StringBuilder().append("select ").append(targetFiled).append("  from dc_public a")
				.append(" where a.stype = ?").toString();
		List param_list = new ArrayList();
		param_list.add(stype);
		if (StrTools.isNotEmpty(pkey)) {
			sql += " and pkey = ?";
			param_list.add(pkey);
		}
		if (StrTools.isNotEmpty(pcode)) {
			sql += " and pcode = ?";
			param_list.add(pcode);
		}
		// Takes the parameter list form, since the number of parameters depends on which optional
		// filters were added.
		return sqlMapExe.querySingleValueBySql(sql, param_list);
	}

	/**
	 * @描述 根据产品实例ID查询产品规格ID
	 * @param instance_id
	 *            String
	 * @return String
	 * @过程 1.查询并返回产品规格ID
	 */
	public String getProductIdByProdInstId(String instance_id) {
		// An empty instance id gives "" without a query.
		if (StrTools.isEmpty(instance_id)) {
			return "";
		}
		return sqlMapExe.querySingleValue(QUERY_PRODUCT_ID_BY_PROD_INST_ID,
				new String[] { instance_id });
	}

	/**
	 * @描述 根据订单子项ID查询订单子项信息
	 * @param order_item_id
	 *            String
	 * @return HashMap
	 * @过程 1.查询订单子项信息
	 */
	public HashMap getOrderItemInfoByOrderItemId(String order_item_id) {
		// Returns null for a missing id or when no row matches.
		if (StrTools.isEmpty(order_item_id)) {
			return null;
		}
		List info_list = sqlMapExe.queryForMapListBySql(QUERY_ORDER_ITEM_BY_ORDER_ITEM_ID,
				new String[] { order_item_id });
		if (ListUtil.isEmpty(info_list)) {
			return null;
		}
		// The map holds every ORDER_ITEM column of the first matching row.
		return (HashMap) info_list.get(0);
	}

	/**
	 * @描述 根据销售品实例ID，指定的产品ID查询相应的产品实例，1对多关系
	 * @param prod_offer_inst_id
	 *            String
	 * @param product_id
	 *            String
	 * @param his_flag
	 *            boolean
	 * @return List
	 * @过程 1.查询产品实例列表
	 */
	public List getProdInstIdByProdOfferInstId(String prod_offer_inst_id, String product_id, boolean his_flag) {
		// Both ids are required; the offer instance id is bound to b.comp_inst_id in either query.
		if (StrTools.isEmpty(prod_offer_inst_id) || StrTools.isEmpty(product_id)) {
			return null;
		}
		String sql = QUERY_INST_ID_BY_COMP_INST_ID;
		// his_flag switches to the l_-prefixed tables; both statements share the placeholder
		// order, so the same parameter array serves either.
		if (his_flag) {
			sql = QUERY_INST_ID_BY_COMP_INST_ID_HIS;
		}
		return sqlMapExe.queryForMapListBySql(sql, new String[] { prod_offer_inst_id, product_id });
	}

	/**
	 * @描述 获取购物车中的产品&销售品关系
	 * @param cust_order_id
	 *            String
	 * @param prod_inst_id
	 *            String
	 * @return List
	 */
	public List getOfferChangeByCustOrdId(String cust_order_id, String prod_inst_id) {
		// No argument is checked here; empty values are bound as given.
		String sql = new StringBuilder()
				.append("select distinct a.order_item_obj_id, c.prod_offer_id ")
				.append(" from order_item a, offer_prod_inst_rel b, prod_offer_inst c, prod_offer d")
				.append(" where a.order_item_obj_id = c.comp_inst_id")
				.append("   and b.prod_offer_inst_id = c.prod_offer_inst_id")
				.append("   and c.prod_offer_id = d.prod_offer_id").append("   and b.instance_type = ?")
				.append("   and b.instance_id = ?").append("   and a.cust_order_id = ?")
				.append("   and a.service_offer_id = ?").append("   and a.order_item_prop = ?")
				.append("   and a.offer_kind = ?").append("   and d.main_flag = ?")
				.toString();
		// The seven values match the placeholders in order: instance type code, prod_inst_id,
		// cust_order_id, then fixed codes for service offer, item property, offer kind and main
		// flag.
		return sqlMapExe.queryForMapListBySql(sql, new String[] { "10A", prod_inst_id, cust_order_id,
				"1", "0", "11", "1" });
	}

	/**
	 * @描述 查询套餐销售品实例
	 * @param prod_offer_inst_id
	 *            String
	 * @param his_flag
	 *            boolean
	 * @return List
	 */
	public List getTaoCanProdOfferInst(String prod_offer_inst_id, boolean his_flag) {
		// Returns null when the id is empty.
		if (StrTools.isEmpty(prod_offer_inst_id)) {
			return null;
		}
		String sql = new StringBuilder()
				.append("select distinct b.prod_offer_inst_id, b.prod_offer_id  ")
				.append(" from offer_prod_inst_rel a, prod_offer_inst b ")
				.append(" where a.prod_offer_inst_id = b.prod_offer_inst_id ").append("   and a.mcomp_inst_id = ? ")
				.append("   and b.offer_kind = ?").toString();
		// The history variant replaces the whole statement, keeping the same two placeholders.
		if (his_flag) {
			sql = new StringBuilder()
					.append("select distinct b.prod_offer_inst_id, b.prod_offer_id  ")
					.append(" from l_offer_prod_inst_rel a, l_prod_offer_inst b ")
					.append(" where a.prod_offer_inst_id = b.prod_offer_inst_id ")
					.append("   and a.mcomp_inst_id = ? ").append("   and b.offer_kind = ?").toString();
		}
		// prod_offer_inst_id is bound to a.mcomp_inst_id and the offer kind is fixed to "11".
		return sqlMapExe.queryForMapListBySql(sql, new String[] { prod_offer_inst_id, "11" });
	}

	/**
	 * @描述 获取套餐内部其他销售品实例和产品实例
	 * @param prod_offer_inst_id
	 *            String
	 * @param comp_inst_id
	 *            String
	 * @param action_type
	 *            String
	 * @param his_flag
	 *            boolean
	 * @return List
	 * @过程 1.拼接SQL 2.返回查询结果
	 */
	public List getTaoCanOtherDetail(String prod_offer_inst_id, String comp_inst_id, String action_type,
			boolean his_flag) {
		if (StrTools.isEmpty(prod_offer_inst_id)) {
			return null;
		}
		List param_list = new ArrayList();
		// The offer instance id and the instance type code must be added first, matching the two
		// placeholders in the base statement, before any optional value.
		param_list.add(prod_offer_inst_id);

		param_list.add("10A");
		String sql = "select a.mcomp_inst_id, a.instance_id from offer_prod_inst_rel a "
				+ " where a.prod_offer_inst_id = ? and a.instance_type = ?";
		// Both statements keep the same placeholders, so param_list works for either table.
		if (his_flag) {
			sql = "select a.mcomp_inst_id, a.instance_id from l_offer_prod_inst_rel a "
					+ " where a.prod_offer_inst_id = ? and a.instance_type = ?";
		}
		// When given, rows whose mcomp_inst_id equals comp_inst_id are excluded, leaving the other
		// members.
		if (StrTools.isNotEmpty(comp_inst_id)) {
			sql += " and a.mcomp_inst_id <> ?";
			param_list.add(comp_inst_id);
		}
		return SqlMapExe.getInstance().queryForMapListBySql(sql, param_list);
	}

	/**
	 * @描述 校验账户相关属性上是否存在指定的值
	 * @param prod_inst_id
	 *            String
	 * @param product_id
	 *            String
	 * @param column
	 *            String
	 * @param value
	 *            String
	 * @return boolean
	 * @过程 1.查询是否存在符合条件的产品实例
	 */
	public boolean checkAcctIsExists(String prod_inst_id, String product_id, String column, String value) {
		// Product id, column and value are required; prod_inst_id is optional.
		if (StrTools.isEmpty(product_id) || StrTools.isEmpty(value) || StrTools.isEmpty(column)) {
			return false;
		}
		List param_list = new ArrayList();
		// column is inserted as SQL text, so it must name a column of access_prod_inst; only the
		// product id and value are bound.
		String sql = new StringBuilder()
				.append("select prod_inst_id").append(" from access_prod_inst")
				.append(" where product_id = ?").append(" and ")
				.append(column).append(" = ?").toString();
		param_list.add(product_id);
		param_list.add(value);
		// Excluding the caller's own instance means its own record is not counted, so true means
		// some other instance holds the value.
		if (StrTools.isNotEmpty(prod_inst_id)) {
			sql += " and prod_inst_id <> ?";
			param_list.add(prod_inst_id);
		}
		String ret_str = sqlMapExe.querySingleValueBySql(sql, param_list);
		// Any non-empty first value counts as a match.
		if (StrTools.isNotEmpty(ret_str)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @描述 根据条件获取表内相应字段的值
	 * @param tab_name
	 *            String
	 * @param where_column
	 *            String
	 * @param where_value
	 *            String
	 * @param target_column
	 *            String
	 * @return String
	 * @过程 1.查询并返回指定字段的值
	 */
	public String getTableTargetFileValue(String tab_name, String where_column, String where_value,
			String target_column) {
		// All four arguments are required; an empty one gives "" without a query.
		if (StrTools.isEmpty(tab_name) || StrTools.isEmpty(where_column) || StrTools.isEmpty(where_value)
				|| StrTools.isEmpty(target_column)) {
			return "";
		}
		// Table and both column names are inserted as text, and only where_value is bound.
		String sql = new StringBuilder()
				.append("select ").append(target_column).append(" from ").append(tab_name).append(" where ")
				.append(where_column).append(" = ?").toString();
		return sqlMapExe.querySingleValue(sql, new String[] { where_value });
	}

	/**
	 * @描述 根据订单ID,销售品实例ID,账目类型ID查询支付方式
	 * @param order_item_id
	 *            String
	 * @param acct_item_type_id
	 *            String
	 * @param prod_offer_inst_id
	 *            String
	 * @param his_flag
	 *            boolean
	 * @return List
	 * @过程 1.查询并返回支付方式列表
	 */
	public List getPayModeByOrderItemId(String order_item_id, String acct_item_type_id, String prod_offer_inst_id,
			boolean his_flag) {
		// Returns null when the order item id or offer instance id is missing.
		if (StrTools.isEmpty(order_item_id) || StrTools.isEmpty(prod_offer_inst_id)) {
			return null;
		}
		List param = new ArrayList();
		param.add(order_item_id);
		param.add(prod_offer_inst_id);
		String sql = "select a.pay_mode, a.acct_item_type_id from acct_item a "
				+ "where a.order_item_id = ? " + " and a.prod_off_inst_id = ? ";
		// his_flag selects his_acct_item with the same two placeholders; note the column is
		// prod_off_inst_id.
		if (his_flag) {
			sql = "select a.pay_mode, a.acct_item_type_id from his_acct_item a "
					+ "where a.order_item_id = ?" + " and a.prod_off_inst_id = ? ";
		}
		// The optional account item type is appended last, after the two required values.
		if (StrTools.isNotEmpty(acct_item_type_id)) {
			sql += " and a.acct_item_type_id = ? ";
			param.add(acct_item_type_id);
		}
		return sqlMapExe.queryForMapListBySql(sql, param);
	}

	/**
	 * @描述 根据cust_id 获取当前客户信息
	 * @param cust_id
	 *            String
	 * @return HashMap
	 * @过程 1.按ID查询,并返回信息
	 */
	public HashMap getCustInfo(String cust_id) {
		if (StrTools.isEmpty(cust_id)) {
			return null;
		}
		// Only customers in the fixed state code "00A" are returned.
		String sql = new StringBuilder()
				.append("select a.*").append(" from cust a ").append("where a.cust_id = ? ")
				.append("and a.state = '00A'").toString();
		List info_list = sqlMapExe.queryForMapListBySql(sql, new String[] { cust_id });
		if (ListUtil.isEmpty(info_list)) {
			return null;
		}
		// Returns the first matching row with all cust columns.
		return (HashMap) info_list.get(0);
	}

	/**
	 * @描述 是否符合开关设置
	 * @param compareValue
	 *            String
	 * @param stype
	 *            String
	 * @param pkey
	 *            String
	 * @param pcode
	 *            String
	 * @param targetField
	 *            String
	 * @return boolean
	 * @过程 1.查询开关值,判断是否符合
	 */
	public boolean isFitInSwitch(String compareValue, String stype, String pkey, String pcode, String targetField) {
		// pkey and pcode are optional and passed through to narrow the dc_public lookup.
		if (StrTools.isEmpty(compareValue) || StrTools.isEmpty(stype) || StrTools.isEmpty(targetField)) {
			return false;
		}
		// A missing row or empty column value leads to false.
		String targetFieldValue = getDcPublicSingleValue(stype, pkey, pcode, targetField);
		if (StrTools.isNotEmpty(targetFieldValue)) {
			// The stored value is a "/"-separated list, e.g. "A/B/C" with compareValue "B" returns
			// true, while "AB" returns false.
			String[] targetFieldValueArr = targetFieldValue.split("/");
			if (targetFieldValueArr != null && targetFieldValueArr.length >= 1) {
				int arrLength = targetFieldValueArr.length;
				for (int i = 0; i < arrLength; i++) {
					// Comparison is exact and case-sensitive, and the first match ends the search.
					if (compareValue.equals(targetFieldValueArr[i])) {
						return true;
					}
				}
			} else {
				return false;
			}
		} else {
			return false;
		}
		// Reached when no listed item equals compareValue.
		return false;
	}

	
	/**
	 * 判断员工是否有指定权限
	 * @param staff_id
	 * @param privilege_id
	 * @return boolean
	 */
	public boolean isStaffHavePrivilege(String staff_id,String privilege_id){
		// Either id empty means no privilege.
		if(StrTools.isEmpty(staff_id) || StrTools.isEmpty(privilege_id))
			return false;
		else {
			// The UNION covers privileges granted directly to the staff member under a fixed
			// object type code and privileges granted through the staff member's roles.
			String sql = "SELECT a.accr_obj_id staff_id," + 
					"               s.staff_name," + 
					"               s.staff_code," + 
					"               s.staff_sex," + 
					"               s.staff_desc," + 
					"               s.create_date," + 
					"               s.eff_date," + 
					"               b.privilege_name" + 
					"          FROM PRIVILEGE_ACCR a, PRIVILEGE b, staff s" + 
					"         WHERE a.privilege_id = b.privilege_id" + 
					"           and s.staff_id = a.accr_obj_id" + 
					"           AND a.accr_obj_type = '200'" + 
					"           AND b.privilege_id = ?" + 
					"           and s.staff_id = ?" + 
					"        UNION" + 
					"        SELECT e.party_role_id staff_id," + 
					"               f.staff_name," + 
					"               f.staff_code," + 
					"               f.staff_sex," + 
					"               f.staff_desc," + 
					"               f.create_date," + 
					"               f.eff_date," + 
					"               d.privilege_name" + 
					"          FROM STAFF_ROLE e, ROLE_PRIVILEGE c, staff f, PRIVILEGE d" + 
					"         WHERE c.privilege_id = d.privilege_id" + 
					"           AND c.role_id = e.role_id" + 
					"           AND d.privilege_id = ?" + 
					"           and f.staff_id = e.party_role_id" + 
					"           and f.staff_id = ?";
			// Parameters repeat privilege id then staff id for each half of the UNION, matching
			// its four placeholders.
			List tmpList = sqlMapExe.queryForMapListBySql(sql, new String[]{privilege_id,staff_id,privilege_id,staff_id});
			// Any returned row means the privilege is held; the selected columns are not read.
			if(ListUtil.isEmpty(tmpList))
				return false;
			else
				return true;
		}
	}
}
