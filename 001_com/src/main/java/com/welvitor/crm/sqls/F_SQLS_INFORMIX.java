/*
 * Holds one shared, lazily built instance that carries the text of the SQL statements used against
 * a fixed set of tables: service definitions and their arguments, logs, billing and bank reference
 * data, attribute values, scheduled jobs and their cluster state, search dictionaries, and web
 * service exchange and call logs. Each statement is a package-private String field. The
 * constructor passes the class, the instance and the inherited sqls field to SqlUtil.initSqls only
 * after every field has been set. Most tables get a select, a count, an insert, and an update and
 * delete that callers narrow with their own conditions, plus keyed variants whose bind positions
 * are noted beside them.
 */
package com.welvitor.crm.sqls;

import com.welvitor.common.dao.DAOSQLUtils;
import com.welvitor.common.dao.DatabaseFunction;

/**
 * SQL 语句管理器
 */
public class F_SQLS_INFORMIX extends Sqls {

	/**
	 * Lazy holder: the JVM initialises this nested class only when getInstance first reads
	 * sqlsManager, and class initialisation is serialised, so one instance is built even under
	 * concurrent first calls.
	 */
	static class SingletonHolder {
		/**
		 * Building the instance runs every field initialiser, including the DAOSQLUtils and
		 * DatabaseFunction calls below. If one of them throws, class initialisation fails with
		 * ExceptionInInitializerError, and later reads of this field get NoClassDefFoundError
		 * instead of a retry.
		 */
		static Sqls sqlsManager = new F_SQLS_INFORMIX();
	}

	/**
	 * Returns the same instance on every call. The declared type is Sqls, so callers see only what
	 * that type exposes.
	 */
	public static Sqls getInstance() {
		return SingletonHolder.sqlsManager;
	}

	/**
	 * 私有构造器，用于工厂模式方法的私有化
	 */

	private F_SQLS_INFORMIX() {
		// Field initialisers run after the super constructor and before this body, even for fields
		// declared further down the class. All statement strings, including the built ones,
		// therefore already hold their values when initSqls receives the instance.
		SqlUtil.initSqls(F_SQLS_INFORMIX.class, this, sqls);
	}

	String mySQL = "select * from dual";

	/**
	 * The constant "where 1=1" lets a caller append any number of " and col=?" pieces without
	 * checking whether a first condition already exists; the trailing space keeps the appended
	 * text separate.
	 */
	String TFM_SERV_CLASS_DEF_SQL_SELECT = "select service_name,class_name from TFM_SERV_CLASS_DEF where 1=1 ";

	/**
	 * The count is returned under the column alias col_counts. Callers append the same conditions
	 * they used on the matching select so the total agrees with the rows.
	 */
	String TFM_SERV_CLASS_DEF_SQL_SELECT_COUNT = "select count(*) as col_counts from tfm_serv_class_def where 1=1 ";

	/**
	 * Placeholders bind in column-list order: 1 is service_name and 2 is class_name.
	 */
	String TFM_SERV_CLASS_DEF_SQL_INSERT = "insert into TFM_SERV_CLASS_DEF (service_name, class_name) values (?, ?)";

	/**
	 * Sets both columns, including the key, from placeholders 1 and 2. Rows are limited only by
	 * conditions the caller appends after "1=1"; with none appended, every row in the table is
	 * rewritten.
	 */
	String TFM_SERV_CLASS_DEF_SQL_UPDATE = "update TFM_SERV_CLASS_DEF set service_name=?, class_name=? where 1=1 ";

	String TFM_SERV_CLASS_DEF_SQL_DELETE = "delete from TFM_SERV_CLASS_DEF where 1=1 ";

	/**
	 * The single placeholder is the service_name to look up.
	 */
	String TFM_SERV_CLASS_DEF_SQL_SELECT_KEY = "select service_name,class_name from TFM_SERV_CLASS_DEF where service_name = ?";

	/**
	 * Three placeholders: 1 and 2 are the new service_name and class_name, 3 is the current
	 * service_name used to find the row. Passing a different value at 1 renames the key.
	 */
	String TFM_SERV_CLASS_DEF_SQL_UPDATE_KEY = "update TFM_SERV_CLASS_DEF set service_name=?, class_name=? where service_name = ?";

	/**
	 * Removes the row or rows whose service_name equals the one bound value.
	 */
	String TFM_SERV_CLASS_DEF_SQL_DELETE_KEY = "delete from TFM_SERV_CLASS_DEF where service_name = ? ";

	/**
	 * Same "1=1" pattern as above. The eight selected columns match the insert and update lists
	 * below, in the same order.
	 */
	String TFM_SERV_ARGS_SQL_SELECT = "select service_name,name,data_type,data_length,io_flag,map_name,map_flag,default_value from TFM_SERV_ARGS where 1=1 ";

	String TFM_SERV_ARGS_SQL_SELECT_COUNT = "select count(*) as col_counts from tfm_serv_args where 1=1 ";

	String TFM_SERV_ARGS_SQL_INSERT = "insert into TFM_SERV_ARGS (service_name, name, data_type, data_length, io_flag, map_name, map_flag, default_value) values (?, ?, ?, ?, ?, ?, ?, ?)";

	String TFM_SERV_ARGS_SQL_UPDATE = "update TFM_SERV_ARGS set service_name=?, name=?, data_type=?, data_length=?, io_flag=?, map_name=?, map_flag=?, default_value=? where 1=1 ";

	String TFM_SERV_ARGS_SQL_DELETE = "delete from TFM_SERV_ARGS where 1=1 ";

	/**
	 * Composite key: placeholder 1 is service_name, 2 is name.
	 */
	String TFM_SERV_ARGS_SQL_DELETE_KEY = "delete from TFM_SERV_ARGS where service_name=? and name=?";

	/**
	 * Ten placeholders. Positions 1 to 8 are the new values in column order, and 9 and 10 are the
	 * current service_name and name that locate the row.
	 */
	String TFM_SERV_ARGS_SQL_UPDATE_KEY = "update TFM_SERV_ARGS set service_name=?, name=?, data_type=?, data_length=?, io_flag=?, map_name=?, map_flag=?, default_value=? where service_name=? and name=?";

	String TFM_SERV_ARGS_SQL_SELECT_KEY = "select service_name,name,data_type,data_length,io_flag,map_name,map_flag,default_value from TFM_SERV_ARGS where service_name=? and name=? ";

	/**
	 * Selects the six argument columns of TFM_ACTION_ARGS in the same order the insert and update
	 * below bind them.
	 */
	String TFM_ACTION_ARGS_SQL_SELECT = "select action_id,arg_seq,arg_data_type,arg_length,arg_name,in_out_flag from TFM_ACTION_ARGS where 1=1 ";

	String TFM_ACTION_ARGS_SQL_SELECT_COUNT = "select count(*) as col_counts from tfm_action_args where 1=1 ";

	String TFM_ACTION_ARGS_SQL_INSERT = "insert into TFM_ACTION_ARGS (action_id, arg_seq, arg_data_type, arg_length, arg_name, in_out_flag) values (?, ?, ?, ?, ?, ?)";

	String TFM_ACTION_ARGS_SQL_UPDATE = "update TFM_ACTION_ARGS set action_id=?, arg_seq=?, arg_data_type=?, arg_length=?, arg_name=?, in_out_flag=? where 1=1 ";

	String TFM_ACTION_ARGS_SQL_DELETE = "delete from TFM_ACTION_ARGS where 1=1 ";

	/**
	 * Composite key: placeholder 1 is action_id, 2 is arg_seq.
	 */
	String TFM_ACTION_ARGS_SQL_DELETE_KEY = "delete from TFM_ACTION_ARGS where action_id=? and arg_seq=?";

	/**
	 * Eight placeholders: 1 to 6 set the columns, and 7 and 8 are the current action_id and
	 * arg_seq.
	 */
	String TFM_ACTION_ARGS_SQL_UPDATE_KEY = "update TFM_ACTION_ARGS set action_id=?, arg_seq=?, arg_data_type=?, arg_length=?, arg_name=?, in_out_flag=? where action_id=? and arg_seq=?";

	String TFM_ACTION_ARGS_SQL_SELECT_KEY = "select action_id,arg_seq,arg_data_type,arg_length,arg_name,in_out_flag from TFM_ACTION_ARGS where action_id=? and arg_seq=? ";

	/**
	 * Error log rows keyed by error_seq. The seven columns here match the insert and update order.
	 */
	String TFM_ERROR_LOG_SQL_SELECT = "select error_seq,error_code,error_log,occur_time,terminal,error_pos,service_name from TFM_ERROR_LOG where 1=1 ";

	String TFM_ERROR_LOG_SQL_SELECT_COUNT = "select count(*) as col_counts from tfm_error_log where 1=1 ";

	String TFM_ERROR_LOG_SQL_INSERT = "insert into TFM_ERROR_LOG (error_seq, error_code, error_log, occur_time, terminal, error_pos, service_name) values (?, ?, ?, ?, ?, ?, ?)";

	String TFM_ERROR_LOG_SQL_UPDATE = "update TFM_ERROR_LOG set error_seq=?, error_code=?, error_log=?, occur_time=?, terminal=?, error_pos=?, service_name=? where 1=1 ";

	String TFM_ERROR_LOG_SQL_DELETE = "delete from TFM_ERROR_LOG where 1=1 ";

	String TFM_ERROR_LOG_SQL_DELETE_KEY = "delete from TFM_ERROR_LOG where error_seq=?";

	/**
	 * Eight placeholders: 1 to 7 set all columns including error_seq, and 8 is the current
	 * error_seq of the row to change.
	 */
	String TFM_ERROR_LOG_SQL_UPDATE_KEY = "update TFM_ERROR_LOG set error_seq=?, error_code=?, error_log=?, occur_time=?, terminal=?, error_pos=?, service_name=? where error_seq=?";

	String TFM_ERROR_LOG_SQL_SELECT_KEY = "select error_seq,error_code,error_log,occur_time,terminal,error_pos,service_name from TFM_ERROR_LOG where error_seq=? ";

	/**
	 * Extension rows keyed by service_name plus seq.
	 */
	String TFM_SERV_EXT_SQL_SELECT = "select service_name,seq,section,action_type from TFM_SERV_EXT where 1=1 ";

	String TFM_SERV_EXT_SQL_SELECT_COUNT = "select count(*) as col_counts from tfm_serv_ext where 1=1 ";

	/**
	 * Four placeholders in column order: service_name, seq, section, action_type.
	 */
	String TFM_SERV_EXT_SQL_INSERT = "insert into TFM_SERV_EXT (service_name, seq, section,action_type) values (?,?, ?, ?)";

	String TFM_SERV_EXT_SQL_UPDATE = "update TFM_SERV_EXT set service_name=?, seq=?, section=?,action_type=? where 1=1 ";

	String TFM_SERV_EXT_SQL_DELETE = "delete from TFM_SERV_EXT where 1=1 ";

	String TFM_SERV_EXT_SQL_DELETE_KEY = "delete from TFM_SERV_EXT where service_name=? and seq=?";

	/**
	 * Six placeholders: 1 to 4 are new values, and 5 and 6 are the current service_name and seq.
	 */
	String TFM_SERV_EXT_SQL_UPDATE_KEY = "update TFM_SERV_EXT set service_name=?, seq=?, section=?,action_type=? where service_name=? and seq=?";

	String TFM_SERV_EXT_SQL_SELECT_KEY = "select service_name,seq,section,action_type from TFM_SERV_EXT where service_name=? and seq=? ";

	/**
	 * class_name is not a column of TFM_SERVICES; it is read per row by a correlated subquery on
	 * tfm_serv_class_def. It comes back null when no class row exists, and the statement fails
	 * when more than one class row shares the service_name. The outer table is aliased s.
	 */
	String TFM_SERVICES_SQL_SELECT = "select service_name,env_id,version,service_desc,service_type,"
			+ "(select class_name from tfm_serv_class_def d where d.service_name=s.service_name ) class_name,"
			+ "state,cache_flag,module_name,if_log from TFM_SERVICES s where 1=1 ";

	String TFM_SERVICES_SQL_SELECT_COUNT = "select count(*) as col_counts from tfm_services where 1=1 ";

	/**
	 * Nine placeholders, one per column. class_name is not written here, because it lives in
	 * TFM_SERV_CLASS_DEF and is written through the statements above.
	 */
	String TFM_SERVICES_SQL_INSERT = "insert into TFM_SERVICES (service_name, env_id, version, service_desc, service_type, state, cache_flag, module_name, if_log) values (?, ?, ?, ?, ?, ?, ?, ?, ?)";

	String TFM_SERVICES_SQL_UPDATE = "update TFM_SERVICES set service_name=?, env_id=?, version=?, service_desc=?, service_type=?, state=?, cache_flag=?, module_name=?, if_log=? where 1=1 ";

	String TFM_SERVICES_SQL_DELETE = "delete from TFM_SERVICES where 1=1 ";

	String TFM_SERVICES_SQL_DELETE_KEY = "delete from TFM_SERVICES where service_name=?";

	/**
	 * Ten placeholders: 1 to 9 set the columns in insert order, and 10 is the current
	 * service_name.
	 */
	String TFM_SERVICES_SQL_UPDATE_KEY = "update TFM_SERVICES set service_name=?, env_id=?, version=?, service_desc=?, service_type=?, state=?, cache_flag=?, module_name=?, if_log=? where service_name=?";

	/**
	 * Same subquery as the general select, with the key filter written against alias s; one
	 * placeholder, the service_name.
	 */
	String TFM_SERVICES_SQL_SELECT_KEY = "select service_name,env_id,version,service_desc,service_type," + "(select class_name from tfm_serv_class_def d where d.service_name=s.service_name ) class_name,"
			+ "state,cache_flag,module_name,if_log from TFM_SERVICES s where s.service_name=? ";

	/**
	 * Relation rows keyed by service_name plus seq. The other four columns name related services
	 * and the condition attached to them.
	 */
	String TFM_SERV_RELATION_SQL_SELECT = "select service_name,seq,co_service_name,cond_service_name,condition_flag,cond_arg_name from TFM_SERV_RELATION where 1=1 ";

	String TFM_SERV_RELATION_SQL_SELECT_COUNT = "select count(*) as col_counts from tfm_serv_relation where 1=1 ";

	String TFM_SERV_RELATION_SQL_INSERT = "insert into TFM_SERV_RELATION (service_name, seq, co_service_name, cond_service_name, condition_flag, cond_arg_name) values (?, ?, ?, ?, ?, ?)";

	String TFM_SERV_RELATION_SQL_UPDATE = "update TFM_SERV_RELATION set service_name=?, seq=?, co_service_name=?, cond_service_name=?, condition_flag=?, cond_arg_name=? where 1=1 ";

	String TFM_SERV_RELATION_SQL_DELETE = "delete from TFM_SERV_RELATION where 1=1 ";

	String TFM_SERV_RELATION_SQL_DELETE_KEY = "delete from TFM_SERV_RELATION where service_name=? and seq=?";

	/**
	 * Eight placeholders: 1 to 6 are new values, and 7 and 8 are the current service_name and seq.
	 */
	String TFM_SERV_RELATION_SQL_UPDATE_KEY = "update TFM_SERV_RELATION set service_name=?, seq=?, co_service_name=?, cond_service_name=?, condition_flag=?, cond_arg_name=? where service_name=? and seq=?";

	String TFM_SERV_RELATION_SQL_SELECT_KEY = "select service_name,seq,co_service_name,cond_service_name,condition_flag,cond_arg_name from TFM_SERV_RELATION where service_name=? and seq=?";

	/**
	 * Unlike the TFM statements, this select has no WHERE. A caller that adds conditions must
	 * supply the WHERE keyword itself and a leading space, because the text ends directly after
	 * the table name.
	 */
	String STAFF_ONLINE_SQL_SELECT = "SELECT log_info_id,staff_id,staff_name,ip,machine_name,mac,logon_date,logout_date,online_state,addtion FROM STAFF_ONLINE";

	String STAFF_ONLINE_SQL_SELECT_COUNT = "SELECT COUNT(*) AS COL_COUNTS FROM STAFF_ONLINE";

	String STAFF_ONLINE_SQL_INSERT = "INSERT INTO STAFF_ONLINE ( log_info_id,staff_id,staff_name,ip,machine_name,mac,logon_date,logout_date,online_state,addtion ) VALUES ( ?,?,?,?,?,?,?,?,?,? )";

	/**
	 * Binds ten values in column order. The text ends after the SET list with a trailing space, so
	 * the caller's WHERE clause is appended directly; with none appended, every row is updated.
	 */
	String STAFF_ONLINE_SQL_UPDATE_BY_WHERE = "UPDATE STAFF_ONLINE SET log_info_id = ?,staff_id = ?,staff_name = ?,ip = ?,machine_name = ?,mac = ?,logon_date = ?,logout_date = ?,online_state = ?,addtion = ? ";

	/**
	 * Deletes by the single key log_info_id.
	 */
	String STAFF_ONLINE_SQL_DELETE = "DELETE FROM STAFF_ONLINE WHERE log_info_id = ? ";

	/**
	 * Bare delete that relies on a caller-appended WHERE clause; run as is, it empties the table.
	 */
	String STAFF_ONLINE_SQL_DELETE_BY_WHERE = "DELETE FROM STAFF_ONLINE ";

	/**
	 * STACK is written as a literal null, so only six values bind: 1 log_id, 2 exception_code, 3
	 * exception_reason, 4 exception_project, 5 class_name, 6 meth_name.
	 */
	String PB_EXCEPTION_LOG_INSERT_SQL = "INSERT INTO PB_EXCEPTION_LOG ( LOG_ID,EXCEPTION_CODE,EXCEPTION_REASON,EXCEPTION_PROJECT,STACK,CLASS_NAME,METH_NAME ) VALUES ( ?,?,?,?,null,?,? )";

	/**
	 * FOR UPDATE takes a row lock on the matching log entry, which the database holds until the
	 * surrounding transaction ends. The caller therefore needs a transaction open, not
	 * auto-commit, for the lock to outlast the query.
	 */
	String PB_EXCEPTION_LOG_LOCK_SQL = "SELECT STACK FROM PB_EXCEPTION_LOG WHERE LOG_ID = ? FOR UPDATE";

	String PB_EXCEPTION_LOG_SQL_SELECT = "SELECT log_id,exception_code,exception_reason,exception_project,stack,class_name,meth_name FROM PB_EXCEPTION_LOG";

	String PB_EXCEPTION_LOG_SQL_SELECT_COUNT = "SELECT COUNT(*) AS COL_COUNTS FROM PB_EXCEPTION_LOG";

	/**
	 * Full insert with seven placeholders, including stack at position 5, unlike the insert above.
	 */
	String PB_EXCEPTION_LOG_SQL_INSERT = "INSERT INTO PB_EXCEPTION_LOG ( log_id,exception_code,exception_reason,exception_project,stack,class_name,meth_name ) VALUES ( ?,?,?,?,?,?,? )";

	String PB_EXCEPTION_LOG_SQL_DELETE = "DELETE FROM PB_EXCEPTION_LOG WHERE log_id = ? ";

	String PB_EXCEPTION_LOG_SQL_DELETE_BY_WHERE = "DELETE FROM PB_EXCEPTION_LOG ";

	/**
	 * Sets all seven columns; the caller appends the WHERE clause.
	 */
	String PB_EXCEPTION_LOG_UPDATE_BYCOND_SQL = "UPDATE PB_EXCEPTION_LOG SET log_id = ?,exception_code = ?,exception_reason = ?,exception_project = ?,stack = ?,class_name = ?,meth_name = ? ";

	/**
	 * Eleven columns, matching the insert and update lists below in order.
	 */
	String PB_LOG_SQL_SELECT = "SELECT id,module_id,action_id,log_type,staff_id,staff_name,log_detail,state,state_date,create_date,log_date FROM PB_LOG";

	String PB_LOG_SQL_SELECT_COUNT = "SELECT COUNT(*) AS COL_COUNTS FROM PB_LOG";

	String PB_LOG_SQL_INSERT = "INSERT INTO PB_LOG ( id,module_id,action_id,log_type,staff_id,staff_name,log_detail,state,state_date,create_date,log_date ) VALUES ( ?,?,?,?,?,?,?,?,?,?,? )";

	String PB_LOG_SQL_DELETE = "DELETE FROM PB_LOG WHERE id = ? ";

	String PB_LOG_SQL_DELETE_BY_WHERE = "DELETE FROM PB_LOG ";

	/**
	 * The text ends right after the last "?" with no trailing space, so an appended condition must
	 * begin with a space, for example " where id = ?", making the key the 12th placeholder.
	 */
	String PB_LOG_UPDATE_BY_COND = "UPDATE PB_LOG SET id = ?,module_id = ?,action_id = ?,log_type = ?,staff_id = ?,staff_name=?,log_detail = ?,state = ?,state_date = ?,create_date = ?,log_date = ?";

	String PB_LOG_TYPE_SQL_SELECT = "SELECT log_type,log_type_name,comments FROM PB_LOG_TYPE ";

	String PB_LOG_TYPE_SQL_SELECT_COUNT = "SELECT COUNT(*) AS COL_COUNTS FROM PB_LOG_TYPE";

	String PB_LOG_TYPE_SQL_INSERT = "INSERT INTO PB_LOG_TYPE ( log_type,log_type_name,comments ) VALUES ( ?,?,? )";

	String PB_LOG_TYPE_SQL_DELETE = "DELETE FROM PB_LOG_TYPE WHERE log_type = ? ";

	String PB_LOG_TYPE_SQL_DELETE_BY_WHERE = "DELETE FROM PB_LOG_TYPE ";

	/**
	 * Three set placeholders with no trailing space; an appended " where log_type = ?" becomes
	 * placeholder 4.
	 */
	String PB_LOG_TYPE_SQL_UPDATE = "UPDATE PB_LOG_TYPE SET log_type = ?,log_type_name = ?,comments = ?";

	String PB_MODEL_SQL_SELECT = "SELECT id,name FROM PB_MODEL";

	String PB_MODEL_SQL_SELECT_COUNT = "SELECT COUNT(*) AS COL_COUNTS FROM PB_MODEL";

	String PB_MODEL_SQL_INSERT = "INSERT INTO PB_MODEL ( id,name ) VALUES ( ?,? )";

	String PB_MODEL_SQL_DELETE = "DELETE FROM PB_MODEL WHERE id = ? ";

	String PB_MODEL_SQL_DELETE_BY_WHERE = "DELETE FROM PB_MODEL ";

	/**
	 * Two set placeholders with no trailing space; an appended condition must start with a space.
	 */
	String PB_MODEL_SQL_UPDATE = "UPDATE PB_MODEL SET id = ?,name = ?";

	/**
	 * Seven columns, keyed by billing_cycle_type_id for the delete below.
	 */
	String BILLING_CYCLE_TYPE_SQL_SELECT = "SELECT billing_cycle_type_id,region_id,billing_cycle_type_name,cycle_unit,unit_count,cycle_duration,cycle_duration_days FROM BILLING_CYCLE_TYPE";

	String BILLING_CYCLE_TYPE_SQL_SELECT_COUNT = "SELECT COUNT(*) AS COL_COUNTS FROM BILLING_CYCLE_TYPE";

	String BILLING_CYCLE_TYPE_SQL_INSERT = "INSERT INTO BILLING_CYCLE_TYPE ( billing_cycle_type_id,region_id,billing_cycle_type_name,cycle_unit,unit_count,cycle_duration,cycle_duration_days ) VALUES ( ?,?,?,?,?,?,? )";

	String BILLING_CYCLE_TYPE_SQL_DELETE = "DELETE FROM BILLING_CYCLE_TYPE WHERE billing_cycle_type_id = ? ";

	String BILLING_CYCLE_TYPE_SQL_DELETE_BY_WHERE = "DELETE FROM BILLING_CYCLE_TYPE ";

	/**
	 * Seven set placeholders in select-column order; narrowed only by what the caller appends.
	 */
	String BILLING_CYCLE_TYPE_UPDATE = "UPDATE BILLING_CYCLE_TYPE SET billing_cycle_type_id = ?,region_id = ?,billing_cycle_type_name = ?,cycle_unit = ?,unit_count = ?,cycle_duration = ?,cycle_duration_days = ?";

	String BILL_REQUEMENT_SQL_SELECT = "SELECT require_id,bill_format_id,bill_post_cycle,bill_post_method,address_id FROM BILL_REQUEMENT";

	String BILL_REQUEMENT_SQL_SELECT_COUNT = "SELECT COUNT(*) AS COL_COUNTS FROM BILL_REQUEMENT";

	String BILL_REQUEMENT_SQL_INSERT = "INSERT INTO BILL_REQUEMENT ( require_id,bill_format_id,bill_post_cycle,bill_post_method,address_id ) VALUES ( ?,?,?,?,? )";

	String BILL_REQUEMENT_SQL_DELETE = "DELETE FROM BILL_REQUEMENT WHERE require_id = ? ";

	String BILL_REQUEMENT_SQL_DELETE_BY_WHERE = "DELETE FROM BILL_REQUEMENT ";

	/**
	 * Five set placeholders, keyed elsewhere by require_id; the caller appends the condition.
	 */
	String BILL_REQUEMENT_UPDATE = "UPDATE BILL_REQUEMENT SET require_id = ?,bill_format_id = ?,bill_post_cycle = ?,bill_post_method = ?,address_id = ?";

	String BILLING_CYCLE_SQL_SELECT = "SELECT billing_cycle_id,last_billing_cycle_id,cycle_begin_date,cycle_end_date,due_date,block_date,state,state_date FROM BILLING_CYCLE";

	String BILLING_CYCLE_SQL_SELECT_COUNT = "SELECT COUNT(*) AS COL_COUNTS FROM BILLING_CYCLE";

	String BILLING_CYCLE_SQL_INSERT = "INSERT INTO BILLING_CYCLE ( billing_cycle_id,last_billing_cycle_id,cycle_begin_date,cycle_end_date,due_date,block_date,state,state_date ) VALUES ( ?,?,?,?,?,?,?,? )";

	String BILLING_CYCLE_SQL_DELETE = "DELETE FROM BILLING_CYCLE WHERE billing_cycle_id = ? ";

	String BILLING_CYCLE_SQL_DELETE_BY_WHERE = "DELETE FROM BILLING_CYCLE ";

	/**
	 * Eight set placeholders in select-column order; the caller appends the condition with a
	 * leading space.
	 */
	String BILLING_CYCLE_UPDATE = "UPDATE BILLING_CYCLE SET billing_cycle_id = ?,last_billing_cycle_id = ?,cycle_begin_date = ?,cycle_end_date = ?,due_date = ?,block_date = ?,state = ?,state_date = ?";

	/**
	 * Bank rows keyed by bank_id.
	 */
	String BANK_SQL_SELECT = "SELECT bank_id,bank_name,bank_code FROM BANK";

	String BANK_SQL_SELECT_COUNT = "SELECT COUNT(*) AS COL_COUNTS FROM BANK";

	String BANK_SQL_INSERT = "INSERT INTO BANK ( bank_id,bank_name,bank_code ) VALUES ( ?,?,? )";

	String BANK_SQL_DELETE = "DELETE FROM BANK WHERE bank_id = ? ";

	String BANK_SQL_DELETE_BY_WHERE = "DELETE FROM BANK ";

	/**
	 * Three set placeholders; an appended " where bank_id = ?" becomes placeholder 4.
	 */
	String BANK_UPDATE = "UPDATE BANK SET bank_id = ?,bank_name = ?,bank_code = ?";

	String BILL_FORMAT_SQL_SELECT = "SELECT bill_format_id,remark_id,format_name,template_file FROM BILL_FORMAT";

	String BILL_FORMAT_SQL_SELECT_COUNT = "SELECT COUNT(*) AS COL_COUNTS FROM BILL_FORMAT";

	String BILL_FORMAT_SQL_INSERT = "INSERT INTO BILL_FORMAT ( bill_format_id,remark_id,format_name,template_file ) VALUES ( ?,?,?,? )";

	String BILL_FORMAT_SQL_DELETE = "DELETE FROM BILL_FORMAT WHERE bill_format_id = ? ";

	String BILL_FORMAT_SQL_DELETE_BY_WHERE = "DELETE FROM BILL_FORMAT ";

	/**
	 * Four set placeholders; the condition is appended by the caller.
	 */
	String BILL_FORMAT_UPDATE = "UPDATE BILL_FORMAT SET bill_format_id = ?,remark_id = ?,format_name = ?,template_file = ?";

	/**
	 * Unlike its siblings, this select already carries a WHERE on type_code, so extra filters must
	 * be appended with "and". The count statement below carries the same type_code filter, so
	 * paged totals and rows agree.
	 */
	String ACCT_ITEM_GROUP_SQL_SELECT = "select acct_item_group_id,acct_item_group_name,priority,state,state_date from acct_item_group where type_code = '5UB'";

	String ACCT_ITEM_GROUP_SQL_SELECT_COUNT = "SELECT COUNT(*) AS COL_COUNTS FROM ACCT_ITEM_GROUP where type_code = '5UB'";

	String ACCT_ITEM_GROUP_SQL_INSERT = "INSERT INTO ACCT_ITEM_GROUP ( acct_item_group_id,acct_item_group_name,priority,state,state_date ) VALUES ( ?,?,?,?,? )";

	String ACCT_ITEM_GROUP_SQL_DELETE = "DELETE FROM ACCT_ITEM_GROUP WHERE acct_item_group_id = ? ";

	/**
	 * Unlike the select and count above, this delete carries no type_code filter, so it reaches
	 * every row that the appended condition matches.
	 */
	String ACCT_ITEM_GROUP_SQL_DELETE_BY_WHERE = "DELETE FROM ACCT_ITEM_GROUP ";

	/**
	 * Five set placeholders with no type_code filter; the caller's appended condition alone
	 * decides the rows.
	 */
	String ACCT_ITEM_GROUP_UPDATE = "UPDATE ACCT_ITEM_GROUP SET acct_item_group_id = ?,acct_item_group_name = ?,priority = ?,state = ?,state_date = ?";

	/**
	 * Branch rows keyed by bank_branch_id, with bank_id linking each to a BANK row.
	 */
	String BANK_BRANCH_SQL_SELECT = "SELECT bank_branch_id,bank_id,bank_branch_name,bank_acct,bank_acct_name,branch_code FROM BANK_BRANCH";

	String BANK_BRANCH_SQL_SELECT_COUNT = "SELECT COUNT(*) AS COL_COUNTS FROM BANK_BRANCH";

	String BANK_BRANCH_SQL_INSERT = "INSERT INTO BANK_BRANCH ( bank_branch_id,bank_id,bank_branch_name,bank_acct,bank_acct_name,branch_code ) VALUES ( ?,?,?,?,?,? )";

	String BANK_BRANCH_SQL_DELETE = "DELETE FROM BANK_BRANCH WHERE bank_branch_id = ? ";

	String BANK_BRANCH_SQL_DELETE_BY_WHERE = "DELETE FROM BANK_BRANCH ";

	/**
	 * Six set placeholders in select-column order; the caller appends the condition.
	 */
	String BANK_BRANCH_UPDATE = "UPDATE BANK_BRANCH SET bank_branch_id = ?,bank_id = ?,bank_branch_name = ?,bank_acct = ?,bank_acct_name = ?,branch_code = ?";

	/**
	 * 自定义属性类型下级属性
	 */
	String ST_SQL_SELECT_PARENT = " SELECT attrValue.ATTR_iD ATTR_CD, attrValue.attr_value, attrValue.attr_value_id, ATTR_VALUE_NAME, attr.attr_code, rela.a_attr_value_id,attrValue.attr_value_cd,attrValue.sortby,attrValue.value_number "
			+ "FROM ATTR_SPEC attr,ATTR_VALUE attrValue,ATTRIBUTE_VALUE_RELA rela " + " where attr.attr_code = ? and attrValue.ATTR_iD = attr.ATTR_ID and  rela.z_ATTR_id = attr.ATTR_iD "
			+ "and rela.z_attr_value_id = attrValue.attr_value_id and attrValue.status_cd ='10'  " + "order by attrValue.sortby , attrValue.attr_value_id ";
	/**
	 * 自定义属性类型上级属性
	 */
	String ST_SQL_SELECT_SINGLE = " SELECT attrValue.ATTR_iD ATTR_CD, attrValue.attr_value, attrValue.attr_value_id, ATTR_VALUE_NAME, attr.attr_code,attrValue.attr_value_cd,attrValue.sortby,attrValue.value_number "
			+ "FROM ATTR_SPEC attr,ATTR_VALUE attrValue " + " where attr.attr_code = ? and attrValue.ATTR_iD = attr.ATTR_iD and attrValue.status_cd ='10'  " + " order by attrValue.sortby, attrValue.attr_value_id ";
	/**
	 * 取自定义属性中全部的关联关系
	 */
	String ST_ALL_SQL_SELECT_PARENT = "SELECT  distinct attrValue.ATTR_iD ATTR_CD,  " + " attrValue.attr_value,   " + "attrValue.attr_value_id,  " + " ATTR_VALUE_NAME,  " + " attr.attr_code,  " + " rela.a_attr_value_id, attrValue.sortby,attrValue.attr_value_cd,attrValue.value_number "
			+ " from  ATTR_SPEC  attr, attr_value  attrValue, attribute_value_rela  rela  " + "  where  attrValue.ATTR_iD  =  attr.ATTR_iD  and attrValue.status_cd ='10' and  "
			+ "  rela.z_attr_id  =  attr.ATTR_iD  and  rela.z_attr_value_id  =  attrValue.attr_value_id " + " order  by attrValue.ATTR_iD, attrValue.sortby, attrValue.attr_value_id";

	/**
	 * 取自定义属性中全部的属性
	 */
	String ST_ALL_SQL_SELECT_SINGLE = "SELECT distinct attrValue.ATTR_iD ATTR_CD,  " + " attrValue.attr_value,  " + " attrValue.attr_value_id,  " + " attrValue.ATTR_VALUE_NAME,  " + " attr.attr_code ,attrValue.sortby,attrValue.attr_value_cd,attrValue.value_number "
			+ "from  ATTR_SPEC  attr, attr_value  attrValue   " + " where   attrValue.ATTR_iD  =  attr.ATTR_iD and attrValue.status_cd ='10' order  by  attrValue.ATTR_iD ,attrValue.sortby, attrValue.attr_value_id asc ";

	/**
	 * The table name comes from DAOSQLUtils.getTableName when the singleton is constructed, not on
	 * each use. One placeholder, dc_name.
	 */
	String SELECT_DC_SQL_STR = new StringBuilder(" SELECT dc_sql from ").append(DAOSQLUtils.getTableName("dc_sql")).append(" where dc_name = ? ").toString();

	/**
	 * 得到所有的dc
	 */
	String ALL_SELECT_DC_SQL_STR = new StringBuilder(" SELECT dc_name, dc_sql from ").append(DAOSQLUtils.getTableName("dc_sql")).toString();

	/**
	 * 查询产品属性
	 */
	String DC_PRODUCT_PROP = new StringBuilder("select  a.attr_value, a.ATTR_VALUE_NAME, '',   b.product_id  from  ").append(DAOSQLUtils.getTableName("attr_value")).append("  a  , ")
			.append(DAOSQLUtils.getTableName("product_attr")).append("  b  where a.ATTR_iD = 10265 ").append(" and a.status_cd ='").append("10")
			.append("' and a.ATTR_iD = b.attr_id and ','||b.attr_value||',' like '%,'||a.attr_value||',%'").toString();
	/**
	 * 更新动态数据校验参数
	 */
	String DC_SYSTEM_PARAM_UPDATE = "update dc_system_param set param_val = ? where param_code  = ?";
	/**
	 * 查询动态数据校验参数
	 */
	String DC_SYSTEM_PARAM_SELECT = "select param_val from dc_system_param where param_code = ?";

	/**
	 * The inner join to CRM_JOB supplies job_name, so log rows whose job_id has no CRM_JOB row are
	 * left out. Because a WHERE already exists, extra filters are appended with "and".
	 */
	String CRM_JOB_RUN_LOG_SQL_SELECT = "SELECT a.job_log_id,a.job_id,a.job_log_time,a.job_run_state," + "a.job_run_msg,b.job_name FROM CRM_JOB_RUN_LOG a, CRM_JOB b where a.job_id = b.job_id";

	/**
	 * Uses the same join and condition as the select, so the total counts exactly the rows the
	 * select can return.
	 */
	String CRM_JOB_RUN_LOG_SQL_SELECT_COUNT = "SELECT COUNT(a.job_log_id) AS COL_COUNTS FROM CRM_JOB_RUN_LOG a, CRM_JOB b where a.job_id = b.job_id";

	/**
	 * Five placeholders in column order; job_name is not stored here but read through the join.
	 */
	String CRM_JOB_RUN_LOG_SQL_INSERT = "INSERT INTO CRM_JOB_RUN_LOG ( job_log_id,job_id,job_log_time,job_run_state,job_run_msg ) VALUES ( ?,?,?,?,? )";

	String CRM_JOB_RUN_LOG_SQL_DELETE = "DELETE FROM CRM_JOB_RUN_LOG WHERE job_log_id = ? ";

	String CRM_JOB_RUN_LOG_SQL_DELETE_BY_WHERE = "DELETE FROM CRM_JOB_RUN_LOG ";

	String CRM_JOB_RUN_LOG_UPDATE = "UPDATE CRM_JOB_RUN_LOG SET job_log_id = ?,job_id = ?,job_log_time = ?,job_run_state = ?,job_run_msg = ?";

	/**
	 * Selects eighteen columns, including clustor_id and job_sql.
	 */
	String CRM_JOB_SQL_SELECT = "SELECT job_id,job_name,job_group_name,job_class_name,job_type,job_interval,"
			+ "job_method,job_rule,job_runtime,job_start_day,job_terminate_day,job_desc,job_state,job_args,job_start_run," + "job_clustored,clustor_id,job_sql FROM CRM_JOB";

	String CRM_JOB_SQL_SELECT_COUNT = "SELECT COUNT(*) AS COL_COUNTS FROM CRM_JOB";

	/**
	 * Sixteen columns and sixteen placeholders. clustor_id and job_sql, which the select reads,
	 * are not written, so new rows get whatever the table supplies for them.
	 */
	String CRM_JOB_SQL_INSERT = "INSERT INTO CRM_JOB ( job_id,job_name,job_group_name,job_class_name,job_type,job_interval,"
			+ "job_method,job_rule,job_runtime,job_start_day,job_terminate_day,job_desc,job_state,job_args,job_start_run,job_clustored)" + " VALUES ( ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,? )";

	String CRM_JOB_SQL_DELETE = "DELETE FROM CRM_JOB WHERE job_id = ? ";

	String CRM_JOB_SQL_DELETE_BY_WHERE = "DELETE FROM CRM_JOB ";
	/**
	 * 查询集群定时任务的每个执行点运行情况
	 */
	String CRM_JOB_RUN_SQL = "select b.job_id,a.job_name,b.clustor_id,b.last_runtime,"
			+ "b.last_run_endtime,b.last_runmsg from crm_job a,crm_job_clustor_state b " + "where a.job_id = b.job_id order by b.job_id,b.clustor_id";

	/**
	 * Sets the same sixteen columns as the insert, in the same order; clustor_id and job_sql are
	 * left unchanged, and the caller appends the condition.
	 */
	String CRM_JOB_UPDATE = "UPDATE CRM_JOB SET job_id = ?,job_name = ?,job_group_name = ?,job_class_name = ?,job_type = ?,job_interval = ?,job_method = ?,job_rule = ?,"
			+ "job_runtime = ?,job_start_day = ?,job_terminate_day = ?,job_desc = ?,job_state = ?,job_args=?,job_start_run=?,job_clustored=?";

	/**
	 * Per-node run state, keyed by clustor_id plus job_id.
	 */
	String CRM_JOB_CLUSTOR_STATE_SQL_SELECT = "SELECT clustor_id,job_id,last_runtime,last_run_endtime,last_runmsg,run_state,job_checktime FROM CRM_JOB_CLUSTOR_STATE";

	String CRM_JOB_CLUSTOR_STATE_SQL_SELECT_COUNT = "SELECT COUNT(*) AS COL_COUNTS FROM CRM_JOB_CLUSTOR_STATE";

	String CRM_JOB_CLUSTOR_STATE_SQL_INSERT = "INSERT INTO CRM_JOB_CLUSTOR_STATE ( clustor_id,job_id,last_runtime,"
			+ "last_run_endtime,last_runmsg,run_state,job_checktime ) VALUES ( ?,?,?,?,?,?,? )";

	/**
	 * Composite key: placeholder 1 is clustor_id, 2 is job_id.
	 */
	String CRM_JOB_CLUSTOR_STATE_SQL_DELETE = "DELETE FROM CRM_JOB_CLUSTOR_STATE WHERE clustor_id = ? AND job_id = ? ";

	String CRM_JOB_CLUSTOR_STATE_SQL_DELETE_BY_WHERE = "DELETE FROM CRM_JOB_CLUSTOR_STATE ";

	/**
	 * Seven set placeholders; the caller's appended condition picks the rows.
	 */
	String CRM_JOB_CLUSTOR_STATE_UPDATE = "UPDATE CRM_JOB_CLUSTOR_STATE SET clustor_id = ?,job_id = ?,last_runtime = ?,"
			+ "last_run_endtime = ?,last_runmsg = ?,run_state = ?,job_checktime = ?";

	/**
	 * One placeholder, the new job_checktime. Without an appended condition, every node's row for
	 * every job gets the same check time.
	 */
	String updateCheckTime = "UPDATE CRM_JOB_CLUSTOR_STATE SET job_checktime = ?";

	/**
	 * Cluster node rows keyed by clustor_id.
	 */
	String CRM_JOB_CLUSTOR_SQL_SELECT = "SELECT clustor_id,itime,otime FROM CRM_JOB_CLUSTOR";

	String CRM_JOB_CLUSTOR_SQL_SELECT_COUNT = "SELECT COUNT(*) AS COL_COUNTS FROM CRM_JOB_CLUSTOR";

	String CRM_JOB_CLUSTOR_SQL_INSERT = "INSERT INTO CRM_JOB_CLUSTOR ( clustor_id,itime,otime ) VALUES ( ?,?,? )";

	String CRM_JOB_CLUSTOR_SQL_DELETE = "DELETE FROM CRM_JOB_CLUSTOR WHERE clustor_id = ? ";

	String CRM_JOB_CLUSTOR_SQL_DELETE_BY_WHERE = "DELETE FROM CRM_JOB_CLUSTOR ";

	/**
	 * Three set placeholders; an appended condition must start with a space because the text ends
	 * at the last "?".
	 */
	String CRM_JOB_CLUSTOR_UPDATE = "UPDATE CRM_JOB_CLUSTOR SET clustor_id = ?,itime = ?,otime = ?";

	/**
	 * Dictionary rows keyed by key_id, using the "1=1" pattern for appended filters.
	 */
	String SEARCH_ENGINE_DICT_SQL_SELECT = "select key_id,key_type,lan_id,org_id,staff_id,key_desc,rel_id,create_date from SEARCH_ENGINE_DICT where 1=1 ";

	String SEARCH_ENGINE_DICT_SQL_SELECT_COUNT = "select count(*) as col_counts from search_engine_dict where 1=1 ";

	String SEARCH_ENGINE_DICT_SQL_INSERT = "insert into SEARCH_ENGINE_DICT (key_id, key_type, lan_id, org_id, staff_id, key_desc, rel_id, create_date) values (?, ?, ?, ?, ?, ?, ?, ?)";

	String SEARCH_ENGINE_DICT_SQL_UPDATE = "update SEARCH_ENGINE_DICT set key_id=?, key_type=?, lan_id=?, org_id=?, staff_id=?, key_desc=?, rel_id=?, create_date=? where 1=1 ";

	String SEARCH_ENGINE_DICT_SQL_DELETE = "delete from SEARCH_ENGINE_DICT where 1=1 ";

	String SEARCH_ENGINE_DICT_SQL_DELETE_KEY = "delete from SEARCH_ENGINE_DICT where key_id=?";

	/**
	 * Nine placeholders: 1 to 8 set the columns, and 9 is the current key_id.
	 */
	String SEARCH_ENGINE_DICT_SQL_UPDATE_KEY = "update SEARCH_ENGINE_DICT set key_id=?, key_type=?, lan_id=?, org_id=?, staff_id=?, key_desc=?, rel_id=?, create_date=? where key_id=?";

	String SEARCH_ENGINE_DICT_SQL_SELECT_KEY = "select key_id,key_type,lan_id,org_id,staff_id,key_desc,rel_id,create_date from SEARCH_ENGINE_DICT where key_id=? ";

	/**
	 * Fifteen columns keyed by systemid. One column is named sql, and the statements use that name
	 * unquoted.
	 */
	String CRM_LUCENE_SQL_SQL_SELECT = "select systemid,sql_name,sql,sql_comment,create_time,tablename,col1,col2,col3,col4,col5,col6,col7,col8,tablecolumn from CRM_LUCENE_SQL where 1=1 ";

	String CRM_LUCENE_SQL_SQL_SELECT_COUNT = "select count(*) as col_counts from crm_lucene_sql where 1=1 ";

	String CRM_LUCENE_SQL_SQL_INSERT = "insert into CRM_LUCENE_SQL (systemid, sql_name, sql, sql_comment, create_time, tablename, col1, col2, col3, col4, col5, col6, col7, col8, tablecolumn) "
			+ "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

	String CRM_LUCENE_SQL_SQL_UPDATE = "update CRM_LUCENE_SQL set systemid=?, sql_name=?, sql=?, sql_comment=?, create_time=?, tablename=?, col1=?, col2=?, col3=?, col4=?, col5=?, col6=?,"
			+ " col7=?, col8=?, tablecolumn=? where 1=1 ";

	String CRM_LUCENE_SQL_SQL_DELETE = "delete from CRM_LUCENE_SQL where 1=1 ";

	String CRM_LUCENE_SQL_SQL_DELETE_KEY = "delete from CRM_LUCENE_SQL where systemid=?";

	/**
	 * Sixteen placeholders: 1 to 15 set the columns in select order, and 16 is the current
	 * systemid.
	 */
	String CRM_LUCENE_SQL_SQL_UPDATE_KEY = "update CRM_LUCENE_SQL set systemid=?, sql_name=?, sql=?, sql_comment=?, create_time=?, tablename=?, col1=?, col2=?, col3=?, col4=?, col5=?, col6=?, "
			+ "col7=?, col8=?, tablecolumn=? " + "where systemid=?";

	String CRM_LUCENE_SQL_SQL_SELECT_KEY = "select systemid,sql_name,sql,sql_comment,create_time,tablename,col1,col2,col3,col4,col5,col6,col7,col8,tablecolumn from CRM_LUCENE_SQL "
			+ "where systemid=? ";

	/**
	 * Sixteen columns keyed by systemid, in the same order as the insert and update below.
	 */
	String CRM_LUCENE_FIELD_SQL_SELECT = "select systemid,fieldname,tablename,isstore,isanalyzed,iswithpositionoffset,createtime,ord,col1,col2,col3,"
			+ "col4,col5,col6,col7,col8 from CRM_LUCENE_FIELD where 1=1 ";

	String CRM_LUCENE_FIELD_SQL_SELECT_COUNT = "select count(*) as col_counts from crm_lucene_field where 1=1 ";

	String CRM_LUCENE_FIELD_SQL_INSERT = "insert into CRM_LUCENE_FIELD (systemid, fieldname, tablename, isstore, isanalyzed, iswithpositionoffset, createtime, ord, col1, col2, col3, col4,"
			+ " col5, col6, col7, col8) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

	String CRM_LUCENE_FIELD_SQL_UPDATE = "update CRM_LUCENE_FIELD set systemid=?, fieldname=?, tablename=?, isstore=?, isanalyzed=?, iswithpositionoffset=?, createtime=?, ord=?,"
			+ " col1=?, col2=?, col3=?, col4=?, col5=?, col6=?, col7=?, col8=? where 1=1 ";

	String CRM_LUCENE_FIELD_SQL_DELETE = "delete from CRM_LUCENE_FIELD where 1=1 ";

	String CRM_LUCENE_FIELD_SQL_DELETE_KEY = "delete from CRM_LUCENE_FIELD where systemid=?";

	/**
	 * Seventeen placeholders: 1 to 16 are the new values, and 17 is the current systemid.
	 */
	String CRM_LUCENE_FIELD_SQL_UPDATE_KEY = "update CRM_LUCENE_FIELD set systemid=?, fieldname=?, tablename=?, isstore=?, isanalyzed=?, iswithpositionoffset=?, "
			+ "createtime=?, ord=?, col1=?, col2=?, col3=?, col4=?, col5=?, col6=?, col7=?, col8=? where systemid=?";

	String CRM_LUCENE_FIELD_SQL_SELECT_KEY = "select systemid,fieldname,tablename,isstore,isanalyzed,iswithpositionoffset,createtime,ord,col1,col2,col3,col4,col5,col6,col7,col8 from CRM_LUCENE_FIELD "
			+ "where systemid=? ";

	/**
	 * select * returns whatever columns the table has, so callers read results by column name
	 * rather than by position.
	 */
	String INF_WS_EXCHANGE_PROVIDE_SELECT = "select * from INF_WS_EXCHANGE_PROVIDE where 1=1 ";

	/**
	 * One placeholder per listed column, in list order. Positions 1 to 18 are the exchange fields
	 * and col1 to col10, 19 is log_id, and 20 to 24 carry the XML, stack and order fields.
	 */
	String INF_WS_EXCHANGE_LOG_SQL_INSERT = "insert into inf_ws_exchange_log("
			+ "exchange_id,client_id,client_ip,biz_code,in_time,out_time,state,message,col1,col2,col3,col4,col5,col6,col7,col8,col9,col10,"
			+ "log_id,in_xml,out_xml,err_stack_info,cust_order_id,order_item_ids)" + "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Eighteen set placeholders, with log_id as the 19th. The XML, stack and order columns are
	 * untouched and are written by the two statements that follow.
	 */
	String INF_WS_EXCHANGE_LOG_SQL_UPDATE = "update inf_ws_exchange_log  set " + "exchange_id=?,client_id=?,client_ip=?,biz_code=?,"
			+ "in_time=?,out_time=?,state=?,message=?,col1=?,col2=?,col3=?,col4=?,"
			+ "col5=?,col6=?,col7=?,col8=?,col9=?,col10=? where log_id=?";

	/**
	 * Two placeholders: the request XML, then the log_id.
	 */
	String updateInXmlLog = "update inf_ws_exchange_log set in_xml=? where log_id=?  ";

	/**
	 * Five placeholders: out_xml, err_stack_info, cust_order_id, order_item_ids, then log_id.
	 */
	String updateOutXmlLog = "update inf_ws_exchange_log set out_xml=?,err_stack_info = ?,cust_order_id=?,order_item_ids=? where log_id=? ";

	/**
	 * select * with "1=1" so callers can append filters with "and".
	 */
	String INF_OPERATION_SQL_SELECT = "select * from inf_operation where 1=1 ";

	String INF_OPERATION_ARG_SQL_SELECT = "select * from inf_operation_arg where 1=1 ";

	String INF_WS_EXCHANGE_AUTH_SQL_SELECT = "select * from INF_WS_EXCHANGE_AUTH where 1=1 ";

	String INF_WS_EXCHANGE_CLIENT_SQL_SELECT = "select * from inf_ws_exchange_client where 1=1 ";

	String INF_WS_EXCHANGE_LOG_COL1_SQL_SELECT = "select * from inf_ws_exchange_log_col where 1=1 ";

	/**
	 * Counts TFM_SERV_EXT rows for one service_name; the result alias is col_counts.
	 */
	String countServClassByKey = "select count(*) as col_counts from tfm_serv_ext where service_name = ?";

	/**
	 * One placeholder, the staff_code. It returns one row per matching staff row.
	 */
	String queryPartyRoleIdByCode = "select party_role_id from staff where staff_code = ?";

	/**
	 * The text returned by DatabaseFunction.current() is spliced into the statement when the
	 * singleton is built, so deal_time is computed by the database. Only two values bind: msg,
	 * then job_id.
	 */
	String updateJobRunCursorById = new StringBuilder("update job_run_cursor set deal_time=").append(DatabaseFunction.current()).append(",msg=? where job_id=?").toString();

	/**
	 * Three placeholders: state, msg, job_id. deal_time is left unchanged.
	 */
	String updateJobRunCursorStateById = "update job_run_cursor set state=?,msg=? where job_id=?";

	/**
	 * deal_time again comes from the spliced database function; three values bind: state, msg,
	 * job_id.
	 */
	String updateJobRunCursorStateAndDealTimeById = new StringBuilder("update job_run_cursor set deal_time=").append(DatabaseFunction.current()).append(",state=?,msg=? where job_id=?")
			.toString();

	/**
	 * Four placeholders, all required to match: job_id, class_name, method_name, args.
	 */
	String queryCommandForJobCallMethodCode = "select command From job_call_method_code where job_id=? and class_name=? and method_name=? and args=?";

	/**
	 * Two placeholders: job_id, then ip. Only the cursor row for that job on that ip is removed.
	 */
	String delJobRunCursorByIdAndIP = "delete from job_run_cursor where job_id=? and ip=?";

	/**
	 * Two placeholders: state, then ip.
	 */
	String qryJobTaskByStateAndIP = "select * From job_task where state=? and ip=?";

	/**
	 * 插入任务运行记录，处理时间取数据库当前时间
	 */
	String insertJobRunCursor = new StringBuilder("insert into job_run_cursor (job_id,job_args,ip,deal_time,state,msg)" + "values(?,?,?,").append(DatabaseFunction.current()).append(",?,?)")
			.toString();

	/**
	 * The stype filter is a fixed literal; the only bound value is pkey.
	 */
	String qryDescForInfDcPublic = "select d.comments from inf_dc_public d where d.stype=18 and d.pkey=?";

	//根据ID查询此ID是否已记录
	String checkInfWsExchangeLogExists = "select 1 from inf_ws_exchange_log where exchange_id=?";

	/**
	 * One placeholder, the convert_code; select * returns every column of the matching rows.
	 */
	String GET_CONVERTCFG_BYCODE = "select * from inf_common_convert l where l.convert_code=? ";

	//查询推送消息的IP
	String qryCodeaForDcPublicByCond = "select codea From dc_public WHERE stype=99999990 AND pkey='clientIp'";

	/**
	 * Looks up client operations by op_code.
	 */
	String SELECT_OPERATION_BY_CODE = "select * from inf_comm_client_operation  where op_code=? ";

	/**
	 * One placeholder, the ep_id.
	 */
	String SELECT_ENDPOINT = "select * from inf_comm_client_endpoint where ep_id=? ";

	/**
	 * One placeholder, the req_id.
	 */
	String SELECT_REQUEST = "select * from inf_comm_client_request where req_id=? ";

	/**
	 * One placeholder, the rsp_id.
	 */
	String SELECT_RESPONSE = "select * from inf_comm_client_response where rsp_id=? ";

	/**
	 * One placeholder, the gvar_id.
	 */
	String SELECT_GLOBAL_VARS = "select * from inf_comm_client_gvar where gvar_id=?";

	/**
	 * Returns every log column row defined for one op_id.
	 */
	String SELECT_LOG_COLS = "select * from inf_comm_client_log_col where op_id=?";

	/**
	 * Sixteen placeholders in column order, with log_id last at position 16, after col1 to col5.
	 */
	String INSERT_CLIENT_CALLLOG = "insert into inf_comm_client_calllog("
			+ " req_time, rsp_time, op_code, ep_address, req_xml, rsp_xml, state, state_msg,"
			+ "param_desc, result_desc,col1,col2,col3,col4,col5,log_id) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

	//查询lucene的系统参数
	String qryLunceForDcSystemParam = "select * from dc_system_param   where param_code = 'lucene' ";

	//用于分页，@# 处替换为原查询语句
	String qrySqlRow = "select first ? *  from (select my_table.*  from ( @# )  my_table )   ";
}
