/*
 * Holds the SQL text used across the CRM code as package-private String fields of a single F_SQLS
 * instance, mostly grouped by table into SELECT, COUNT, INSERT, UPDATE and DELETE variants. The
 * instance is built lazily through the nested holder class on the first getInstance call. Its
 * field initializers run first, and then the constructor hands the class, the instance and the map
 * inherited from Sqls to SqlUtil.initSqls. If a class named like this one plus the suffix _LOCAL
 * can be loaded, an instance of it is passed to initSqls with the same shared map, first in the
 * constructor and again in the holder's static block. A missing _LOCAL class is ignored, while any
 * other reflection failure is rethrown as a RuntimeException.
 */
package com.welvitor.crm.sqls;

import com.welvitor.common.dao.DAOSQLUtils;
import com.welvitor.common.dao.DatabaseFunction;

import java.util.Map;

/**
 * Extends Sqls, whose static sqls map is the shared target of every initSqls call here; the
 * private constructor means instances come from code inside this class, in practice the holder.
 */
public class F_SQLS extends Sqls {

	/**
	 * Reading the holder's field makes the JVM initialize SingletonHolder on the first call. Class
	 * initialization runs once and makes other threads wait for it to finish, so every caller gets
	 * the same fully built instance without locking here.
	 */
	public static Sqls getInstance() {
		return SingletonHolder.sqlsManager;
	}

	/**
	 * Holder idiom: this class is not initialized until getInstance first reads sqlsManager, so
	 * building the instance and both _LOCAL lookups are deferred until SQL is actually requested.
	 */
	static class SingletonHolder {
		/**
		 * Static initializers run in textual order, so this constructor call, which already
		 * performs its own _LOCAL pass, finishes before the static block below starts, and
		 * sqlsManager is non-null inside that block.
		 */
		static Sqls sqlsManager = new F_SQLS();
		static {
			// If this block throws, class initialization fails with ExceptionInInitializerError,
			// and later getInstance calls get NoClassDefFoundError rather than a second attempt.
			try {
				// mysqls is the static map inherited from Sqls, the same map the constructor
				// already passed along with the base class.
				Map<String, String> mysqls = Sqls.sqls;
				// The name is taken from the runtime class: com.welvitor.crm.sqls.F_SQLS plus
				// _LOCAL gives com.welvitor.crm.sqls.F_SQLS_LOCAL, which is resolved by
				// Class.forName through the calling class's loader.
				Class<?> o_sql_local_class = Class.forName(sqlsManager.getClass().getName() + "_LOCAL");
				// Class.newInstance needs an accessible no-argument constructor; an
				// InstantiationException or IllegalAccessException, or a ClassCastException when
				// the loaded class does not extend Sqls, falls through to the generic catch below.
				Sqls o_sql_local = (Sqls) o_sql_local_class.newInstance();
				// This pass runs after the constructor's own two calls, so a second _LOCAL
				// instance is the last one handed to initSqls with the shared map.
				SqlUtil.initSqls(o_sql_local_class, o_sql_local, mysqls);
			} catch (ClassNotFoundException ex) {
				// No _LOCAL overrides are deployed; the base SQL stays in use.
			} catch (Exception ex) {
				// Wrapping turns checked reflection failures into an unchecked exception, which a
				// static initializer is allowed to throw; ClassNotFoundException alone is caught
				// above and leaves the base SQL in place.
				throw new RuntimeException(ex);
			}
		}
	}

	/**
	 * Java runs every instance field initializer below before this constructor body, so all the
	 * SQL strings, including those built with DAOSQLUtils and DatabaseFunction, already hold their
	 * text when the first initSqls call runs.
	 */
	private F_SQLS() {
		// The base class is handed over first and the _LOCAL instance afterwards with the same
		// map, so the order of these calls decides which instance initSqls sees last.
		SqlUtil.initSqls(F_SQLS.class, this, sqls);
		try {
			Map<String, String> mysqls = Sqls.sqls;
			// getClass() returns the runtime class, which is F_SQLS for the instance the holder
			// builds, so this resolves to the same _LOCAL name as the lookup in the holder's
			// static block.
			Class<?> u_sql_local_class = Class.forName(getClass().getName() + "_LOCAL");
			Sqls u_sql_local = (Sqls) u_sql_local_class.newInstance();
			// Any failure here other than a missing class aborts construction; because the
			// constructor is called from the holder's field initializer, that failure also fails
			// the holder's class initialization.
			SqlUtil.initSqls(u_sql_local_class, u_sql_local, mysqls);
		} catch (ClassNotFoundException ex) {
			// No _LOCAL overrides are deployed; the base SQL stays in use.
		} catch (Exception ex) {
			// The unchecked wrapper lets the private constructor throw reflection errors without
			// declaring them.
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Running this class directly performs the same initialization as the first getInstance call,
	 * so a _LOCAL class that cannot be instantiated or cast surfaces as an exception at startup.
	 */
	public static void main(String[] args) {
		F_SQLS.getInstance();
	}

	/**
	 * Fixed query on Oracle's single-row dual table; it takes no bind values.
	 */
	String mySQL = "select * from dual";
	// TFM_SERV_CLASS_DEF
	String TFM_SERV_CLASS_DEF_SQL_SELECT = "select service_name,class_name from TFM_SERV_CLASS_DEF where 1=1 ";
	/**
	 * The table groups that follow share a pattern. SELECT lists the columns, SELECT_COUNT returns
	 * one row aliased col_counts, and the non-key SELECT, UPDATE and DELETE end with "where 1=1 "
	 * plus a trailing space. That lets callers append " and col = ?" clauses without checking
	 * whether a WHERE already exists. With nothing appended, those UPDATE and DELETE texts affect
	 * every row in the table.
	 */
	String TFM_SERV_CLASS_DEF_SQL_SELECT_COUNT = "select count(*) as col_counts from tfm_serv_class_def where 1=1 ";
	/**
	 * Bind order follows the column list: service_name, then class_name.
	 */
	String TFM_SERV_CLASS_DEF_SQL_INSERT = "insert into TFM_SERV_CLASS_DEF (service_name, class_name) values (?, ?)";
	/**
	 * The two SET markers come first, so the markers in any appended condition are numbered from
	 * 3.
	 */
	String TFM_SERV_CLASS_DEF_SQL_UPDATE = "update TFM_SERV_CLASS_DEF set service_name=?, class_name=? where 1=1 ";
	String TFM_SERV_CLASS_DEF_SQL_DELETE = "delete from TFM_SERV_CLASS_DEF where 1=1 ";
	/**
	 * The _KEY variants filter on the table's key column with a bind marker instead of relying on
	 * an appended clause.
	 */
	String TFM_SERV_CLASS_DEF_SQL_SELECT_KEY = "select service_name,class_name from TFM_SERV_CLASS_DEF where service_name = ?";
	/**
	 * Three markers: the new service_name, the new class_name, and then the current service_name,
	 * so the key itself can change when the first value differs from the third.
	 */
	String TFM_SERV_CLASS_DEF_SQL_UPDATE_KEY = "update TFM_SERV_CLASS_DEF set service_name=?, class_name=? where service_name = ?";
	String TFM_SERV_CLASS_DEF_SQL_DELETE_KEY = "delete from TFM_SERV_CLASS_DEF where service_name = ? ";
	// TFM_SERV_ARGS
	String TFM_SERV_ARGS_SQL_SELECT = "select service_name,name,data_type,data_length,io_flag,map_name,map_flag,default_value from TFM_SERV_ARGS where 1=1 ";
	/**
	 * This count uses the lower-case table name; unquoted identifiers are case-insensitive in SQL,
	 * so it reads the same table as the upper-case statements.
	 */
	String TFM_SERV_ARGS_SQL_SELECT_COUNT = "select count(*) as col_counts from tfm_serv_args where 1=1 ";
	/**
	 * Eight markers in column order, from service_name to default_value.
	 */
	String TFM_SERV_ARGS_SQL_INSERT = "insert into TFM_SERV_ARGS (service_name, name, data_type, data_length, io_flag, map_name, map_flag, default_value) values (?, ?, ?, ?, ?, ?, ?, ?)";
	/**
	 * Eight SET markers, so appended conditions bind from position 9.
	 */
	String TFM_SERV_ARGS_SQL_UPDATE = "update TFM_SERV_ARGS set service_name=?, name=?, data_type=?, data_length=?, io_flag=?, map_name=?, map_flag=?, default_value=? where 1=1 ";
	String TFM_SERV_ARGS_SQL_DELETE = "delete from TFM_SERV_ARGS where 1=1 ";
	/**
	 * Composite key: a row is located by service_name and name together, bound in that order.
	 */
	String TFM_SERV_ARGS_SQL_DELETE_KEY = "delete from TFM_SERV_ARGS where service_name=? and name=?";
	/**
	 * Ten markers: the eight SET values, then the service_name and name of the existing row.
	 * Renaming an argument, for example, binds the new name second and the old name tenth.
	 */
	String TFM_SERV_ARGS_SQL_UPDATE_KEY = "update TFM_SERV_ARGS set service_name=?, name=?, data_type=?, data_length=?, io_flag=?, map_name=?, map_flag=?, default_value=? where service_name=? and name=?";
	/**
	 * Returns the same columns as the non-key SELECT, restricted to one (service_name, name) pair.
	 */
	String TFM_SERV_ARGS_SQL_SELECT_KEY = "select service_name,name,data_type,data_length,io_flag,map_name,map_flag,default_value from TFM_SERV_ARGS where service_name=? and name=? ";
	// TFM_ACTION_ARGS
	String TFM_ACTION_ARGS_SQL_SELECT = "select action_id,arg_seq,arg_data_type,arg_length,arg_name,in_out_flag from TFM_ACTION_ARGS where 1=1 ";
	String TFM_ACTION_ARGS_SQL_SELECT_COUNT = "select count(*) as col_counts from tfm_action_args where 1=1 ";
	/**
	 * Six markers: action_id, arg_seq, arg_data_type, arg_length, arg_name, in_out_flag.
	 */
	String TFM_ACTION_ARGS_SQL_INSERT = "insert into TFM_ACTION_ARGS (action_id, arg_seq, arg_data_type, arg_length, arg_name, in_out_flag) values (?, ?, ?, ?, ?, ?)";
	String TFM_ACTION_ARGS_SQL_UPDATE = "update TFM_ACTION_ARGS set action_id=?, arg_seq=?, arg_data_type=?, arg_length=?, arg_name=?, in_out_flag=? where 1=1 ";
	String TFM_ACTION_ARGS_SQL_DELETE = "delete from TFM_ACTION_ARGS where 1=1 ";
	/**
	 * The key here is action_id plus arg_seq, bound in that order.
	 */
	String TFM_ACTION_ARGS_SQL_DELETE_KEY = "delete from TFM_ACTION_ARGS where action_id=? and arg_seq=?";
	/**
	 * Eight markers: the six SET values, then the current action_id and arg_seq.
	 */
	String TFM_ACTION_ARGS_SQL_UPDATE_KEY = "update TFM_ACTION_ARGS set action_id=?, arg_seq=?, arg_data_type=?, arg_length=?, arg_name=?, in_out_flag=? where action_id=? and arg_seq=?";
	String TFM_ACTION_ARGS_SQL_SELECT_KEY = "select action_id,arg_seq,arg_data_type,arg_length,arg_name,in_out_flag from TFM_ACTION_ARGS where action_id=? and arg_seq=? ";
	// TFM_ERROR_LOG
	String TFM_ERROR_LOG_SQL_SELECT = "select error_seq,error_code,error_log,occur_time,terminal,error_pos,service_name from TFM_ERROR_LOG where 1=1 ";
	String TFM_ERROR_LOG_SQL_SELECT_COUNT = "select count(*) as col_counts from tfm_error_log where 1=1 ";
	/**
	 * Seven markers in column order; error_seq is supplied by the caller, because the statement
	 * generates no value for it.
	 */
	String TFM_ERROR_LOG_SQL_INSERT = "insert into TFM_ERROR_LOG (error_seq, error_code, error_log, occur_time, terminal, error_pos, service_name) values (?, ?, ?, ?, ?, ?, ?)";
	String TFM_ERROR_LOG_SQL_UPDATE = "update TFM_ERROR_LOG set error_seq=?, error_code=?, error_log=?, occur_time=?, terminal=?, error_pos=?, service_name=? where 1=1 ";
	String TFM_ERROR_LOG_SQL_DELETE = "delete from TFM_ERROR_LOG where 1=1 ";
	String TFM_ERROR_LOG_SQL_DELETE_KEY = "delete from TFM_ERROR_LOG where error_seq=?";
	/**
	 * Eight markers: the seven SET values, then the existing error_seq.
	 */
	String TFM_ERROR_LOG_SQL_UPDATE_KEY = "update TFM_ERROR_LOG set error_seq=?, error_code=?, error_log=?, occur_time=?, terminal=?, error_pos=?, service_name=? where error_seq=?";
	String TFM_ERROR_LOG_SQL_SELECT_KEY = "select error_seq,error_code,error_log,occur_time,terminal,error_pos,service_name from TFM_ERROR_LOG where error_seq=? ";
	// TFM_SERV_EXT
	String TFM_SERV_EXT_SQL_SELECT = "select service_name,seq,section,action_type from TFM_SERV_EXT where 1=1 ";
	String TFM_SERV_EXT_SQL_SELECT_COUNT = "select count(*) as col_counts from tfm_serv_ext where 1=1 ";
	/**
	 * Four markers: service_name, seq, section, action_type.
	 */
	String TFM_SERV_EXT_SQL_INSERT = "insert into TFM_SERV_EXT (service_name, seq, section,action_type) values (?,?, ?, ?)";
	String TFM_SERV_EXT_SQL_UPDATE = "update TFM_SERV_EXT set service_name=?, seq=?, section=?,action_type=? where 1=1 ";
	String TFM_SERV_EXT_SQL_DELETE = "delete from TFM_SERV_EXT where 1=1 ";
	String TFM_SERV_EXT_SQL_DELETE_KEY = "delete from TFM_SERV_EXT where service_name=? and seq=?";
	/**
	 * Six markers; the last two locate the row by service_name and seq.
	 */
	String TFM_SERV_EXT_SQL_UPDATE_KEY = "update TFM_SERV_EXT set service_name=?, seq=?, section=?,action_type=? where service_name=? and seq=?";
	String TFM_SERV_EXT_SQL_SELECT_KEY = "select service_name,seq,section,action_type from TFM_SERV_EXT where service_name=? and seq=? ";
	// TFM_SERVICES
	String TFM_SERVICES_SQL_SELECT = "select service_name,env_id,version,service_desc,service_type,(select class_name from tfm_serv_class_def d where d.service_name=s.service_name ) class_name,state,cache_flag,module_name,if_log from TFM_SERVICES s where 1=1 ";
	/**
	 * The SELECT above aliases the table as s, but this count does not, so appended conditions
	 * meant for both cannot use the s. prefix.
	 */
	String TFM_SERVICES_SQL_SELECT_COUNT = "select count(*) as col_counts from tfm_services where 1=1 ";
	/**
	 * Nine markers; class_name belongs to TFM_SERV_CLASS_DEF and is not part of this insert.
	 */
	String TFM_SERVICES_SQL_INSERT = "insert into TFM_SERVICES (service_name, env_id, version, service_desc, service_type, state, cache_flag, module_name, if_log) values (?, ?, ?, ?, ?, ?, ?, ?, ?)";
	String TFM_SERVICES_SQL_UPDATE = "update TFM_SERVICES set service_name=?, env_id=?, version=?, service_desc=?, service_type=?, state=?, cache_flag=?, module_name=?, if_log=? where 1=1 ";
	String TFM_SERVICES_SQL_DELETE = "delete from TFM_SERVICES where 1=1 ";
	String TFM_SERVICES_SQL_DELETE_KEY = "delete from TFM_SERVICES where service_name=?";
	/**
	 * Ten markers: the nine SET values, then the current service_name.
	 */
	String TFM_SERVICES_SQL_UPDATE_KEY = "update TFM_SERVICES set service_name=?, env_id=?, version=?, service_desc=?, service_type=?, state=?, cache_flag=?, module_name=?, if_log=? where service_name=?";
	/**
	 * As in the non-key SELECT, class_name comes from a correlated scalar subquery on
	 * tfm_serv_class_def. It is null when the service has no definition row, and the query fails
	 * when more than one row matches.
	 */
	String TFM_SERVICES_SQL_SELECT_KEY = "select service_name,env_id,version,service_desc,service_type,(select class_name from tfm_serv_class_def d where d.service_name=s.service_name ) class_name,state,cache_flag,module_name,if_log from TFM_SERVICES s where s.service_name=? ";
    //TFM_SERV_RELATION
    String TFM_SERV_RELATION_SQL_SELECT = "select service_name,seq,co_service_name,cond_service_name,condition_flag,cond_arg_name from TFM_SERV_RELATION where 1=1 ";
    String TFM_SERV_RELATION_SQL_SELECT_COUNT = "select count(*) as col_counts from tfm_serv_relation where 1=1 ";
    /**
     * Six markers, from service_name to cond_arg_name.
     */
    String TFM_SERV_RELATION_SQL_INSERT = "insert into TFM_SERV_RELATION (service_name, seq, co_service_name, cond_service_name, condition_flag, cond_arg_name) values (?, ?, ?, ?, ?, ?)";
    String TFM_SERV_RELATION_SQL_UPDATE = "update TFM_SERV_RELATION set service_name=?, seq=?, co_service_name=?, cond_service_name=?, condition_flag=?, cond_arg_name=? where 1=1 ";
    String TFM_SERV_RELATION_SQL_DELETE = "delete from TFM_SERV_RELATION where 1=1 ";
    String TFM_SERV_RELATION_SQL_DELETE_KEY = "delete from TFM_SERV_RELATION where service_name=? and seq=?";
    /**
     * Eight markers; the trailing service_name and seq select the row.
     */
    String TFM_SERV_RELATION_SQL_UPDATE_KEY = "update TFM_SERV_RELATION set service_name=?, seq=?, co_service_name=?, cond_service_name=?, condition_flag=?, cond_arg_name=? where service_name=? and seq=?";
    /**
     * Unlike most _SELECT_KEY texts, this one has no trailing space after the last marker, so any
     * appended text must begin with a space.
     */
    String TFM_SERV_RELATION_SQL_SELECT_KEY = "select service_name,seq,co_service_name,cond_service_name,condition_flag,cond_arg_name from TFM_SERV_RELATION where service_name=? and seq=?";
	// STAFF

	String STAFF_ONLINE_SQL_SELECT = "SELECT log_info_id,staff_id,staff_name,ip,machine_name,mac,logon_date,logout_date,"
			+ "online_state,addtion FROM STAFF_ONLINE";
	/**
	 * Unlike the groups above, the STAFF_ONLINE statements carry no WHERE, so an appended filter
	 * must start with " where " rather than " and ".
	 */
	String STAFF_ONLINE_SQL_SELECT_COUNT = "SELECT COUNT(*) AS COL_COUNTS FROM STAFF_ONLINE";
	/**
	 * Ten markers in column order, from log_info_id to addtion.
	 */
	String STAFF_ONLINE_SQL_INSERT = "INSERT INTO STAFF_ONLINE ( log_info_id,staff_id,staff_name,ip,machine_name,mac,logon_date,logout_date,"
			+ "online_state,addtion ) VALUES ( ?,?,?,?,?,?,?,?,?,? )";
	/**
	 * Ten SET markers with a trailing space. The caller appends the whole WHERE clause, and its
	 * markers are numbered from 11.
	 */
	String STAFF_ONLINE_SQL_UPDATE_BY_WHERE = "UPDATE STAFF_ONLINE SET log_info_id = ?,staff_id = ?,staff_name = ?,ip = ?,machine_name = ?,"
			+ "mac = ?,logon_date = ?,logout_date = ?,online_state = ?,addtion = ? ";
	/**
	 * Deletes a single row by log_info_id; the _BY_WHERE form below takes a WHERE clause from the
	 * caller instead.
	 */
	String STAFF_ONLINE_SQL_DELETE = "DELETE FROM STAFF_ONLINE WHERE log_info_id = ? ";
	String STAFF_ONLINE_SQL_DELETE_BY_WHERE = "DELETE FROM STAFF_ONLINE ";

	// PB_EXCEPTION_LOG
	String PB_EXCEPTION_LOG_INSERT_SQL = "INSERT INTO PB_EXCEPTION_LOG ( LOG_ID,EXCEPTION_CODE,EXCEPTION_REASON,"
			+ "EXCEPTION_PROJECT,STACK,CLASS_NAME,METH_NAME ) VALUES ( ?,?,?,?,EMPTY_BLOB(),?,? )";
	/**
	 * This pairs with the insert above, which writes EMPTY_BLOB() for STACK and so has six
	 * markers: log_id, code, reason, project, class_name and meth_name. After that insert, this
	 * SELECT ... FOR UPDATE locks the same row by LOG_ID and returns the STACK locator, through
	 * which the blob content can be written in the same transaction. Run before the insert, it
	 * finds no row.
	 */
	String PB_EXCEPTION_LOG_LOCK_SQL = "SELECT STACK FROM PB_EXCEPTION_LOG WHERE LOG_ID = ? FOR UPDATE";
	/**
	 * Returns STACK as stored; rows created through the empty-blob path hold an empty value until
	 * content is written through the lock query.
	 */
	String PB_EXCEPTION_LOG_SQL_SELECT = "SELECT log_id,exception_code,exception_reason,exception_project,"
			+ "stack,class_name,meth_name FROM PB_EXCEPTION_LOG";
	String PB_EXCEPTION_LOG_SQL_SELECT_COUNT = "SELECT COUNT(*) AS COL_COUNTS FROM PB_EXCEPTION_LOG";
	/**
	 * An alternative insert that binds stack directly as the fifth of seven markers, with no
	 * empty-blob step.
	 */
	String PB_EXCEPTION_LOG_SQL_INSERT = "INSERT INTO PB_EXCEPTION_LOG ( log_id,exception_code,exception_reason,"
			+ "exception_project,stack,class_name,meth_name ) VALUES ( ?,?,?,?,?,?,? )";
	String PB_EXCEPTION_LOG_SQL_DELETE = "DELETE FROM PB_EXCEPTION_LOG WHERE log_id = ? ";
	String PB_EXCEPTION_LOG_SQL_DELETE_BY_WHERE = "DELETE FROM PB_EXCEPTION_LOG ";
	/**
	 * Seven SET markers and no WHERE; the caller appends the conditions, whose markers are
	 * numbered from 8.
	 */
	String PB_EXCEPTION_LOG_UPDATE_BYCOND_SQL = "UPDATE PB_EXCEPTION_LOG SET log_id = ?,exception_code = ?,"
			+ "exception_reason = ?,exception_project = ?,stack = ?,class_name = ?,meth_name = ? ";

	// PB_LOG
	String PB_LOG_SQL_SELECT = "SELECT id,module_id,action_id,log_type,staff_id,"
			+ "staff_name,log_detail,state,state_date,create_date,log_date FROM PB_LOG";
	String PB_LOG_SQL_SELECT_COUNT = "SELECT COUNT(*) AS COL_COUNTS FROM PB_LOG";
	/**
	 * Eleven markers in column order, from id to log_date.
	 */
	String PB_LOG_SQL_INSERT = "INSERT INTO PB_LOG ( id,module_id,action_id,log_type,staff_id,staff_name,log_detail,"
			+ "state,state_date,create_date,log_date ) VALUES ( ?,?,?,?,?,?,?,?,?,?,? )";
	String PB_LOG_SQL_DELETE = "DELETE FROM PB_LOG WHERE id = ? ";
	String PB_LOG_SQL_DELETE_BY_WHERE = "DELETE FROM PB_LOG ";
	/**
	 * Eleven SET markers with no trailing space and no WHERE, so appended text must begin with a
	 * space.
	 */
	String PB_LOG_UPDATE_BY_COND = "UPDATE PB_LOG SET id = ?,module_id = ?,action_id = ?,log_type = ?,staff_id = ?,"
			+ "staff_name=?,log_detail = ?,state = ?,state_date = ?,create_date = ?,log_date = ?";

	// PB_LOG_TYPE
	String PB_LOG_TYPE_SQL_SELECT = "SELECT log_type,log_type_name,comments FROM PB_LOG_TYPE ";
	String PB_LOG_TYPE_SQL_SELECT_COUNT = "SELECT COUNT(*) AS COL_COUNTS FROM PB_LOG_TYPE";
	/**
	 * Three markers: log_type, log_type_name, comments.
	 */
	String PB_LOG_TYPE_SQL_INSERT = "INSERT INTO PB_LOG_TYPE ( log_type,log_type_name,comments ) VALUES ( ?,?,? )";
	String PB_LOG_TYPE_SQL_DELETE = "DELETE FROM PB_LOG_TYPE WHERE log_type = ? ";
	String PB_LOG_TYPE_SQL_DELETE_BY_WHERE = "DELETE FROM PB_LOG_TYPE ";
	/**
	 * Three SET markers and no trailing space; the caller's condition must start with " where ".
	 */
	String PB_LOG_TYPE_SQL_UPDATE = "UPDATE PB_LOG_TYPE SET log_type = ?,log_type_name = ?,comments = ?";

	// PB_MODEL
	String PB_MODEL_SQL_SELECT = "SELECT id,name FROM PB_MODEL";
	String PB_MODEL_SQL_SELECT_COUNT = "SELECT COUNT(*) AS COL_COUNTS FROM PB_MODEL";
	/**
	 * Two markers: id, then name.
	 */
	String PB_MODEL_SQL_INSERT = "INSERT INTO PB_MODEL ( id,name ) VALUES ( ?,? )";
	String PB_MODEL_SQL_DELETE = "DELETE FROM PB_MODEL WHERE id = ? ";
	String PB_MODEL_SQL_DELETE_BY_WHERE = "DELETE FROM PB_MODEL ";
	/**
	 * Two SET markers; without an appended WHERE, every PB_MODEL row is updated.
	 */
	String PB_MODEL_SQL_UPDATE = "UPDATE PB_MODEL SET id = ?,name = ?";

	// BILLING_CYCLE_TYPE
	String BILLING_CYCLE_TYPE_SQL_SELECT = "SELECT billing_cycle_type_id,region_id,billing_cycle_type_name,"
			+ "cycle_unit,unit_count,cycle_duration,cycle_duration_days FROM BILLING_CYCLE_TYPE";
	String BILLING_CYCLE_TYPE_SQL_SELECT_COUNT = "SELECT COUNT(*) AS COL_COUNTS FROM BILLING_CYCLE_TYPE";
	/**
	 * Seven markers, from billing_cycle_type_id to cycle_duration_days.
	 */
	String BILLING_CYCLE_TYPE_SQL_INSERT = "INSERT INTO BILLING_CYCLE_TYPE ( billing_cycle_type_id,region_id,"
			+ "billing_cycle_type_name,cycle_unit,unit_count,cycle_duration,cycle_duration_days ) VALUES ( ?,?,?,?,?,?,? )";
	String BILLING_CYCLE_TYPE_SQL_DELETE = "DELETE FROM BILLING_CYCLE_TYPE WHERE billing_cycle_type_id = ? ";
	String BILLING_CYCLE_TYPE_SQL_DELETE_BY_WHERE = "DELETE FROM BILLING_CYCLE_TYPE ";
	/**
	 * Seven SET markers; the appended WHERE binds from position 8.
	 */
	String BILLING_CYCLE_TYPE_UPDATE = "UPDATE BILLING_CYCLE_TYPE SET billing_cycle_type_id = ?,region_id = ?,"
			+ "billing_cycle_type_name = ?,cycle_unit = ?,unit_count = ?,cycle_duration = ?,cycle_duration_days = ?";

	// BILL_REQUEMENT
	String BILL_REQUEMENT_SQL_SELECT = "SELECT require_id,bill_format_id,bill_post_cycle,"
			+ "bill_post_method,address_id FROM BILL_REQUEMENT";
	String BILL_REQUEMENT_SQL_SELECT_COUNT = "SELECT COUNT(*) AS COL_COUNTS FROM BILL_REQUEMENT";
	/**
	 * Five markers: require_id, bill_format_id, bill_post_cycle, bill_post_method, address_id.
	 */
	String BILL_REQUEMENT_SQL_INSERT = "INSERT INTO BILL_REQUEMENT ( require_id,bill_format_id,"
			+ "bill_post_cycle,bill_post_method,address_id ) VALUES ( ?,?,?,?,? )";
	String BILL_REQUEMENT_SQL_DELETE = "DELETE FROM BILL_REQUEMENT WHERE require_id = ? ";
	String BILL_REQUEMENT_SQL_DELETE_BY_WHERE = "DELETE FROM BILL_REQUEMENT ";
	/**
	 * Five SET markers, followed by whatever WHERE text the caller appends.
	 */
	String BILL_REQUEMENT_UPDATE = "UPDATE BILL_REQUEMENT SET require_id = ?,bill_format_id = ?,"
			+ "bill_post_cycle = ?,bill_post_method = ?,address_id = ?";

	// BILLING_CYCLE
	String BILLING_CYCLE_SQL_SELECT = "SELECT billing_cycle_id,last_billing_cycle_id,cycle_begin_date,"
			+ "cycle_end_date,due_date,block_date,state,state_date FROM BILLING_CYCLE";
	String BILLING_CYCLE_SQL_SELECT_COUNT = "SELECT COUNT(*) AS COL_COUNTS FROM BILLING_CYCLE";
	/**
	 * Eight markers, from billing_cycle_id to state_date.
	 */
	String BILLING_CYCLE_SQL_INSERT = "INSERT INTO BILLING_CYCLE ( billing_cycle_id,last_billing_cycle_id,"
			+ "cycle_begin_date,cycle_end_date,due_date,block_date,state,state_date ) VALUES ( ?,?,?,?,?,?,?,? )";
	String BILLING_CYCLE_SQL_DELETE = "DELETE FROM BILLING_CYCLE WHERE billing_cycle_id = ? ";
	String BILLING_CYCLE_SQL_DELETE_BY_WHERE = "DELETE FROM BILLING_CYCLE ";
	/**
	 * Eight SET markers; appended conditions bind from position 9.
	 */
	String BILLING_CYCLE_UPDATE = "UPDATE BILLING_CYCLE SET billing_cycle_id = ?,last_billing_cycle_id = ?,"
			+ "cycle_begin_date = ?,cycle_end_date = ?,due_date = ?,block_date = ?,state = ?,state_date = ?";

	// BANK
	String BANK_SQL_SELECT = "SELECT bank_id,bank_name,bank_code FROM BANK";
	String BANK_SQL_SELECT_COUNT = "SELECT COUNT(*) AS COL_COUNTS FROM BANK";
	/**
	 * Three markers: bank_id, bank_name, bank_code.
	 */
	String BANK_SQL_INSERT = "INSERT INTO BANK ( bank_id,bank_name,bank_code ) VALUES ( ?,?,? )";
	String BANK_SQL_DELETE = "DELETE FROM BANK WHERE bank_id = ? ";
	String BANK_SQL_DELETE_BY_WHERE = "DELETE FROM BANK ";
	/**
	 * Three SET markers and no WHERE.
	 */
	String BANK_UPDATE = "UPDATE BANK SET bank_id = ?,bank_name = ?,bank_code = ?";

	// BILL_FORMAT
	String BILL_FORMAT_SQL_SELECT = "SELECT bill_format_id,remark_id,format_name,template_file FROM BILL_FORMAT";
	String BILL_FORMAT_SQL_SELECT_COUNT = "SELECT COUNT(*) AS COL_COUNTS FROM BILL_FORMAT";
	/**
	 * Four markers: bill_format_id, remark_id, format_name, template_file.
	 */
	String BILL_FORMAT_SQL_INSERT = "INSERT INTO BILL_FORMAT ( bill_format_id,remark_id,format_name,"
			+ "template_file ) VALUES ( ?,?,?,? )";
	String BILL_FORMAT_SQL_DELETE = "DELETE FROM BILL_FORMAT WHERE bill_format_id = ? ";
	String BILL_FORMAT_SQL_DELETE_BY_WHERE = "DELETE FROM BILL_FORMAT ";
	String BILL_FORMAT_UPDATE = "UPDATE BILL_FORMAT SET bill_format_id = ?,"
			+ "remark_id = ?,format_name = ?,template_file = ?";

	// ACCT_ITEM_GROUP
	String ACCT_ITEM_GROUP_SQL_SELECT = "select acct_item_group_id,acct_item_group_name,priority,state,state_date from acct_item_group where type_code = '5UB'";
	/**
	 * Uses the same fixed type_code filter as the SELECT above, so the totals match it; because a
	 * WHERE is already present, appended conditions start with " and ".
	 */
	String ACCT_ITEM_GROUP_SQL_SELECT_COUNT = "SELECT COUNT(*) AS COL_COUNTS FROM ACCT_ITEM_GROUP where type_code = '5UB'";
	/**
	 * Five markers, from acct_item_group_id to state_date; type_code is not among the inserted
	 * columns.
	 */
	String ACCT_ITEM_GROUP_SQL_INSERT = "INSERT INTO ACCT_ITEM_GROUP ( acct_item_group_id,acct_item_group_name,"
			+ "priority,state,state_date ) VALUES ( ?,?,?,?,? )";
	String ACCT_ITEM_GROUP_SQL_DELETE = "DELETE FROM ACCT_ITEM_GROUP WHERE acct_item_group_id = ? ";
	/**
	 * Unlike the SELECT and COUNT, the deletes and the update carry no type_code filter, so they
	 * reach rows of every type_code unless the appended WHERE restricts them.
	 */
	String ACCT_ITEM_GROUP_SQL_DELETE_BY_WHERE = "DELETE FROM ACCT_ITEM_GROUP ";
	String ACCT_ITEM_GROUP_UPDATE = "UPDATE ACCT_ITEM_GROUP SET acct_item_group_id = ?,acct_item_group_name = ?,"
			+ "priority = ?,state = ?,state_date = ?";

	// BANK_BRANCH
	String BANK_BRANCH_SQL_SELECT = "SELECT bank_branch_id,bank_id,bank_branch_name,bank_acct,"
			+ "bank_acct_name,branch_code FROM BANK_BRANCH";
	String BANK_BRANCH_SQL_SELECT_COUNT = "SELECT COUNT(*) AS COL_COUNTS FROM BANK_BRANCH";
	/**
	 * Six markers, from bank_branch_id to branch_code.
	 */
	String BANK_BRANCH_SQL_INSERT = "INSERT INTO BANK_BRANCH ( bank_branch_id,bank_id,bank_branch_name,bank_acct,"
			+ "bank_acct_name,branch_code ) VALUES ( ?,?,?,?,?,? )";
	String BANK_BRANCH_SQL_DELETE = "DELETE FROM BANK_BRANCH WHERE bank_branch_id = ? ";
	String BANK_BRANCH_SQL_DELETE_BY_WHERE = "DELETE FROM BANK_BRANCH ";
	/**
	 * Six SET markers; the WHERE is appended by the caller.
	 */
	String BANK_BRANCH_UPDATE = "UPDATE BANK_BRANCH SET bank_branch_id = ?,bank_id = ?,"
			+ "bank_branch_name = ?,bank_acct = ?,bank_acct_name = ?,branch_code = ?";

	/**
	 * Returns the values of one attribute, bound by attr_code, that have the fixed status_cd. The
	 * join to ATTRIBUTE_VALUE_RELA on the z side adds a_attr_value_id, so values with no relation
	 * row are left out. Rows are sorted by sortby and then attr_value_id, and ATTR_iD comes back
	 * under the alias ATTR_CD.
	 */
	String ST_SQL_SELECT_PARENT = " SELECT attrValue.ATTR_iD ATTR_CD, "
			+ "attrValue.attr_value, attrValue.attr_value_id, "
			+ "ATTR_VALUE_NAME, attr.attr_code, rela.a_attr_value_id,"
			+ "attrValue.attr_value_cd,attrValue.sortby,attrValue.value_number "
			+ "FROM ATTR_SPEC attr,ATTR_VALUE attrValue,"
			+ "ATTRIBUTE_VALUE_RELA rela  "
			+ "where attr.attr_code = ? "
			+ "and attrValue.ATTR_iD = attr.ATTR_ID "
			+ "and  rela.z_ATTR_id = attr.ATTR_iD "
			+ "and rela.z_attr_value_id = attrValue.attr_value_id "
			+ "and attrValue.status_cd ='10'  order by attrValue.sortby , attrValue.attr_value_id ";
	/**
	 * The same value list for one attr_code without the relation table, so values appear whether
	 * or not a relation row exists, and no a_attr_value_id column is returned.
	 */
	String ST_SQL_SELECT_SINGLE = " SELECT attrValue.ATTR_iD ATTR_CD, "
			+ "attrValue.attr_value, attrValue.attr_value_id, "
			+ "ATTR_VALUE_NAME, attr.attr_code,attrValue.attr_value_cd,"
			+ "attrValue.sortby,attrValue.value_number "
			+ "FROM ATTR_SPEC attr,ATTR_VALUE attrValue "
			+ " where attr.attr_code = ? and attrValue.ATTR_iD = attr.ATTR_iD and attrValue.status_cd ='10'   order by attrValue.sortby, attrValue.attr_value_id ";

	// 属性表
	String ST_ALL_SQL_SELECT_PARENT = "SELECT  distinct attrValue.ATTR_iD ATTR_CD,   attrValue.attr_value,   attrValue.attr_value_id,   "
			+ "ATTR_VALUE_NAME,   attr.attr_code,   rela.a_attr_value_id, attrValue.sortby,"
			+ "attrValue.attr_value_cd,attrValue.value_number  "
			+ "from  ATTR_SPEC  attr, attr_value  attrValue, "
			+ "attribute_value_rela  rela    where  attrValue.ATTR_iD  =  attr.ATTR_iD  and "
			+ "attrValue.status_cd ='10' and    rela.z_attr_id  =  attr.ATTR_iD  and  "
			+ "rela.z_attr_value_id  =  attrValue.attr_value_id  order  by attrValue.ATTR_iD, attrValue.sortby, attrValue.attr_value_id";
	/**
	 * Covers all attributes at once. Ordering by ATTR_iD first keeps each attribute's values
	 * together, then by sortby and attr_value_id as in the single-code form. The relation variant
	 * above also returns a_attr_value_id, so there a value with several relation rows yields one
	 * row per distinct a_attr_value_id.
	 */
	String ST_ALL_SQL_SELECT_SINGLE = "SELECT distinct attrValue.ATTR_iD ATTR_CD,   "
			+ "attrValue.attr_value,   attrValue.attr_value_id,   attrValue.ATTR_VALUE_NAME,   "
			+ "attr.attr_code ,attrValue.sortby,attrValue.attr_value_cd,attrValue.value_number "
			+ "from  ATTR_SPEC  attr, attr_value  attrValue    where   "
			+ "attrValue.ATTR_iD  =  attr.ATTR_iD and attrValue.status_cd ='10' "
			+ "order  by  attrValue.ATTR_iD ,attrValue.sortby, attrValue.attr_value_id asc ";

	/**
	 * The table name is whatever DAOSQLUtils.getTableName returns, fixed into the string when the
	 * instance's field initializers run; one marker binds dc_name.
	 */
	String SELECT_DC_SQL_STR = " SELECT dc_sql from "
			+ DAOSQLUtils.getTableName("dc_sql") + " where dc_name = ? ";
	/**
	 * The same table lookup with no condition, returning every dc_name with its SQL.
	 */
	String ALL_SELECT_DC_SQL_STR = " SELECT dc_name, dc_sql from "
			+ DAOSQLUtils.getTableName("dc_sql");

	/* 属性表 */
	String DC_PRODUCT_PROP = "select "
			+ " a.attr_value, a.ATTR_VALUE_NAME, '',  "
			+ " b.product_id " + " from  " + DAOSQLUtils.getTableName("attr_value") + "  a  , "
			+ DAOSQLUtils.getTableName("product_attr") + "  b  "
			+ "where a.ATTR_iD = 10265 " 
			+ " and a.status_cd ='"+ "10" +"' and a.ATTR_iD = b.attr_id "
			+ "and ','||b.attr_value||',' like '%,'||a.attr_value||',%'";

	/**
	 * DC_PRODUCT_PROP above matches list entries exactly by wrapping both sides in commas. With
	 * b.attr_value '3,7,12', value '7' tests ',3,7,12,' like '%,7,%' and matches, while '1' tests
	 * '%,1,%' and does not, even though '12' begins with 1. This update binds the new param_val
	 * first, then param_code.
	 */
	String DC_SYSTEM_PARAM_UPDATE = "update dc_system_param set param_val = ? where param_code  = ?";
	/**
	 * Returns param_val for one param_code; getParamValByParamCode further down runs the same
	 * lookup through a table alias.
	 */
	String DC_SYSTEM_PARAM_SELECT = "select param_val from dc_system_param where param_code = ?";

	/**
	 * The inner join with CRM_JOB adds job_name, so log rows whose job_id has no CRM_JOB row are
	 * not returned. The text already has a WHERE, so appended filters start with " and " and
	 * should qualify columns with a or b.
	 */
	String CRM_JOB_RUN_LOG_SQL_SELECT = "SELECT a.job_log_id,a.job_id,"
			+ "a.job_log_time,a.job_run_state,a.job_run_msg,b.job_name FROM CRM_JOB_RUN_LOG a, CRM_JOB b where a.job_id = b.job_id";
	/**
	 * Counts over the same join, so totals match the SELECT when the same condition is appended;
	 * counting a.job_log_id skips rows where it is null.
	 */
	String CRM_JOB_RUN_LOG_SQL_SELECT_COUNT = "SELECT COUNT(a.job_log_id) AS COL_COUNTS FROM CRM_JOB_RUN_LOG a, CRM_JOB b where a.job_id = b.job_id";
	/**
	 * Five markers; job_name is not stored here and comes only through the join in the SELECT.
	 */
	String CRM_JOB_RUN_LOG_SQL_INSERT = "INSERT INTO CRM_JOB_RUN_LOG ( job_log_id,job_id,"
			+ "job_log_time,job_run_state,job_run_msg ) VALUES ( ?,?,?,?,? )";
	String CRM_JOB_RUN_LOG_SQL_DELETE = "DELETE FROM CRM_JOB_RUN_LOG WHERE job_log_id = ? ";
	String CRM_JOB_RUN_LOG_SQL_DELETE_BY_WHERE = "DELETE FROM CRM_JOB_RUN_LOG ";
	String CRM_JOB_RUN_LOG_UPDATE = "UPDATE CRM_JOB_RUN_LOG SET job_log_id = ?,job_id = ?,"
			+ "job_log_time = ?,job_run_state = ?,job_run_msg = ?";

	// CRM_JOB
	String CRM_JOB_SQL_SELECT = "SELECT job_id,job_name,job_group_name,job_class_name,job_type,job_interval,"
			+ "job_method,job_rule,job_runtime,job_start_day,job_terminate_day,job_desc,job_state,job_args,job_start_run,job_clustored,clustor_id,job_sql FROM CRM_JOB";
	String CRM_JOB_SQL_SELECT_COUNT = "SELECT COUNT(*) AS COL_COUNTS FROM CRM_JOB";
	/**
	 * Sixteen columns, ending at job_clustored; clustor_id and job_sql, which the SELECT returns,
	 * are not written by this insert or by CRM_JOB_UPDATE.
	 */
	String CRM_JOB_SQL_INSERT = "INSERT INTO CRM_JOB ( job_id,job_name,job_group_name,job_class_name,job_type,job_interval,job_method,job_rule,job_runtime,job_start_day,job_terminate_day,job_desc,job_state,job_args,job_start_run,job_clustored) VALUES ( ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,? )";
	String CRM_JOB_SQL_DELETE = "DELETE FROM CRM_JOB WHERE job_id = ? ";
	String CRM_JOB_SQL_DELETE_BY_WHERE = "DELETE FROM CRM_JOB ";
	/**
	 * Lists one row per job and cluster pair from crm_job_clustor_state, with the job name.
	 * Ordering by job_id and then clustor_id keeps each job's cluster rows together.
	 */
	String CRM_JOB_RUN_SQL = "select b.job_id,a.job_name,b.clustor_id,b.last_runtime,b."
			+ "last_run_endtime,b.last_runmsg from crm_job a,crm_job_clustor_state b where "
			+ "a.job_id = b.job_id order by b.job_id,b.clustor_id";
	/**
	 * Sixteen SET markers in the insert's column order; the WHERE is appended, with its markers
	 * numbered from 17.
	 */
	String CRM_JOB_UPDATE = "UPDATE CRM_JOB SET job_id = ?,job_name = ?,"
			+ "job_group_name = ?,job_class_name = ?,job_type = ?,job_interval = ?,"
			+ "job_method = ?,job_rule = ?,job_runtime = ?,job_start_day = ?,job_terminate_day"
			+ " = ?,job_desc = ?,job_state = ?,job_args=?,job_start_run=?,job_clustored=?";

	// CRM_JOB_CLUSTOR_STATE
	String CRM_JOB_CLUSTOR_STATE_SQL_SELECT = "SELECT clustor_id,job_id,"
			+ "last_runtime,last_run_endtime,last_runmsg,run_state,job_checktime FROM CRM_JOB_CLUSTOR_STATE";
	String CRM_JOB_CLUSTOR_STATE_SQL_SELECT_COUNT = "SELECT COUNT(*) AS COL_COUNTS FROM CRM_JOB_CLUSTOR_STATE";
	/**
	 * Seven markers, from clustor_id to job_checktime.
	 */
	String CRM_JOB_CLUSTOR_STATE_SQL_INSERT = "INSERT INTO CRM_JOB_CLUSTOR_STATE ( clustor_id,job_id,"
			+ "last_runtime,last_run_endtime,last_runmsg,run_state,job_checktime ) "
			+ "VALUES ( ?,?,?,?,?,?,? )";
	/**
	 * The state table is keyed by two columns: bind clustor_id first, then job_id.
	 */
	String CRM_JOB_CLUSTOR_STATE_SQL_DELETE = "DELETE FROM CRM_JOB_CLUSTOR_STATE WHERE clustor_id = ? AND job_id = ? ";
	String CRM_JOB_CLUSTOR_STATE_SQL_DELETE_BY_WHERE = "DELETE FROM CRM_JOB_CLUSTOR_STATE ";
	String CRM_JOB_CLUSTOR_STATE_UPDATE = "UPDATE CRM_JOB_CLUSTOR_STATE SET clustor_id = ?,"
			+ "job_id = ?,last_runtime = ?,last_run_endtime = ?,"
			+ "last_runmsg = ?,run_state = ?,job_checktime = ?";
	/**
	 * Sets job_checktime from one marker on every row unless the caller appends a WHERE.
	 */
	String updateCheckTime = "UPDATE CRM_JOB_CLUSTOR_STATE SET job_checktime = ?";

	// CRM_JOB_CLUSTOR
	String CRM_JOB_CLUSTOR_SQL_SELECT = "SELECT clustor_id,itime,otime FROM CRM_JOB_CLUSTOR";
	String CRM_JOB_CLUSTOR_SQL_SELECT_COUNT = "SELECT COUNT(*) AS COL_COUNTS FROM CRM_JOB_CLUSTOR";
	/**
	 * Three markers: clustor_id, itime, otime.
	 */
	String CRM_JOB_CLUSTOR_SQL_INSERT = "INSERT INTO CRM_JOB_CLUSTOR ( clustor_id,"
			+ "itime,otime ) VALUES ( ?,?,? )";
	String CRM_JOB_CLUSTOR_SQL_DELETE = "DELETE FROM CRM_JOB_CLUSTOR WHERE clustor_id = ? ";
	String CRM_JOB_CLUSTOR_SQL_DELETE_BY_WHERE = "DELETE FROM CRM_JOB_CLUSTOR ";
	String CRM_JOB_CLUSTOR_UPDATE = "UPDATE CRM_JOB_CLUSTOR SET clustor_id = ?,itime = ?,otime = ?";
	
	String SEARCH_ENGINE_DICT_SQL_SELECT="select key_id,key_type,lan_id,org_id,staff_id,key_desc,rel_id,create_date from SEARCH_ENGINE_DICT where 1=1 ";
	String SEARCH_ENGINE_DICT_SQL_SELECT_COUNT="select count(*) as col_counts from search_engine_dict where 1=1 ";
	/**
	 * Eight markers, from key_id to create_date.
	 */
	String SEARCH_ENGINE_DICT_SQL_INSERT="insert into SEARCH_ENGINE_DICT (key_id, key_type, lan_id, org_id, staff_id, key_desc, rel_id, create_date) values (?, ?, ?, ?, ?, ?, ?, ?)";
	String SEARCH_ENGINE_DICT_SQL_UPDATE="update SEARCH_ENGINE_DICT set key_id=?, key_type=?, lan_id=?, org_id=?, staff_id=?, key_desc=?, rel_id=?, create_date=? where 1=1 ";
	String SEARCH_ENGINE_DICT_SQL_DELETE="delete from SEARCH_ENGINE_DICT where 1=1 ";
	String SEARCH_ENGINE_DICT_SQL_DELETE_KEY="delete from SEARCH_ENGINE_DICT where key_id=?";
	/**
	 * Nine markers: the eight SET values, then the current key_id.
	 */
	String SEARCH_ENGINE_DICT_SQL_UPDATE_KEY="update SEARCH_ENGINE_DICT set key_id=?, key_type=?, lan_id=?, org_id=?, staff_id=?, key_desc=?, rel_id=?, create_date=? where key_id=?";
	String SEARCH_ENGINE_DICT_SQL_SELECT_KEY="select key_id,key_type,lan_id,org_id,staff_id,key_desc,rel_id,create_date from SEARCH_ENGINE_DICT where key_id=? ";
	
	String CRM_LUCENE_SQL_SQL_SELECT="select systemid,sql_name,sql,sql_comment,create_time,tablename,col1,col2,col3,col4,col5,col6,col7,col8,tablecolumn from CRM_LUCENE_SQL where 1=1 ";
	String CRM_LUCENE_SQL_SQL_SELECT_COUNT="select count(*) as col_counts from crm_lucene_sql where 1=1 ";
	/**
	 * Fifteen markers; the sql column holds query text as data and is bound like any other value.
	 */
	String CRM_LUCENE_SQL_SQL_INSERT="insert into CRM_LUCENE_SQL (systemid, sql_name, sql, sql_comment, create_time, tablename, col1, col2, col3, col4, col5, col6, col7, col8, tablecolumn) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	String CRM_LUCENE_SQL_SQL_UPDATE="update CRM_LUCENE_SQL set systemid=?, sql_name=?, sql=?, sql_comment=?, create_time=?, tablename=?, col1=?, col2=?, col3=?, col4=?, col5=?, col6=?, col7=?, col8=?, tablecolumn=? where 1=1 ";
	String CRM_LUCENE_SQL_SQL_DELETE="delete from CRM_LUCENE_SQL where 1=1 ";
	String CRM_LUCENE_SQL_SQL_DELETE_KEY="delete from CRM_LUCENE_SQL where systemid=?";
	/**
	 * Sixteen markers: the fifteen SET values, then systemid.
	 */
	String CRM_LUCENE_SQL_SQL_UPDATE_KEY="update CRM_LUCENE_SQL set systemid=?, sql_name=?, sql=?, sql_comment=?, create_time=?, tablename=?, col1=?, col2=?, col3=?, col4=?, col5=?, col6=?, col7=?, col8=?, tablecolumn=? where systemid=?";
	String CRM_LUCENE_SQL_SQL_SELECT_KEY="select systemid,sql_name,sql,sql_comment,create_time,tablename,col1,col2,col3,col4,col5,col6,col7,col8,tablecolumn from CRM_LUCENE_SQL where systemid=? ";
	
	String CRM_LUCENE_FIELD_SQL_SELECT="select systemid,fieldname,tablename,isstore,isanalyzed,iswithpositionoffset,createtime,ord,col1,col2,col3,col4,col5,col6,col7,col8 from CRM_LUCENE_FIELD where 1=1 ";
	String CRM_LUCENE_FIELD_SQL_SELECT_COUNT="select count(*) as col_counts from crm_lucene_field where 1=1 ";
	/**
	 * Sixteen markers, from systemid through col8.
	 */
	String CRM_LUCENE_FIELD_SQL_INSERT="insert into CRM_LUCENE_FIELD (systemid, fieldname, tablename, isstore, isanalyzed, iswithpositionoffset, createtime, ord, col1, col2, col3, col4, col5, col6, col7, col8) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	String CRM_LUCENE_FIELD_SQL_UPDATE="update CRM_LUCENE_FIELD set systemid=?, fieldname=?, tablename=?, isstore=?, isanalyzed=?, iswithpositionoffset=?, createtime=?, ord=?, col1=?, col2=?, col3=?, col4=?, col5=?, col6=?, col7=?, col8=? where 1=1 ";
	String CRM_LUCENE_FIELD_SQL_DELETE="delete from CRM_LUCENE_FIELD where 1=1 ";
	/**
	 * Matches on systemid alone; fieldname and tablename play no part in which rows are deleted.
	 */
	String CRM_LUCENE_FIELD_SQL_DELETE_KEY="delete from CRM_LUCENE_FIELD where systemid=?";
	/**
	 * Seventeen markers; the last one is the current systemid.
	 */
	String CRM_LUCENE_FIELD_SQL_UPDATE_KEY="update CRM_LUCENE_FIELD set systemid=?, fieldname=?, tablename=?, isstore=?, isanalyzed=?, iswithpositionoffset=?, createtime=?, ord=?, col1=?, col2=?, col3=?, col4=?, col5=?, col6=?, col7=?, col8=? where systemid=?";
	String CRM_LUCENE_FIELD_SQL_SELECT_KEY="select systemid,fieldname,tablename,isstore,isanalyzed,iswithpositionoffset,createtime,ord,col1,col2,col3,col4,col5,col6,col7,col8 from CRM_LUCENE_FIELD where systemid=? ";

	/*接口访问相关SQL*/
	String INF_WS_EXCHANGE_PROVIDE_SELECT = "select * from INF_WS_EXCHANGE_PROVIDE where 1=1 ";
	

	/**
	 * Twenty-four columns. log_id is the nineteenth, followed by in_xml, out_xml, err_stack_info,
	 * cust_order_id and order_item_ids. The joined pieces leave no space before values, which SQL
	 * accepts after the closing parenthesis.
	 */
	String INF_WS_EXCHANGE_LOG_SQL_INSERT = "insert into inf_ws_exchange_log(" +
	"exchange_id,client_id,client_ip,biz_code,in_time,out_time,state,message,col1,col2,col3,col4,col5," +
	"col6,col7,col8,col9,col10,log_id,in_xml,out_xml,err_stack_info,cust_order_id,order_item_ids)" +
	"values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Nineteen markers: the eighteen columns through col10, then log_id. The XML, stack and order
	 * columns are left unchanged here and are written by the two statements below.
	 */
	String INF_WS_EXCHANGE_LOG_SQL_UPDATE = "update inf_ws_exchange_log " +
	" set exchange_id=?,client_id=?,client_ip=?,biz_code=?,in_time=?,out_time=?,state=?,message=?,col1=?," +
	"col2=?,col3=?,col4=?,col5=?,col6=?,col7=?,col8=?,col9=?,col10=? where log_id=?";
	
	/**
	 * Two markers: in_xml, then log_id.
	 */
	String updateInXmlLog = "update inf_ws_exchange_log set in_xml=? where log_id=?  ";
	/**
	 * Five markers: out_xml, err_stack_info, cust_order_id, order_item_ids, then log_id.
	 */
	String updateOutXmlLog = "update inf_ws_exchange_log set out_xml=?,err_stack_info = ?,cust_order_id=?,order_item_ids=? where log_id=? ";
	
	
	/**
	 * select * returns whatever columns the table has at run time, so callers must read results by
	 * column name; conditions are appended after where 1=1.
	 */
	String INF_OPERATION_SQL_SELECT= "select * from inf_operation where 1=1 ";
	String INF_OPERATION_ARG_SQL_SELECT= "select * from inf_operation_arg where 1=1 ";
	
	String INF_WS_EXCHANGE_AUTH_SQL_SELECT = "select * from INF_WS_EXCHANGE_AUTH where 1=1 ";
	String INF_WS_EXCHANGE_CLIENT_SQL_SELECT = "select * from inf_ws_exchange_client where 1=1 ";
	String INF_WS_EXCHANGE_LOG_COL1_SQL_SELECT = "select * from inf_ws_exchange_log_col where 1=1 ";
	
	/**
	 * Counts tfm_serv_ext rows for one service_name; it reads the extension table, not
	 * TFM_SERV_CLASS_DEF.
	 */
	String countServClassByKey = "select count(*) as col_counts from tfm_serv_ext where service_name = ?";
	
	/**
	 * One marker, staff_code; returns party_role_id, or no row when the code is not found.
	 */
	String queryPartyRoleIdByCode = "select party_role_id from staff where staff_code = ?";
	
	//对JOB表的操作
	String updateJobRunCursorById = "update job_run_cursor set deal_time=sysdate,msg=? where job_id=?";
	/**
	 * Binds state, msg and then job_id, and leaves deal_time unchanged, unlike the next statement,
	 * which also stamps it.
	 */
	String updateJobRunCursorStateById = "update job_run_cursor set state=?,msg=? where job_id=?";
	/**
	 * deal_time comes from the database clock through sysdate, not from a bound value, so it
	 * reflects the server's time.
	 */
	String updateJobRunCursorStateAndDealTimeById = "update job_run_cursor set deal_time=sysdate,state=?,msg=? where job_id=?";
	/**
	 * Four markers in the order job_id, class_name, method_name, args; a row is returned only when
	 * all four match.
	 */
	String queryCommandForJobCallMethodCode = "select command From job_call_method_code where job_id=? and class_name=? and method_name=? and args=?";
	/**
	 * The looser form matches on job_id alone and can return several commands.
	 */
	String queryCommandForJobCallMethodCode2 = "select command From job_call_method_code where job_id=?";
	/**
	 * job_id and ip together select the cursor rows to remove.
	 */
	String delJobRunCursorByIdAndIP = "delete from job_run_cursor where job_id=? and ip=?";
	/**
	 * Binds state, then ip.
	 */
	String qryJobTaskByStateAndIP = "select * From job_task where state=? and ip=?";
	/**
	 * Five markers: job_id, job_args, ip, state, msg. deal_time, which sits between ip and state
	 * in the column list, is filled with sysdate.
	 */
	String insertJobRunCursor = "insert into job_run_cursor (job_id,job_args,ip,deal_time,state,msg)values(?,?,?,sysdate,?,?)";
	/**
	 * stype is fixed in the text; one marker binds pkey.
	 */
	String qryDescForInfDcPublic = "select d.comments from inf_dc_public d where d.stype=18 and d.pkey=?";
	/**
	 * Returns the constant 1 when a row with the given exchange_id exists and no row otherwise, so
	 * callers check whether a row came back, not its content.
	 */
	String checkInfWsExchangeLogExists = "select 1 from inf_ws_exchange_log where exchange_id=?";
	
	/**
	 * One marker, convert_code.
	 */
	String GET_CONVERTCFG_BYCODE = "select * from inf_common_convert l where l.convert_code=? ";
	
	/**
	 * No markers: both stype and pkey are fixed in the text.
	 */
	String qryCodeaForDcPublicByCond = "select codea From dc_public WHERE stype=99999990 AND pkey='clientIp'";
	
	
	//接口公共操作
	String SELECT_OPERATION_BY_CODE= "select * from inf_comm_client_operation  where op_code=? ";
	
	/**
	 * Each inf_comm_client lookup takes one marker for its own id column and returns all columns
	 * through select *.
	 */
	String SELECT_ENDPOINT = "select * from inf_comm_client_endpoint where ep_id=? ";
	
	String SELECT_REQUEST = "select * from inf_comm_client_request where req_id=? ";
	
	String SELECT_RESPONSE = "select * from inf_comm_client_response where rsp_id=? ";
	
	String SELECT_GLOBAL_VARS = "select * from inf_comm_client_gvar where gvar_id=?";

	/**
	 * Keyed by op_id, so it can return several rows for one operation.
	 */
	String SELECT_LOG_COLS = "select * from inf_comm_client_log_col where op_id=?";
	
	/**
	 * Sixteen columns with log_id last, so the caller binds it sixteenth.
	 */
	String INSERT_CLIENT_CALLLOG = "insert into inf_comm_client_calllog("+
				" req_time, rsp_time, op_code, ep_address, req_xml, rsp_xml, state, state_msg,param_desc, "+
				"result_desc,col1,col2,col3,col4,col5,log_id)"+
				" values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Fixed param_code with no markers. The qrySqlRow field after it wraps another query for
	 * Oracle rownum paging: the caller puts that query's text in place of @#, then binds the upper
	 * bound first and the lower bound second. For page 3 of 10 rows, binding 30 and 20 returns
	 * rows 21 to 30. Tokens such as ':staffCode', ':staffId', ':partyRoleId' and ':party_id'
	 * further down are not JDBC markers and must be replaced in the text before execution.
	 */
	String qryLunceForDcSystemParam = "select * from dc_system_param   where param_code = 'lucene' ";
	
	//获取sqlrow形式的sql 
	String qrySqlRow = "select *  from (select my_table.*, rownum as my_rownum   from ( @# )  my_table" +
							" where rownum <= ?)  where my_rownum > ?   ";
	
	//根据staffCode 得到对应员工数据
	String getStaffByStaffCode = "select c.staff_id, c.staff_name,c.org_id,b.org_code, b.org_name,"+
			"b.org_type_id,b.org_level,b.org_class,b.region_id,e.area_code lan_code,  d.password login_pwd,"+
			"d.sms_tel,c.login_count,c.status_cd state ,c.status_date,b.lan_id,b.business_id,"+
			"d.status_date state_date,c.status_desc,d.party_id,e.region_name lan_name,f.region_name,"+
			"b.depart_type,c.mgr_org_id "+
			"from organization b, staff c,system_user d,common_region e, common_region f "+
			"where c.staff_id = d.staff_id  and d.staff_code = ':staffCode' and  b.status_cd='00A' "+
			"and b.party_id = c.org_id "+
			"and e.region_level in('97B','97C') and e.region_id = b.lan_id " +
			"and b.region_id = f.region_id";
	
	//根据staffId得到对应员工数据
	String getStaffByStaffId = "select c.staff_id, c.staff_name,c.org_id,b.org_code, b.org_name,"
			+ "b.org_type_id,b.org_level,b.org_class,b.region_id,e.area_code lan_code,  "
			+ "d.password login_pwd,d.sms_tel,c.login_count,c.status_cd state ,c.status_date,"
			+ "b.lan_id,b.business_id,d.status_date state_date,c.status_desc,d.party_id,e.region_name"
			+ " lan_name,f.region_name,b.depart_type  "
			+ "from organization b, staff c,system_user d,common_region e, common_region f "
			+ "where c.staff_id = d.staff_id  and c.staff_id = ':staffId' " 
			+ "and   b.status_cd='00A' "
			+ "and b.party_id = c.org_id "
			+ "and e.region_level in('97B','97C') "
			+ "and e.region_id = b.lan_id "
			+ "and b.region_id = f.region_id";
	
	//查询省级区域的region_id和province_code
	String QRY_PROV_ID_SQL = "select region_id,province_code from common_region where region_level='97B' and rownum <2";
	
	//根据party_role_id得到对应的所有角色sql
	String getRolesSql=" select b.role_id,b.ability_grade_num,b.role_name from staff_role a,roles b where a.role_id = b.role_id and a.party_role_id = ?";
	
	//查询是否有权限进入多lan版查询lan的sql语句 
	String checkLanFlag="SELECT pname,codeb,codec,coded FROM dc_public WHERE stype=6666 AND codeb= ? AND codec=? AND coded=?";

	
	//查询是否有权限进入多lan版查询lan的sql语句 第二种情况，只按codeb查询
	String checkLanFlag2="SELECT pname,codeb,codec,coded FROM dc_public WHERE stype=6666 AND codeb= ? AND rownum < 2";
	
	
	//根据partyRoleId查询privilege表里存在的权限sql
	String getStaffPrivileges = "select a.privilege_id, b.privilege_code, b.privilege_type "+
								" from privilege_accr a, privilege b where a.privilege_id = b.privilege_id " +
								" and a.accr_obj_id = :partyRoleId and a.accr_obj_type='200'";
			
			
			
	
	// 查询员工状态时间与当前时间的间隔
	public String staffTimeInterValSql = "select round(a.status_date-sysdate,3) as  interval_date from staff a where a.staff_id = ?";
	
	//根据staff_id得到员工IP限制的SQL
	public String getStaffIpRestrictSql="select * from staff_ip_restrict where staff_id = ?";
	// 查询员工当前分钟内登录成功的记录数
	public String getStaffOnLineSucSql = "select count(*) from staff_online a where a.staff_id = ? and  a.comments='登录成功' and exists (select 1 from dual where  to_char(sysdate, 'yyyy-mm-dd hh24:mi')= to_char(a.logon_date, 'yyyy-mm-dd hh24:mi'))";
	
	
	/**
	 * Returns the comments of all the staff member's login rows, newest logon_date first.
	 * getStaffOnLineSucSql above compares minute text in the form yyyy-mm-dd hh24:mi, so logons at
	 * 10:15:00 and 10:15:59 both count when sysdate is 10:15:30, but 10:16:01 does not.
	 * staffTimeInterValSql returns days: a status_date 12 hours ahead gives 0.5.
	 */
	public String getStaffOnLineSql = "select a.comments from staff_online a where a.staff_id =? order by a.logon_date desc ";
	/**
	 * Oracle date arithmetic counts in days, so sysdate-1/3600 sets status_date 24 seconds in the
	 * past (86400 / 3600 = 24); status_cd and status_desc receive fixed codes.
	 */
	public String updateStaffStateSql = "update staff a set a.status_cd ='00X' , a.status_date=(select sysdate-1/3600 from dual) , a.status_desc='00S' where a.staff_id = ?  ";
	
	//根据partyRoleId查询员工角色对应的权限sql
	String getStaffPrivileges2 = "select /*+rule*/  b.privilege_id,b.privilege_code, b.privilege_type  from role_privilege a, privilege b, staff_role c  where a.role_id = c.role_id and a.privilege_id = b.privilege_id and c.party_role_id = ':partyRoleId'";
	
	//查询员工的临时权限
	String getStaffPrivileges3 =" select  b.privilege_id,b.privilege_code, b.privilege_type " +
							 "from STAFF_TEMPORARILY_PRIV a,privilege b " +
								" where a.privilege_id =b.privilege_id " +
								"and a.eff_date <=  "+DatabaseFunction.current()+" and "+DatabaseFunction.current()+" <a.exp_date "+
								" and a.state=? " +
								"and a.a_staff_id=? ";
	
	//查询用户角色
	String sql_party_role_type = "select po.role_type from partner_operator po where po.staff_id = :staffId";
	
	//根据staffId得到绑定partnerId的语句
	String sql_bind_partner_id= "select partner_id from partner_staff  where party_role_id = :staffId";
	
	/**
	 * Further conditions follow the fixed org_level after the trailing space. getStaffPrivileges3
	 * above accepts a temporary privilege when eff_date is at or before the current time and
	 * exp_date is strictly after it, with both times built from DatabaseFunction.current() text,
	 * and binds state then a_staff_id.
	 */
	String getOrgPartyId="select a.party_id from organization a where 1=1 and a.org_level = '4' " ;
	
	//根据staffId 对表staff_ip_restrict进行ip限定查询
	String checkLimitIp="select * from staff_ip_restrict a  where a.staff_id= ? and a.is_valid = 'T' ";
	
	//获取超级工号参数值
	String getSupperStaffCode="select param_val from dc_system_param where param_code = 'SUPER_STAFF_CODE'";
	
	//根据codeA得到所属分lan员工信息
	String qryStaffInf=" select b.party_id,d.region_id lan_id,a.org_id,b.staff_id,a.staff_id staff_id2 "+
						" from staff a,system_user b,organization c,common_region d "+
						" where a.party_id=b.party_id and a.org_id=c.party_id"+
						" AND d.area_code=? and c.lan_id=d.region_id "+
						" AND d.region_level='97C'"+
						" and b.staff_code= ? ";
	
	//根据工号和lan_id得到所属lan员工信息
	String qryStaffInf2=" select b.party_id,d.region_id lan_id,a.org_id,b.staff_id,a.staff_id staff_id2 "+
						" from staff a,system_user b,organization c,common_region d "+
						" where a.party_id=b.system_user_id and a.org_id=c.party_id and c.lan_id=d.region_id "+
						" AND d.region_level='97C'"+
						" and b.staff_code= ?"+ 
						" and c.lan_id = ?";
	
	//根据{lan_id和系统用户id}得到文字lan 
	String changeLoginLan = "select c.staff_id, c.staff_name,c.org_id,b.org_code, b.org_name,b.org_type_id," 
			+ "b.org_level,b.org_class,e.area_code lan_code, b.region_id, (select region_name from common_region" 
			+ " where region_id=b.region_id)region_name,d.password login_pwd,c.login_count,c.status_cd "
			+ "state ,b.lan_id,b.business_id,d.party_id,d.staff_code,e.region_name lan_name  from organization b,"
			+ " staff c,system_user d,common_region e " 
			+ "where b.party_id = c.org_id  and c.party_id = d.party_id and b.lan_id = ? and d.party_id = ? "
			+ "and e.region_level='97C' and e.region_id = b.lan_id  and b.party_id = ? and c.status_cd = '00A' ";
	
	//查询省级区域的region_id和province_code
	String QRY_PROV_ID_SQL2="select region_id,province_code from common_region where region_level='97B' and rownum <2";
	
	//更改密码的sql 
	String changePasswordNoOldPass = "update system_user a set a.password = ':new_password_withMj',  a.status_date=sysdate where a.party_id =':party_id'";
	
	//查询前一次登录记录中的log_info_id值
	String log_info_id = "select max(b.log_info_id) from staff_online b where b.staff_id = ?";
	
	//查询前一次登录记录中时，将退出时间插入到记录中
	String updateStaffOnLine="update staff_online a set a.logout_date = sysdate where a.staff_id = ? and a.log_info_id = ?";
	
	/**
	 * Returns a count, not rows: with party_id and then password bound, 0 means no match. Of the
	 * queries above, changeLoginLan binds lan_id, the user's party_id and the organization's
	 * party_id in that order. updateStaffOnLine binds staff_id and a log_info_id, such as the max
	 * value returned by the log_info_id query, and sets logout_date on that row.
	 */
	String countSystemUserSql = "select count(*) from system_user a where a.party_id = ? and a.password = ?";
	
	/**
	 * Same text as changePasswordNoOldPass: both quoted tokens are replaced in the string, so the
	 * new password and party_id arrive as text rather than as bound values.
	 */
	String updatePasswordSql ="update system_user a set a.password = ':new_password_withMj',  a.status_date=sysdate where a.party_id =':party_id'";
	
	
	/**
	 * 查询个人信息时得到的lan信息
	 */
	String canSelectLan =" select d.lan_id,d.lan_name, c.party_id as org_id,c.org_name as org_name from system_user a,staff b,organization c ,rr_lan d "+
		" where a.party_id = ? and a.party_id = b.party_id " +
		" and b.org_id = c.party_id and c.lan_id =d.lan_id and b.status_cd='00A' ";
	
	/*查询所能使用的账务，计费代码
(key)为（代码+日期YYYYMMDDHH24）
*/
	String getBillOper = "select a.bill_oper_code, to_char("
			+ DatabaseFunction.current()
			+ ", 'YYYYMMDDHH24') key from staff_crm_bill a WHERE a.staff_id = ?";
	
	//根据staff查询登录次数
	String getLoginCount = "select a.login_count from staff a where a.staff_id= ?";
	
	//根据staffId 查询员工code
	String getStaffCode = "select staff_code from staff where staff_id=?";
	
	//更新登录次数
	String updateLoginCount = "update staff a set a.login_count=? where  a.staff_id=?";
	
	//根据参数code获取参数值方法
	String getParamValByParamCode = "select a.param_val from dc_system_param a where a.param_code=?";
	
	//根据员工code查询
	String getPwdByStaffCode = "select b.org_code,b.org_name,a.staff_id,a.staff_code,a.staff_name,a.sms_tel,a.password from system_user a,organization b,staff c where c.org_id=b.party_id and a.staff_id=c.staff_id and a.status_cd='00A' and a.staff_code=?";
	
	//根据员工code查询(所有状态)
	String getStateByStaffCode = "select b.org_code,b.org_name,b.lan_id,a.staff_id,a.staff_code,a.staff_name,a.sms_tel,c.status_cd state,c.status_desc,a.password from system_user a,organization b,staff c where c.org_id=b.party_id and a.staff_id=c.staff_id and b.status_cd='00A' and a.staff_code=?";
	
	//根据staffId查询
	String getPwdByStaffId = "select b.org_code,b.org_name,a.staff_id,a.staff_code,a.staff_name,a.sms_tel,a.password from system_user a,organization b,staff c where c.org_id=b.party_id and a.staff_id=c.staff_id and a.status_cd='00A' and a.staff_id=?";
	//记录员工短信日志
	String insert_staff_log_sms_10=  "insert into staff_log_sms(log_sms_id,org_id,org_name,staff_id,staff_name,staff_code,ip,machine_name,mac,rec_date,sms_type," +
	                                                                  "sms_content,sms_tel,send_date,send_state)values(SEq_staff_log_sms.Nextval,?,?,?,?,?,'','','',"+DatabaseFunction.current()+",'001',?,?,'','000')";
	
	
	
	
	//根据员工code得到相关信息
	String getPwdByStaffCode2 = "select a.password from system_user a where  a.staff_code=?";
	
	//根据code查询map
	String getSMSUnlock = "select a.staff_code,a.unlock_pwd,a.create_time from STAFF_UNLOCK_SMS_PWD a where  a.staff_code=?";
	
	//插入短信密码
	String SMS_PWD_SQL_INSERT = "insert into STAFF_UNLOCK_SMS_PWD (staff_code,unlock_pwd,create_time) values (?,?,sysdate)";
	//插入短信记录
	String SMS_LOG_SQL_INSERT = "insert into STAFF_UNLOCK_SMS_LOG (staff_code,unlock_pwd,create_time) values (?,?,to_date(?,'yyyy-mm-dd hh24:mi:ss'))";
	//更改短信密码
	String SMS_PWD_SQL_UPDATE = "update STAFF_UNLOCK_SMS_PWD set unlock_pwd=?,create_time="+DatabaseFunction.current()+" where staff_code = ?";	
	
	// DC_SQL 动态获取表中数据的sql
	String DC_SQL_SELECT = "select dc_name , dc_desc , dc_sql from ( "
		+ "\tselect d.dc_name,d.dc_desc,d.dc_sql  from dc_sql d  "
		+ "\t\tunion all "
		+ "\tselect a.attr_code ,a.attr_name , a.attr_desc "
		+ "  from ATTR_SPEC a where attr_code is not null ) where 1=1 ";
	/**
	 * Counts over the same union as DC_SQL_SELECT above, which maps ATTR_SPEC's attr_code,
	 * attr_name and attr_desc onto dc_name, dc_desc and dc_sql. The filter is appended outside the
	 * union, so one appended condition applies to both sources.
	 */
	String DC_SQL_SELECT_COUNT = "select count(*) as col_counts from ( "
		+ "\tselect d.dc_name,d.dc_desc,d.dc_sql  from dc_sql d  "
		+ "\t\tunion all "
		+ "\tselect a.attr_code ,a.attr_name , a.attr_desc "
		+ "  from ATTR_SPEC a where attr_code is not null ) where 1=1 ";
	/**
	 * Bind order is dc_name, dc_sql, dc_desc, which differs from the dc_name, dc_desc, dc_sql
	 * column order of the SELECT.
	 */
	String DC_SQL_INSERT = "insert into DC_SQL (dc_name, dc_sql,dc_desc) values (?,?, ?)";
	/**
	 * Three SET markers in the insert's order; appended conditions bind from position 4.
	 */
	String DC_SQL_UPDATE = "update DC_SQL set dc_name=?, dc_sql=?,dc_desc=?  where 1=1 ";
	String DC_SQL_DELETE = "delete from DC_SQL where 1=1 ";
	/**
	 * Deletes from DC_SQL only; rows that the SELECT draws from ATTR_SPEC are not affected.
	 */
	String DC_SQL_DELETE_KEY = "delete from DC_SQL where dc_name=?";
	/**
	 * Four markers: the new dc_name, dc_sql and dc_desc, then the current dc_name.
	 */
	String DC_SQL_UPDATE_KEY = "update DC_SQL set dc_name=?, dc_sql=?,dc_desc=?  where dc_name=?";
	/**
	 * Reads DC_SQL alone, so a name that comes only from ATTR_SPEC in the union above returns no
	 * row here.
	 */
	String DC_SQL_SELECT_KEY = "select dc_name,dc_sql,dc_desc from DC_SQL where dc_name=? ";
	/**
	 * Reads the Informix catalog for one table's primary-key columns. The :user token before each
	 * catalog name is text to be replaced before execution, and both markers take the same table
	 * name, first for d.tabname and then for b.tabname. part1 to part8 cover keys of up to eight
	 * columns. DISTINCT over tabname and the joined colname gives one row per key column, or one
	 * row with a null colname when no primary key exists.
	 */
	String initTablePriFieldsMap_informix="SELECT DISTINCT b.tabname AS table_name, f.colname\n"
								+"  FROM :user syscolumns a\n"
								+" INNER JOIN :user systables b ON a.tabid = b.tabid\n"
								+"  LEFT JOIN (SELECT e.colname, d.tabname\n"
								+"               FROM :user sysindexes c,\n"
								+"                    :user systables d,\n"
								+"                    :user syscolumns e,\n"
								+"                    :user sysconstraints g\n"
								+"              WHERE c.tabid = g.tabid\n"
								+"                AND c.idxname = g.idxname\n"
								+"                AND g.constrtype = 'P'\n"
								+"                AND c.tabid = d.tabid\n"
								+"                AND c.idxtype = 'U'\n"
								+"                AND (e.colno = c.part1 OR e.colno = c.part2 OR\n"
								+"                    e.colno = c.part3 OR e.colno = c.part4 OR\n"
								+"                    e.colno = c.part5 OR e.colno = c.part6 OR\n"
								+"                    e.colno = c.part7 OR e.colno = c.part8)\n"
								+"                AND c.tabid = e.tabid\n"
								+"                AND d.tabname = ?) f ON f.tabname = b.tabname\n"
								+" WHERE b.tabname = ?";
	/**
	 * Oracle form over the sys.dba_* dictionary views. It binds table_name and then owner, and
	 * returns each column of the table's primary-key constraint; unquoted names are stored in
	 * upper case there, so the bound values must match that case.
	 */
	String initTablePriFieldsMap_oracle="select distinct a.column_name from sys.dba_cons_columns a,sys.dba_constraints b where a.constraint_name=b.constraint_name and a.owner=b.owner and b.constraint_type='P' and a.table_name=? and a.owner=?";
	/**
	 * Same lookup without the owner marker, so same-named tables in several schemas all contribute
	 * columns, merged by DISTINCT.
	 */
	String initTablePriFieldsMap_oracle2="select distinct a.column_name from sys.dba_cons_columns a,sys.dba_constraints b where a.constraint_name=b.constraint_name and a.owner=b.owner and b.constraint_type='P' and a.table_name=?";
	/**
	 * Same text as initTablePriFieldsMap_oracle; binds table_name, then owner.
	 */
	String initTablePriFieldsMap_oracle3="select distinct a.column_name from sys.dba_cons_columns a,sys.dba_constraints b where a.constraint_name=b.constraint_name and a.owner=b.owner and b.constraint_type='P' and a.table_name=? and a.owner=?";
	/**
	 * Informix column list for one table: one marker for tabname, with :user replaced in the text
	 * as in the primary-key query.
	 */
	String initTableFieldsMap_informix="SELECT DISTINCT b.colname\n"
								+"  FROM :user systables a, :user syscolumns b\n"
								+" WHERE a.tabid = b.tabid\n"
								+"   AND a.tabname = ?";
	/**
	 * All columns of one table in one schema, bound as table_name and then owner.
	 */
	String initTableFieldsMap_oracle="select distinct column_name From sys.dba_tab_cols where table_name=? and owner=?";
	/**
	 * Without an owner filter, same-named tables in other schemas add their columns.
	 */
	String initTableFieldsMap_oracle2="select distinct column_name From sys.dba_tab_cols where table_name=?";
	String initTableFieldsMap_oracle3="select distinct column_name From sys.dba_tab_cols where table_name=? and owner=?";
	String initTableFieldsMap_oracle4="select distinct column_name From sys.dba_tab_cols where table_name=?";
	/**
	 * No markers and no WHERE: returns every spec_feature_java row.
	 */
	String getSpecFeatureAllData = "SELECT t.run_time, t.create_date, t.status_cd, t.field_name, t.table_name, " 
									+"t.object_field_value, t.object_field, t.object_path, t.object_id "
								     +"  FROM spec_feature_java t";
	/**
	 * Column names of one Informix table whose coltype is in the fixed list shown. ':tablename'
	 * sits inside quotes, so it is replaced in the text rather than bound, and :user is handled
	 * the same way.
	 */
	String queryDataTypeMapToList_informix=
		"SELECT DISTINCT b.colname column_name\n" +
		"  FROM :user systables a, :user syscolumns b\n" +
		" WHERE a.tabid = b.tabid\n" +
		"   AND b.coltype IN (7, 10, 263, 266)\n" +
		"   AND a.tabname = ':tablename'";
	/**
	 * Oracle counterpart that returns DATE columns; both ':tablename' and ':user' are quoted text
	 * tokens.
	 */
	String queryDataTypeMapToList_oracle="select distinct column_name From sys.dba_tab_cols where table_name=':tablename' and data_type='DATE' and owner=':user'";
	/**
	 * Drops the owner condition, so same-named tables in every schema contribute DATE columns.
	 */
	String queryDataTypeMapToList_oracle2="select distinct column_name From sys.dba_tab_cols where table_name=':tablename' and data_type='DATE'";
}
