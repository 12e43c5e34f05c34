/*
 * Supplies AbstractDAO with the ml_system_operate SQL texts and the positional parameter lists
 * that fill them. Each statement is loaded by key through SF.sysSql when an instance is built, and
 * MlSystemOperateBO builds a new instance for every call. The translate methods fix the column
 * order, which must match the placeholder order in those loaded statements. Queries run against
 * the database named CRMDB.
 */
package com.welvitor.sysLog.dao;

import com.drarazo.ibss.framework.FrameException;
import com.welvitor.common.dao.AbstractDAO;
import com.welvitor.common.dao.DAOUtils;
import com.welvitor.crm.sqls.SF;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MlSystemOperateDAO extends AbstractDAO {

	private String SQL_SELECT = SF.sysSql("MLSYSTEMOPERATE_SQL_SELECT");
	private String SQL_SELECT_COUNT = SF.sysSql("MLSYSTEMOPERATE_SQL_SELECT_COUNT");
	private String SQL_INSERT = SF.sysSql("MLSYSTEMOPERATE_SQL_INSERT");
	private String SQL_UPDATE = SF.sysSql("MLSYSTEMOPERATE_SQL_UPDATE");
	private String SQL_DELETE = SF.sysSql("MLSYSTEMOPERATE_SQL_DELETE");
	private String SQL_DELETE_KEY = SF.sysSql("MLSYSTEMOPERATE_SQL_DELETE_KEY");
	private String SQL_UPDATE_KEY = SF.sysSql("MLSYSTEMOPERATE_SQL_UPDATE_KEY");
	private String SQL_SELECT_KEY = SF.sysSql("MLSYSTEMOPERATE_SQL_SELECT_KEY");

	private String dbName = "CRMDB";

	@Override
	public List translateInsertParams(Map map) throws FrameException {
		// A null or empty map yields null rather than a list.
		if (map == null || map.isEmpty())
			return null;
		// Eleven values; oper_time is not among the insert values, though both update lists bind
		// it.
		List params = new ArrayList();
		params.add(map.get("systemid"));
		params.add(map.get("lan_id"));
		params.add(map.get("region_id"));
		params.add(map.get("oper_id"));
		params.add(map.get("oper_module"));
		params.add(map.get("action_type"));
		params.add(map.get("new_memo"));
		params.add(map.get("smemo"));
		params.add(map.get("tmemo"));
		params.add(map.get("old_memo"));
		params.add(map.get("somemo"));

		return params;
	}

	@Override
	public List translateUpdateParams(Map vo, List condParas) throws FrameException {
		if (vo == null || vo.isEmpty()) {
			return null;
		}
		List params = new ArrayList();
		params.add(vo.get("systemid"));
		params.add(vo.get("lan_id"));
		params.add(vo.get("region_id"));
		params.add(vo.get("oper_id"));
		params.add(vo.get("oper_module"));
		params.add(vo.get("action_type"));
		params.add(vo.get("new_memo"));
		params.add(vo.get("smemo"));
		params.add(vo.get("tmemo"));
		params.add(vo.get("old_memo"));
		params.add(vo.get("somemo"));

		// oper_time is converted through DAOUtils.parseDateTime and follows the eleven column
		// values as the twelfth.
		params.add(DAOUtils.parseDateTime(vo.get("oper_time")));

		// Condition values follow the twelve SET values in order; a null or empty list adds
		// nothing.
		if (condParas != null && !condParas.isEmpty()) {
			int j = condParas.size();
			for (int i = 0; i < j; i++) {
				params.add(condParas.get(i));
			}
		}

		return params;
	}

	@Override
	public List translateUpdateParamsByKey(Map vo, Map keyCondMap)
			throws FrameException {
		if (vo == null || vo.isEmpty()) {
			return null;
		}
		// A null or empty value map or key map yields null.
		if (keyCondMap == null || keyCondMap.isEmpty()) {
			return null;
		}
		List params = new ArrayList();
		params.add(vo.get("systemid"));
		params.add(vo.get("lan_id"));
		params.add(vo.get("region_id"));
		params.add(vo.get("oper_id"));
		params.add(vo.get("oper_module"));
		params.add(vo.get("action_type"));
		params.add(vo.get("new_memo"));
		params.add(vo.get("smemo"));
		params.add(vo.get("tmemo"));
		params.add(vo.get("old_memo"));
		params.add(vo.get("somemo"));
		params.add(DAOUtils.parseDateTime(vo.get("oper_time")));

		// Only systemid is read from the key map, giving thirteen values in all; any other keys
		// are ignored.
		params.add(keyCondMap.get("systemid"));

		return params;
	}

	@Override
	public List translateKeyCondMap(Map keyCondMap) throws FrameException {
		if (keyCondMap == null || keyCondMap.isEmpty()) {
			return null;
		}
		List params = new ArrayList();
		// Only systemid is used, so a lookup or delete by key ignores every other parameter in the
		// map.
		params.add(keyCondMap.get("systemid"));

		return params;
	}

	@Override
	public String getDbName() {
		return this.dbName;
	}

	@Override
	public String getDeleteSQLByKey() throws FrameException {
		return this.SQL_DELETE_KEY;
	}

	@Override
	public String getUpdateSQLByKey() throws FrameException {
		return this.SQL_UPDATE_KEY;
	}

	@Override
	public String getSelectSQL() {
		return SQL_SELECT;
	}

	@Override
	public String getSelectCountSQL() {
		return SQL_SELECT_COUNT;
	}

	@Override
	public String getInsertSQL() {
		return SQL_INSERT;
	}

	@Override
	public String getUpdateSQL() {
		return SQL_UPDATE;
	}

	@Override
	public String getDeleteSQL() {
		return SQL_DELETE;
	}

	@Override
	public String getSQLSQLByKey() throws FrameException {
		return this.SQL_SELECT_KEY;
	}

}
