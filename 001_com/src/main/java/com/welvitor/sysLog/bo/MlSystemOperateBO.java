/*
 * Manages ml_system_operate audit records and builds new ones from write SQL. The CRUD and search
 * methods read the request parameters, build bound SQL conditions and hand off to
 * MlSystemOperateDAO. For auditing, initSysInfo parses an insert, update or delete statement into
 * table name, action code (A, M or D), a column=value text from positional params and, for updates
 * and deletes, a snapshot of the current row. insertSysLog then adds a sequence key and fixed ids
 * and inserts the record. The snapshot reads the row as it stands at call time, so it shows
 * pre-change values only if called before the statement runs.
 */
package com.welvitor.sysLog.bo;

import com.drarazo.ibss.framework.Const;
import com.drarazo.ibss.framework.DynamicDict;
import com.welvitor.common.dao.DAOSystemException;
import com.welvitor.common.dict.DictAction;
import com.welvitor.common.util.PageModel;
import com.welvitor.crm.business.common.query.SqlMapExe;
import com.welvitor.crm.business.common.utils.SeqUtil;
import com.welvitor.sysLog.dao.MlSystemOperateDAO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MlSystemOperateBO extends DictAction {

	/**
	 * 系统操作记录
	 */
	public boolean insertMlSystemOperate(DynamicDict dto) throws Exception {
		Map param = Const.getParam(dto);
		// The record's fields sit under the key MlSystemOperate, not at the top level of the
		// parameters.
		Map MlSystemOperate = (Map) param.get("MlSystemOperate");
		MlSystemOperateDAO dao = new MlSystemOperateDAO();
		boolean result = dao.insert(MlSystemOperate);
		return result;
	}

	public PageModel searchMlSystemOperateData(DynamicDict dto) throws Exception {
		Map param = Const.getParam(dto);
		StringBuffer whereCond = new StringBuffer();
		List para = new ArrayList();
		// Inner join on staff, so a record appears only when its oper_id matches a staff_id; rows
		// written by insertSysLog carry oper_id -2.
		String querySql = "SELECT a.systemid ,a.lan_id, a.region_id ,a.oper_id ,a.oper_module, a.action_type, a.new_memo, a.smemo, a.tmemo, a.old_memo, a.somemo, " +
			"to_char(a.oper_time, 'yyyy-mm-dd hh24:mi:ss') oper_time, b.staff_name from ml_system_operate a, staff b where a.oper_id = b.staff_id ";
		// Each filter is added only when its parameter has a value, and para gets values in the
		// same order as the placeholders.
		if (Const.containStrValue(param, "lan_id")) {
			whereCond.append(" and a.lan_id = ? ");
			para.add(Const.getStrValue(param, "lan_id"));
		}
		if (Const.containStrValue(param, "region_id")) {
			whereCond.append(" and a.region_id = ? ");
			para.add(Const.getStrValue(param, "region_id"));
		}
		if (Const.containStrValue(param, "staff_code")) {
			whereCond.append(" and b.staff_code = ? ");
			para.add(Const.getStrValue(param, "staff_code"));
		}
		if (Const.containStrValue(param, "staff_name")) {
			whereCond.append(" and b.staff_name = ? ");
			para.add(Const.getStrValue(param, "staff_name"));
		}
		if (Const.containStrValue(param, "action_type")) {
			whereCond.append(" and a.action_type = ? ");
			para.add(Const.getStrValue(param, "action_type"));
		}
		if (Const.containStrValue(param, "flag")) {
			// Only flag "1" filters anything, binding the string "1" against smemo; any other flag
			// value adds no condition.
			if (Const.getStrValue(param, "flag").equals("1")) {
				whereCond.append(" and a.smemo = ? ");
				para.add(Const.getStrValue(param, "flag"));
			}
		}
		if (Const.containStrValue(param, "res_batch_id")) {
			whereCond.append(" and a.somemo = ? ");
			para.add(Const.getStrValue(param, "res_batch_id"));
		}
		if (Const.containStrValue(param, "start_time")) {
           whereCond.append(" and a.oper_time >= to_date(?,'yyyy-mm-dd hh24:mi:ss')");
           // The parameter is a bare date: appending 00:00:00 here and 23:59:59 for end_time makes
           // both boundary days fully included.
           para.add(Const.getStrValue(param, "start_time") + " 00:00:00");
       }
		if (Const.containStrValue(param, "end_time")) {
         whereCond.append(" and a.oper_time <= to_date(?,'yyyy-mm-dd hh24:mi:ss')");
         para.add(Const.getStrValue(param, "end_time") + " 23:59:59");
     }
		int pageSize = Const.getPageSize(param);
		int pageIndex = Const.getPageIndex(param);
		MlSystemOperateDAO dao = new MlSystemOperateDAO();
		// Newest records come first; page index and size come from the request parameters.
		PageModel result = dao.searchBySql(querySql + whereCond.toString()+" ORDER BY a.oper_time desc", para, pageIndex, pageSize);
		return result;
	}

	public Map getMlSystemOperateById(DynamicDict dto) throws Exception {
		Map keyCondMap = Const.getParam(dto);
		MlSystemOperateDAO dao = new MlSystemOperateDAO();
		// The whole parameter map is the key, but the DAO binds only its systemid.
		Map result = dao.findByPrimaryKey(keyCondMap);
		return result;
	}

	public boolean updateMlSystemOperate(DynamicDict dto) throws Exception {
		Map param = Const.getParam(dto);
		Map MlSystemOperate = (Map) param.get("MlSystemOperate");
		Map keyCondMap = new HashMap();
		// The key comes from the record itself, so the update binds the same systemid in both the
		// SET values and the condition.
		keyCondMap.put("systemid", MlSystemOperate.get("systemid"));
		MlSystemOperateDAO dao = new MlSystemOperateDAO();
		boolean result = dao.updateByKey(MlSystemOperate, keyCondMap);
		return result;
	}

	public List findMlSystemOperateByCond(DynamicDict dto) throws Exception {
		Map param = Const.getParam(dto);
		StringBuffer whereCond = new StringBuffer();
		List para = new ArrayList();
		// Without a systemid the condition string passed to findByCond is empty.
		if (Const.containStrValue(param, "systemid")) {
			whereCond.append(" and systemid = ? ");
			para.add(Const.getStrValue(param, "systemid"));
		}
		MlSystemOperateDAO dao = new MlSystemOperateDAO();
		List result = dao.findByCond(whereCond.toString(), para);
		return result;
	}

	public boolean deleteMlSystemOperateById(DynamicDict dto) throws Exception {
		Map keyCondMap = Const.getParam(dto);
		MlSystemOperateDAO dao = new MlSystemOperateDAO();
		boolean result = dao.deleteByKey(keyCondMap);
		return result;
	}
	
	
	
	
	/**
	 * 
	 * @param tableName
	 *            表名
	 * @param whereSql
	 *            指定的sql条件 where 1=1 之后的字符串
	 * 
	 */
	@SuppressWarnings("unchecked")
	public static String getCurrMemo(String tableName, String whereSql) throws DAOSystemException {
		String retMemo = "";
		// 取得要更改的表的当前记录的所有列信息，作为old_memo
		String strSql = "SELECT * FROM " + tableName + " where 1=1  " + whereSql;
		List<Map> queryList = SqlMapExe.getInstance().queryForMapList(strSql);
		for (Iterator iterator = queryList.iterator(); iterator.hasNext();) {

			Map map = (Map) iterator.next();
			for (Iterator iterator1 = map.entrySet().iterator(); iterator1.hasNext();) {
				Map.Entry entry = (Map.Entry) iterator1.next();

				String key = (String) entry.getKey();
				String value = (String) entry.getValue();
				retMemo = retMemo + key + ":" + value + ", ";
			}

			// Returning inside the loop means only the first row contributes.
			return retMemo;
		}

		return retMemo;
	}

	@SuppressWarnings("unchecked")
	private static String getCurrMemoByKey(String tableName, Map keyCondMap) throws DAOSystemException {
		StringBuffer whereSql = new StringBuffer();
		List<String> params = new ArrayList<String>();
		// Each key becomes a bound condition, e.g. {systemid=5} gives " and systemid=? " with
		// params ["5"]; values are cast to String.
		for (Iterator iterator = keyCondMap.entrySet().iterator(); iterator.hasNext();) {
			Map.Entry entry = (Map.Entry) iterator.next();
			whereSql.append(" and ").append((String) entry.getKey()).append("=? ");
			params.add((String) entry.getValue());
		}
		String retMemo = "";
		String strSql = "SELECT * FROM " + tableName + " where 1=1  " + whereSql.toString();
		List<Map> queryList = SqlMapExe.getInstance().queryForMapListBySql(strSql, params.toArray(new String[params.size()]));
		for (Iterator iterator = queryList.iterator(); iterator.hasNext();) {
			Map map = (Map) iterator.next();
			for (Iterator iterator1 = map.entrySet().iterator(); iterator1.hasNext();) {
				Map.Entry entry = (Map.Entry) iterator1.next();
				String key = (String) entry.getKey();
				String value = (String) entry.getValue();
				retMemo = retMemo + key + ":" + value + ", ";
			}
			// As in getCurrMemo, only the first row is used and no rows gives "".
			return retMemo;
		}
		return retMemo;
	}
	
	/**
	 * Runs caller-supplied SQL and params; unlike the two methods above, it returns null when
	 * nothing matches.
	 */
	public String getCurrMemo2(String sql,String[] params) throws DAOSystemException {
		
		List<Map> queryList = SqlMapExe.getInstance().queryForMapListBySql(sql, params);
		StringBuffer retMemo = new StringBuffer();
	
		for (Iterator iterator = queryList.iterator(); iterator.hasNext();) {

			Map map = (Map) iterator.next();
			for (Iterator iterator1 = map.entrySet().iterator(); iterator1.hasNext();) {
				Map.Entry entry = (Map.Entry) iterator1.next();

				String key = (String) entry.getKey();
				String value = (String) entry.getValue();
				
				// The length check comes before each append, so the result can exceed 1000
				// characters by one pair before it stops.
				if (retMemo.length() >= 1000) {
					return retMemo.toString();
				}
				retMemo.append( key + ":" + value + ", ");
			}
			return retMemo.toString();
		}
		return null;
	}
	
	/**
	 * 使用insert into方法入库
	 */

	public void insertSys(String sql, Map keyCondMap, List params) {
		// Any exception from parsing or inserting is printed and not thrown, so a failed audit
		// never reaches the caller.
		try{
			
			Map initMap = initSysInfo(sql, keyCondMap, params);
			insertSysLog(initMap);
			
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 根据sql类型解析表名、操作类型以及新旧记录信息
	 */

	public static Map initSysInfo(String sql, Map keyCondMap, List paramList) {
		
		String updateAction = "";
		String table_name = "";
		StringBuffer newInfo = new StringBuffer();
		String oldInfo = "";
		// Keywords are searched in a lowercase copy, while the substrings are cut from sql so
		// names keep their case.
		String lowerSql = sql.toLowerCase();
		// The first keyword found, in the order insert, update, delete, decides the action; a
		// statement with none gives empty table and action.
		if (lowerSql.indexOf("insert") > -1) {
			
			updateAction = "A";
			// E.g. "INSERT INTO t (c1,c2) VALUES (?,?)" with params [x,y] gives table " t "
			// (spaces kept) and new_memo "c1=x,c2=y,"; params must hold at least one value per
			// column.
			table_name = sql.substring(lowerSql.indexOf("into") + 4, sql.indexOf("("));
			String columns = sql.substring(sql.indexOf("(") + 1, sql.indexOf(")"));
			String[] columnsArr = columns.split(",");
			for (int i = 0; i < columnsArr.length; i++) {
				String key = columnsArr[i];
				String value = (String) paramList.get(i);
				newInfo.append(key
					+ "=" + value + ",");
			}
			
		} else if (lowerSql.indexOf("update") > -1) {
			
			updateAction = "M";
			// A whole-word match keeps "set" inside a name such as "asset" from being taken as the
			// SET keyword; if none is found, -1 makes the substring call below throw.
			int setIdx = indexOfWord(lowerSql, "set");
			table_name = sql.substring(lowerSql.indexOf("update") + 6, setIdx);
			// E.g. "update t set a=?, b=? where id=?" gives " a=?, b=? ," then " a, b ," and keys
			// " a" and " b"; split drops the trailing empty entry, and only the first two params
			// are read, leaving the where-clause value unused.
			String columns = sql.substring(setIdx + 3, lowerSql.indexOf("where"));
			columns = columns + ",";
			columns = columns.replaceAll("\\=\\?", "");
			columns = columns.replaceAll("(?i)\\band\\b", "");
			String[] columnsArr = columns.split(",");
			for (int i = 0; i < columnsArr.length; i++) {
				String key = columnsArr[i];
				String value = (String) paramList.get(i);
				newInfo.append(key
					+ "=" + value + ",");
			}
			
			oldInfo = getCurrMemoByKey(table_name, keyCondMap);
			
		} else if (lowerSql.indexOf("delete") > -1) {
			updateAction = "D";
			// Deletes record only the old row; new_memo stays empty.
			table_name = sql.substring(lowerSql.indexOf("from") + 4, lowerSql.indexOf("where "));
			
			oldInfo = getCurrMemoByKey(table_name, keyCondMap);
		}
		
		// These keys match the column names MlSystemOperateDAO binds on insert.
		Map resultMap = new HashMap();
		resultMap.put("oper_module", table_name);
		resultMap.put("action_type", updateAction);
		resultMap.put("new_memo", newInfo.toString());
		resultMap.put("old_memo", oldInfo);
		return resultMap;
	}

	public void insertSysLog(Map initMap) throws Exception{
		
		MlSystemOperateDAO mlSystemOperateDAO = new MlSystemOperateDAO();
		
		// 生成主键
		Map vo = new HashMap();
		vo.putAll(initMap);
		// systemid comes from the sequence utility keyed by table and column; smemo, tmemo and
		// somemo are never set, so they are bound as null.
		vo.put("systemid", SeqUtil.getInst().getNext("ML_SYSTEM_OPERATE", "SYSTEMID"));
		vo.put("lan_id", -2);
		vo.put("region_id", -2);
		vo.put("oper_id", -2);
		mlSystemOperateDAO.insert(vo);
		
	}
	
	public static String getWhereCondition(Map keyCondMap) {
		String condition = "";
		for (Iterator iterator = keyCondMap.entrySet().iterator(); iterator.hasNext();) {
			Map.Entry entry = (Map.Entry) iterator.next();
			String key = (String) entry.getKey();
			String value = (String) entry.getValue();
			// Values are inlined, not bound, e.g. {id="5"} gives " and id=5 ".
			condition = condition + " and " + key + "=" + value + " ";
		}
		return condition;
	}

	private static int indexOfWord(String s, String word) {
		// Returns the start of the first whole-word match, or -1 when there is none.
		Matcher m = Pattern.compile("\\b" + word + "\\b").matcher(s);
		return m.find() ? m.start() : -1;
	}
	
}
