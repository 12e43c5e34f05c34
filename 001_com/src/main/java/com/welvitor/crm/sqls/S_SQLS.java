/*
 * Holds the SQL text for a set of CRM tables as fields of one lazily created instance, handed out
 * through getInstance(). The constructor passes this class, the instance and the shared map
 * Sqls.sqls to SqlUtil.initSqls. The holder's static block then makes a second initSqls call on
 * that same map, using an optional class whose name ends in _LOCAL. Many statements end in "where
 * 1=1", so a caller can append " and ..." conditions without first checking for a WHERE. Insert
 * statements for some timestamp columns embed DatabaseFunction.current() instead of a placeholder.
 * Trailing fields are declared without a value.
 */
package com.welvitor.crm.sqls;
import com.welvitor.common.dao.DatabaseFunction;

import java.util.Map;

public class S_SQLS extends Sqls {
    /**
     * The first call makes the JVM initialize SingletonHolder, which builds the instance and runs
     * the _LOCAL pass once, guarded by class initialization locking. If that fails, the first call
     * throws ExceptionInInitializerError and later calls throw NoClassDefFoundError.
     */
    public static Sqls getInstance() {
        return SingletonHolder.sqlsManager;
    }

    static class SingletonHolder {
        /**
         * Field initializers run in textual order before the static block below, so the base
         * initSqls pass in the constructor is finished before the _LOCAL pass starts.
         */
        static Sqls sqlsManager = new S_SQLS();

        // Loads the optional "<class>_LOCAL" overrides into the shared SQL map
        static {
            // A missing _LOCAL class is skipped and the base SQL is kept. Any other failure,
            // including a non-instantiable _LOCAL class, is rethrown
            // as a RuntimeException. That fails initialization of SingletonHolder, so
            // getInstance() then throws on every call instead of falling back to the base SQL.
            try
            {
                // This is the same static map the constructor passed to initSqls. S_SQLS declares
                // no sqls field of its own, so the unqualified sqls there resolves to this one.
                Map<String, String> sqls_origin_cache = Sqls.sqls;
                // getClass() gives the runtime class of the new instance, which is S_SQLS itself,
                // not the declared type Sqls.
                Class thisClass = sqlsManager.getClass();
                String className = thisClass.getName();
                // Uses the fully qualified runtime class name. Here that gives
                // "com.welvitor.crm.sqls.S_SQLS_LOCAL".
                Class c = Class.forName(className + "_LOCAL");
                // newInstance needs an accessible no-argument constructor on the _LOCAL class. If
                // that class is not a Sqls, the cast throws ClassCastException, which the generic
                // catch wraps.
                Sqls sqls2 = (Sqls) c.newInstance();
                // Passes the _LOCAL class rather than S_SQLS.class, so this second pass works from
                // that class's declarations against the map already filled by the base pass.
                SqlUtil.initSqls(c, sqls2, sqls_origin_cache);
            } catch (ClassNotFoundException ex) {
                // No _LOCAL overrides are deployed; the base SQL stays in use.
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        }
    }

    /**
     * It is private, so only code inside S_SQLS, here SingletonHolder, can create the instance.
     */
    private S_SQLS() {
        // This runs during SingletonHolder's field initialization, before its static block.
        SqlUtil.initSqls(S_SQLS.class, this, sqls);
    }

    /**
     * DUAL is the Oracle one-row table, so this query returns a single row. The other statements
     * also use Oracle functions such as decode and rownum.
     */
    final String mySQL = "select * from dual";

    /**
     * This is an inner join on industry_id, so a keyword whose industry_id has no
     * DIM_INDUSTRY_CLASS row is left out. The trailing space lets conditions be appended directly.
     */
    final String queryDimIndustryKeyword = "select a.keyword,a.industry_id,a.keyword_desc,a.seq_id,b.industry_name,b.industry_level,b.up_industry_id,b.state,b.state_date,b.industry_code,b.industry_desc from DIM_INDUSTRY_KEYWORD a,DIM_INDUSTRY_CLASS b where a.industry_id=b.industry_id ";

    /**
     * Each scalar subquery uses rownum=1, so it returns at most one staff_name even if STAFF has
     * several rows for an id. With no match, the name is null. The embedded tabs only act as
     * whitespace.
     */
    final String queryStaffTemporarilyPriv = "select temp_privilege_id,a_staff_id,b_staff_id,privilege_range,privilege_type,"
        + "\tprivilege_id,privilege_name,eff_date,exp_date,limit_times,create_date,staff_id,"
        + "\tstate,state_date, "
        + "(select b.staff_name from staff b where a.a_staff_id =b.staff_id and rownum=1 ) as a_staff_name, "
        + " (select c.staff_name from staff c where a.b_staff_id =c.staff_id and rownum=1 ) as b_staff_name "
        + "\tfrom STAFF_TEMPORARILY_PRIV a where 1=1 ";

    /**
     * UNION, unlike UNION ALL, drops rows that are identical in the current and _his tables.
     * Wrapping the union in a derived table makes appended conditions filter both halves. There is
     * no space after 1=1, so an appended condition must begin with one.
     */
    final String queryDcPublic = "select * from ("
        + "select stype,pkey,pcode,pname,comments,codea,codeb,codec,coded,codee,dflag,sortby,vflag,use_flag,right_flag,systemid from DC_PUBLIC "
        + " union "
        + " select stype,pkey,pcode,pname,comments,codea,codeb,codec,coded,codee,dflag,sortby,vflag,use_flag,right_flag,systemid from DC_PUBLIC_his "
        + ") where 1=1";

    // MP_ISSUE_NOTICE
    String MPISSUENOTICE_SQL_SELECT = "select * from mp_issue_notice  where 1=1  ";

    /**
     * Unlike the other count statements, this one gives count(*) no col_counts alias, so a caller
     * reading the result by column name must handle it separately.
     */
    String MPISSUENOTICE_SQL_SELECT_COUNT = "select count(*) from mp_issue_notice where 1=1  ";

    /**
     * There are 18 columns but 17 placeholders, because issue_date takes
     * DatabaseFunction.current(). notice_content is the 6th parameter and the database trims it.
     * valid_day is the 9th parameter and notice_tmp_id the 17th.
     */
    String MPISSUENOTICE_SQL_INSERT = "insert into MP_ISSUE_NOTICE "
        + "(notice_id, notice_type, do_grade, notice_item, file_flag, "
        + "notice_content, acount, oper_id, issue_date, valid_day, "
        + "issue_flag, notice_range, top_order, comments,issue_obj,state,issue_obj_name,notice_tmp_id) "
        + "values "
        + "(?, ?, ?, ?, ?, " + "trim(?), ?, ?, " +
        DatabaseFunction.current() + ", ?, "
        + "?, ?, ?, ?,?,?,?,?)";

    /**
     * Binds 15 values in column order, and here the caller supplies issue_date. issue_obj, state
     * and issue_obj_name are not set. If no condition is appended after 1=1, every row is updated.
     */
    String MPISSUENOTICE_SQL_UPDATE = "update MP_ISSUE_NOTICE set "
        + "notice_id=?, notice_type=?, do_grade=?, notice_item=?, file_flag=?, "
        + "notice_content=?, acount=?, oper_id=?, issue_date=?, valid_day=?, "
        + "issue_flag=?, notice_range=?, top_order=?, comments=?,notice_tmp_id=? where 1=1 ";

    String MPISSUENOTICE_SQL_DELETE = "delete from MP_ISSUE_NOTICE where 1=1 ";

    String MPISSUENOTICE_SQL_DELETE_KEY = "delete from MP_ISSUE_NOTICE where "
        + "notice_id=?";

    /**
     * Sets only state. Parameter 1 is the new state and parameter 2 is notice_id.
     */
    String MPISSUENOTICE_SQL_UPDATE_KEY = "update MP_ISSUE_NOTICE set "
        + "state=? where "
        + "notice_id=?";

    String MPISSUENOTICE_SQL_SELECT_KEY = "select * from MP_ISSUE_NOTICE where "
        + "notice_id=? ";

    // MP_NOTICE_FILE
    String MPNOTICEFILE_SQL_SELECT = "select notice_id,file_name,file_alias from MP_NOTICE_FILE where 1=1 ";

    String MPNOTICEFILE_SQL_SELECT_COUNT = "select count(*) as col_counts from mp_notice_file where 1=1 ";

    String MPNOTICEFILE_SQL_INSERT = "insert into MP_NOTICE_FILE "
        + "(notice_id, file_name, file_alias,ywlx,oper_id,oper_time) "
        + "values " + "(?, ?, ?,?,?,?)";

    String MPNOTICEFILE_SQL_UPDATE = "update MP_NOTICE_FILE set "
        + "notice_id=?, file_name=?, file_alias=? where 1=1 ";

    String MPNOTICEFILE_SQL_DELETE = "delete from MP_NOTICE_FILE where 1=1 ";

    String MPNOTICEFILE_SQL_DELETE_KEY = "delete from MP_NOTICE_FILE where "
        + "notice_id=?";

    /**
     * Takes five parameters: the three new values first, then the current notice_id and file_name
     * that locate the row. This lets the key columns themselves be changed.
     */
    String MPNOTICEFILE_SQL_UPDATE_KEY = "update MP_NOTICE_FILE set "
        + "notice_id=?, file_name=?, file_alias=? where "
        + "notice_id=? and file_name=?";

    String MPNOTICEFILE_SQL_SELECT_KEY = "select notice_id,file_name,file_alias from MP_NOTICE_FILE where "
        + "notice_id=? and file_name=? ";

    // ML_SYSTEM_OPERATE
    String MLSYSTEMOPERATE_SQL_SELECT = "select systemid,lan_id,region_id,oper_id,oper_module,action_type,new_memo,smemo,tmemo,old_memo,somemo,oper_time from ML_SYSTEM_OPERATE where 1=1 ";

    String MLSYSTEMOPERATE_SQL_SELECT_COUNT = "select count(*) as col_counts from ml_system_operate where 1=1 ";

    /**
     * Twelve columns, eleven placeholders; oper_time comes from DatabaseFunction.current().
     */
    String MLSYSTEMOPERATE_SQL_INSERT = "insert into ML_SYSTEM_OPERATE "
        + "(systemid, lan_id, region_id, oper_id, oper_module, action_type, new_memo, smemo, tmemo, old_memo, somemo, oper_time) "
        + "values "
        + "(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " + DatabaseFunction.current() + ")";

    /**
     * Unlike the insert, oper_time is a placeholder here, giving 12 parameters before any appended
     * condition.
     */
    String MLSYSTEMOPERATE_SQL_UPDATE = "update ML_SYSTEM_OPERATE set "
        + "systemid=?, lan_id=?, region_id=?, oper_id=?, oper_module=?, action_type=?, new_memo=?, smemo=?, tmemo=?, old_memo=?, somemo=?, oper_time=? where 1=1 ";

    String MLSYSTEMOPERATE_SQL_DELETE = "delete from ML_SYSTEM_OPERATE where 1=1 ";

    String MLSYSTEMOPERATE_SQL_DELETE_KEY = "delete from ML_SYSTEM_OPERATE where "
        + "systemid=?";

    /**
     * Takes 13 parameters. systemid appears twice: first as the new value, and last as the key.
     */
    String MLSYSTEMOPERATE_SQL_UPDATE_KEY = "update ML_SYSTEM_OPERATE set "
        + "systemid=?, lan_id=?, region_id=?, oper_id=?, oper_module=?, action_type=?, new_memo=?, smemo=?, tmemo=?, old_memo=?, somemo=?, oper_time=? where "
        + "systemid=?";

    String MLSYSTEMOPERATE_SQL_SELECT_KEY = "select systemid,lan_id,region_id,oper_id,oper_module,action_type,new_memo,smemo,tmemo,old_memo,somemo,oper_time from ML_SYSTEM_OPERATE where "
        + "systemid=? ";

    // MP_NOTICE_READER
    String MPNOTICEREADER_SQL_SELECT = "select notice_detail_id,notice_id,issue_obj,oper_id,oper_date from MP_NOTICE_READER where 1=1 ";

    String MPNOTICEREADER_SQL_SELECT_COUNT = "select count(*) as col_counts from mp_notice_reader where 1=1 ";

    /**
     * Four placeholders. oper_date is filled by DatabaseFunction.current().
     */
    String MPNOTICEREADER_SQL_INSERT = "insert into MP_NOTICE_READER "
        + "(notice_detail_id, notice_id, issue_obj, oper_id, oper_date) "
        + "values "
        +
        "(?, ?, ?, ?, " + DatabaseFunction.current() + ")";

    String MPNOTICEREADER_SQL_UPDATE = "update MP_NOTICE_READER set "
        + "notice_detail_id=?, notice_id=?, issue_obj=?, oper_id=?, oper_date=? where 1=1 ";

    String MPNOTICEREADER_SQL_DELETE = "delete from MP_NOTICE_READER where 1=1 ";

    /**
     * Matches on notice_id alone, so it removes every reader row of a notice. The select and
     * update by key match on three columns.
     */
    String MPNOTICEREADER_SQL_DELETE_KEY = "delete from MP_NOTICE_READER where "
        + " notice_id=? ";

    /**
     * Takes eight parameters: five new values, then notice_detail_id, notice_id and oper_id of the
     * existing row.
     */
    String MPNOTICEREADER_SQL_UPDATE_KEY = "update MP_NOTICE_READER set "
        + "notice_detail_id=?, notice_id=?, issue_obj=?, oper_id=?, oper_date=? where "
        + "notice_detail_id=? and notice_id=? and oper_id=?";

    String MPNOTICEREADER_SQL_SELECT_KEY = "select notice_detail_id,notice_id,issue_obj,oper_id,oper_date from MP_NOTICE_READER where "
        + "notice_detail_id=? and notice_id=? and oper_id=? ";

    // ARCHIVE_NOTICE_READER
    String ARCHIVENOTICEREADER_SQL_SELECT = "select notice_detail_id,notice_id,recieve_staff_id,answer_flag,read_flag,success_flag,sms_phone,staff_id,create_date,org_id,state_date,state from ARCHIVE_NOTICE_READER where 1=1 ";

    String ARCHIVENOTICEREADER_SQL_SELECT_COUNT = "select count(*) as col_counts from archive_notice_reader where 1=1 ";

    /**
     * All 12 columns are placeholders, including create_date and state_date, so the caller
     * supplies both timestamps.
     */
    String ARCHIVENOTICEREADER_SQL_INSERT = "insert into ARCHIVE_NOTICE_READER "
        + "(notice_detail_id, notice_id, recieve_staff_id, answer_flag, read_flag, success_flag, sms_phone, staff_id, create_date, org_id, state_date, state) "
        + "values " + "(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    String ARCHIVENOTICEREADER_SQL_UPDATE = "update ARCHIVE_NOTICE_READER set "
        + "notice_detail_id=?, notice_id=?, recieve_staff_id=?, answer_flag=?, read_flag=?, success_flag=?, sms_phone=?, staff_id=?, create_date=?, org_id=?, state_date=?, state=? where 1=1 ";

    String ARCHIVENOTICEREADER_SQL_DELETE = "delete from ARCHIVE_NOTICE_READER where 1=1 ";

    String ARCHIVENOTICEREADER_SQL_DELETE_KEY = "delete from ARCHIVE_NOTICE_READER where "
        + "notice_detail_id=?";

    String ARCHIVENOTICEREADER_SQL_UPDATE_KEY = "update ARCHIVE_NOTICE_READER set "
        + "notice_detail_id=?, notice_id=?, recieve_staff_id=?, answer_flag=?, read_flag=?, success_flag=?, sms_phone=?, staff_id=?, create_date=?, org_id=?, state_date=?, state=? where "
        + "notice_detail_id=?";

    String ARCHIVENOTICEREADER_SQL_SELECT_KEY = "select notice_detail_id,notice_id,recieve_staff_id,answer_flag,read_flag,success_flag,sms_phone,staff_id,create_date,org_id,state_date,state from ARCHIVE_NOTICE_READER where "
        + "notice_detail_id=? ";

    // ARCHIVE_WM_NOTICE
    String ARCHIVEWMNOTICE_SQL_SELECT = "select notice_id,send_type,notice_title,notice_content,staff_id,issue_date,valid_day,comments,order_id,count,org_id,create_date,state_date,state,sms_free from ARCHIVE_WM_NOTICE where 1=1 ";

    String ARCHIVEWMNOTICE_SQL_SELECT_COUNT = "select count(*) as col_counts from archive_wm_notice where 1=1 ";

    /**
     * Fifteen placeholders in the listed column order.
     */
    String ARCHIVEWMNOTICE_SQL_INSERT = "insert into ARCHIVE_WM_NOTICE "
            + "(notice_id, send_type, notice_title, notice_content, staff_id, issue_date, valid_day, comments, order_id, count, org_id, create_date, state_date, state, sms_free) "
            + "values "
            + "(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    String ARCHIVEWMNOTICE_SQL_UPDATE = "update ARCHIVE_WM_NOTICE set "
            + "notice_id=?, send_type=?, notice_title=?, notice_content=?, staff_id=?, issue_date=?, valid_day=?, comments=?, order_id=?, count=?, org_id=?, create_date=?, state_date=?, state=?, sms_free=? "
            + "where 1=1 ";

    /**
     * This table has no by-key statements. Deletes and updates rely on the caller appending a
     * condition after 1=1. Without one, they touch every row.
     */
    String ARCHIVEWMNOTICE_SQL_DELETE = "delete from ARCHIVE_WM_NOTICE where 1=1 ";

    // 短信消息通知查询
    String MESSAGEHISTORYSEARCH_SQL_SELECT = "select "
        + "a.*,b.RECIEVE_STAFF_ID,decode(READ_FLAG,'T','是','F','否',READ_FLAG) as read_flag,c.staff_name,d.staff_name as recieve_staffname"
        + " from ARCHIVE_WM_NOTICE a, ARCHIVE_NOTICE_READER b, STAFF c, STAFF d where a.notice_id = b.notice_id and a.staff_id=c.staff_id and b.RECIEVE_STAFF_ID=d.staff_id ";

    /**
     * Same statement text as MESSAGEHISTORYSEARCH_SQL_SELECT, so an edit to one does not reach the
     * other. STAFF is joined twice: c on the sender (a.staff_id) and d on the recipient. A notice
     * whose sender or recipient has no STAFF row drops out. decode maps READ_FLAG 'T' and 'F' to
     * display labels and passes any other value through unchanged.
     */
    String MESSAGEHISTORYSEARCH_SQL_SELECT_EXCEL = "select "
            + "a.*,"
            + "b.RECIEVE_STAFF_ID,decode(READ_FLAG,'T','是','F','否',READ_FLAG) as read_flag,"
            + "c.staff_name,d.staff_name as recieve_staffname"
        + " from ARCHIVE_WM_NOTICE a, ARCHIVE_NOTICE_READER b, STAFF c, STAFF d where a.notice_id = b.notice_id and a.staff_id=c.staff_id and b.RECIEVE_STAFF_ID=d.staff_id ";

    /**
     * Same shape as the archive query, but over the current WM_NOTICE and NOTICE_READER tables.
     * send_type '0' and '1' are decoded to labels. Unqualified columns such as send_type,
     * notice_content, issue_date and READ_FLAG resolve only while exactly one joined table has
     * them.
     */
    String MESSAGEHISTORYSEARCH_SQL_Message_SELECT = "select "
        + "a.staff_id,a.notice_id,b.notice_detail_id,a.notice_title,"
        +
        "decode(send_type,'0','内部消息','1','手机短信',send_type) as send_type,"
        + "notice_content,issue_date,"
        + "b.RECIEVE_STAFF_ID,decode(READ_FLAG,'T','是','F','否',READ_FLAG) as read_flag,"
        + "c.staff_name,d.staff_name as recieve_staffname"
        +
        " from WM_NOTICE a, NOTICE_READER b, STAFF c, STAFF d where a.notice_id = b.notice_id and a.staff_id=c.staff_id and b.RECIEVE_STAFF_ID=d.staff_id ";

    /**
     * Ends without a trailing space, so appended conditions must start with one. Otherwise the
     * text runs into the last join condition.
     */
    String MESSAGEHISTORYSEARCH_SQL_Message_COUNT = "select "
            + "count(*) as col_counts"
            + " from WM_NOTICE a, NOTICE_READER b, STAFF c, STAFF d where a.notice_id = b.notice_id and a.staff_id=c.staff_id and b.RECIEVE_STAFF_ID=d.staff_id";

    /**
     * Counts over the same four-table join as the archive select, so paging totals match its row
     * set.
     */
    String MESSAGEHISTORYSEARCH_SQL_SELECT_COUNT = "select count(*) as col_counts from ARCHIVE_WM_NOTICE a, ARCHIVE_NOTICE_READER b, STAFF c, STAFF d where a.notice_id = b.notice_id and a.staff_id=c.staff_id  and b.RECIEVE_STAFF_ID=d.staff_id ";

    /**
     * Identical column list and placeholder order to ARCHIVEWMNOTICE_SQL_INSERT.
     */
    String MESSAGEHISTORYSEARCH_SQL_INSERT = "insert into ARCHIVE_WM_NOTICE "
            + "(notice_id, send_type, notice_title, notice_content, staff_id, issue_date, valid_day, comments, order_id, count, org_id, create_date, state_date, state, sms_free) "
            + "values "
            + "(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    /**
     * Only a prefix. The caller must append a column list with VALUES or a SELECT before it is
     * valid SQL.
     */
    String MESSAGEHISTORYSEARCH_SQL_INSERT_ARCHIVE_WM_NOTICE = "insert into ARCHIVE_WM_NOTICE ";

    /**
     * If rows are copied from WM_NOTICE into the archive with the prefix above, this delete has to
     * run after the insert. Otherwise the source rows are already gone.
     */
    String MESSAGEHISTORYSEARCH_SQL_DELETE_WM_NOTICE = "delete from WM_NOTICE where 1=1 ";

    String MESSAGEHISTORYSEARCH_SQL_INSERT_ARCHIVE_NOTICE_READER = "insert into ARCHIVE_NOTICE_READER ";

    String MESSAGEHISTORYSEARCH_SQL_DELETE_NOTICE_READER = "delete from NOTICE_READER where 1=1 ";

    String MESSAGEHISTORYSEARCH_SQL_UPDATE = "update ARCHIVE_WM_NOTICE set "
            + "notice_id=?, send_type=?, notice_title=?, notice_content=?, staff_id=?, issue_date=?, valid_day=?, comments=?, order_id=?, count=?, org_id=?, create_date=?, state_date=?, state=?, sms_free=? "
            + "where 1=1 ";

    /**
     * Sets read_flag to 'F' on the rows matched by appended conditions. With nothing appended, it
     * resets every row in NOTICE_READER.
     */
    String MESSAGEHISTORYSEARCH_SQL_UPDATE_NOTICE_READER = "Update NOTICE_READER set read_flag='F' where 1=1 ";

    String MESSAGEHISTORYSEARCH_SQL_DELETE = "delete from ARCHIVE_WM_NOTICE where 1=1 ";

    // NOTICE_READER
    String NOTICEREADER_SQL_SELECT = "select notice_detail_id,notice_id,recieve_staff_id,answer_flag,read_flag,success_flag,sms_phone,staff_id,create_date,org_id,state_date,state from NOTICE_READER where 1=1 ";

    String NOTICEREADER_SQL_SELECT_COUNT = "select count(*) as col_counts from notice_reader where 1=1 ";

    String NOTICEREADER_SQL_INSERT = "insert into NOTICE_READER "
        + "(notice_detail_id, notice_id, recieve_staff_id, answer_flag, read_flag, success_flag, sms_phone, staff_id, create_date, org_id, state_date, state) "
        + "values " + "(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    String NOTICEREADER_SQL_UPDATE = "update NOTICE_READER set "
        + "notice_detail_id=?, notice_id=?, recieve_staff_id=?, answer_flag=?, read_flag=?, success_flag=?, sms_phone=?, staff_id=?, create_date=?, org_id=?, state_date=?, state=? where 1=1 ";

    String NOTICEREADER_SQL_DELETE = "delete from NOTICE_READER where 1=1 ";

    /**
     * Deletes a single reader row by notice_detail_id, unlike MPNOTICEREADER_SQL_DELETE_KEY, which
     * matches a whole notice.
     */
    String NOTICEREADER_SQL_DELETE_KEY = "delete from NOTICE_READER where "
        + "notice_detail_id=?";

    String NOTICEREADER_SQL_UPDATE_KEY = "update NOTICE_READER set "
        + "notice_detail_id=?, notice_id=?, recieve_staff_id=?, answer_flag=?, read_flag=?, success_flag=?, sms_phone=?, staff_id=?, create_date=?, org_id=?, state_date=?, state=? where "
        + "notice_detail_id=?";

    String NOTICEREADER_SQL_SELECT_KEY = "select notice_detail_id,notice_id,recieve_staff_id,answer_flag,read_flag,success_flag,sms_phone,staff_id,create_date,org_id,state_date,state from NOTICE_READER where "
        + "notice_detail_id=? ";

    // WM_NOTICE
    String WMNOTICE_SQL_SELECT = "select notice_id,send_type,notice_title,notice_content,staff_id,issue_date,valid_day,comments,order_id,count,org_id,create_date,state_date,state,sms_free from WM_NOTICE where 1=1 ";

    String WMNOTICE_SQL_SELECT_COUNT = "select count(*) as col_counts from wm_notice where 1=1 ";

    /**
     * Same column order as the archive insert, so one parameter sequence can be bound to either
     * table.
     */
    String WMNOTICE_SQL_INSERT = "insert into WM_NOTICE "
            + "(notice_id, send_type, notice_title, notice_content, staff_id, issue_date, valid_day, comments, order_id, count, org_id, create_date, state_date, state, sms_free) "
            + "values "
            + "(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    String WMNOTICE_SQL_UPDATE = "update WM_NOTICE set "
            + "notice_id=?, send_type=?, notice_title=?, notice_content=?, staff_id=?, issue_date=?, valid_day=?, comments=?, order_id=?, count=?, org_id=?, create_date=?, state_date=?, state=?, sms_free=? "
            + "where 1=1 ";

    String WMNOTICE_SQL_DELETE = "delete from WM_NOTICE where 1=1 ";

    String WMNOTICE_SQL_DELETE_KEY = "delete from WM_NOTICE where "
        + "notice_id=?";

    /**
     * Takes 16 parameters: the 15 new values, then the key notice_id.
     */
    String WMNOTICE_SQL_UPDATE_KEY = "update WM_NOTICE set "
            + "notice_id=?, send_type=?, notice_title=?, notice_content=?, staff_id=?, issue_date=?, valid_day=?, comments=?, order_id=?, count=?, org_id=?, create_date=?, state_date=?, state=?, sms_free=? where "
        + "notice_id=?";

    String WMNOTICE_SQL_SELECT_KEY = "select notice_id,send_type,notice_title,notice_content,staff_id,issue_date,valid_day,comments,order_id,count,org_id,create_date,state_date,state,sms_free from WM_NOTICE where "
        + "notice_id=? ";

    /*
     * 具体表信息：ADDRESS
     */
    String ADDR_SQL_SELECT = "SELECT address_id,province_name,city_name,county_name,street_name,street_nbr,detail,postcode,alias,BANK_BRANCH_ID,BANK_ACCT_NO,INCR_TAX_NO FROM ADDRESS";

    /**
     * These ADDRESS statements have no WHERE clause, so a caller adding a filter must append its
     * own " WHERE ...".
     */
    String ADDR_SQL_SELECT_COUNT = "SELECT COUNT(*) AS COL_COUNTS FROM ADDRESS";

    String ADDR_SQL_INSERT = "INSERT INTO ADDRESS ( address_id,province_name,city_name,county_name,street_name,street_nbr,detail,postcode,alias,BANK_BRANCH_ID,BANK_ACCT_NO,INCR_TAX_NO  ) VALUES ( ?,?,?,?,?,?,?,?,?,?,?,? )";

    /**
     * Takes 12 parameters. address_id comes last, as the key.
     */
    String ADDR_SQL_UPDATE = "UPDATE ADDRESS SET  province_name = ?, city_name = ?, county_name = ?, street_name = ?, street_nbr = ?, detail = ?, postcode = ?, alias = ?,BANK_BRANCH_ID = ?,BANK_ACCT_NO = ? ,INCR_TAX_NO = ? WHERE address_id = ? ";

    String ADDR_SQL_DELETE = "DELETE FROM ADDRESS WHERE address_id = ? ";

    /**
     * The trailing space lets a WHERE clause be appended. Executed as is, it deletes every
     * address.
     */
    String ADDR_SQL_DELETE_BY_WHERE = "DELETE FROM ADDRESS ";

    /**
     * Eleven placeholders and no WHERE. Without an appended condition, every ADDRESS row gets the
     * same values.
     */
    String ADDR_UPDATE_SQL = "UPDATE ADDRESS SET province_name = ?,city_name = ?,"
        + "county_name = ?,street_name = ?,street_nbr = ?,detail = ?,postcode = ?,alias = ?,BANK_BRANCH_ID=?,BANK_ACCT_NO=?,INCR_TAX_NO=?";

    /**
     * Twelve placeholders with address_id first. Like the line above, it has no WHERE of its own.
     */
    String ADDR_UPDATE1_SQL = "UPDATE ADDRESS SET address_id = ?,province_name = ?,"
            + "city_name = ?,county_name = ?,street_name = ?,street_nbr = ?,detail = ?,postcode = ?,alias = ?,BANK_BRANCH_ID=?,BANK_ACCT_NO=?,INCR_TAX_NO=?";

    /*
     * 具体表信息：AGENT_PROPERTY
     */
    final String AGENTPROPERTY_SQL_SELECT = "SELECT PARTY_ID,DEPOSIT_AMOUNT,CEIL_FLAG,UPPER_AMOUNT,SCOPE_FLAG,SERV_GROUP_ID,SETTLED_CHARGE,CHARGE,LAST_SETTLE_DATE,STATE,STATE_DATE,ALARM_AMOUNT FROM AGENT_PROPERTY";

    /**
     * Typed Object, unlike the String fields around it, and left without an initializer, so these
     * fields hold null on a new instance.
     */
    Object AGENTPROPERTY_SQL_UPDATE;

    Object AGENTPROPERTY_SQL_UPDATE_COND;

    String AGENTPROPERTY_SQL_DELETE;

    String AGENTPROPERTY_SQL_INSERT;

    String AGENTPROPERTY_SQL_DELETE_BY_WHERE;

    String AGENTPROPERTY_SQL_SELECT_COUNT;

    /**
     * These fields, through the end of the class, are declared without a value and stay null
     * unless something assigns them.
     */
    String AREACODE_SQL_SELECT;

    String AREACODE_SQL_SELECT_COUNT;

    String AREACODE_SQL_INSERT;

    String AREACODE_SQL_UPDATE;

    String AREACODE_SQL_DELETE;

    String AREACODE_SQL_DELETE_BY_WHERE;

    String AREACODE_UPDATE_SQL;

    String CHNSEG_SQL_SELECT;

    String CHNSEG_SQL_SELECT_COUNT;

    String CHNSEG_SQL_INSERT;

    String CHNSEG_SQL_UPDATE;

    String CHNSEG_SQL_DELETE;

    String CHNSEG_SQL_DELETE_BY_WHERE;

    String CHNSEG_UPDATE_SQL;

    String CHSALEAREA_SQL_SELECT;

    String CHSALEAREA_SQL_SELECT_COUNT;

    String CHSALEAREA_SQL_INSERT;

    String CHSALEAREA_SQL_UPDATE;

    String CHSALEAREA_SQL_DELETE;

    String CHSALEAREA_SQL_DELETE_BY_WHERE;

    String CHSALEAREA_UPDATE_SQL;

    /**
     * The CHSALECOMM group declares select, count, insert, update and delete, but no
     * DELETE_BY_WHERE or UPDATE_SQL field like the groups above.
     */
    String CHSALECOMM_SQL_SELECT;

    String CHSALECOMM_SQL_SELECT_COUNT;

    String CHSALECOMM_SQL_INSERT;

    String CHSALECOMM_SQL_UPDATE;

    String CHSALECOMM_SQL_DELETE;
}
