/*
 * Holds Informix SQL text as fields of one lazily created instance, covering industry keywords,
 * temporary staff privileges, public codes, notices, notice readers, their archive tables,
 * addresses and agent properties. getInstance returns the instance kept by a nested holder class.
 * The constructor passes this class, the instance and the inherited sqls field to
 * SqlUtil.initSqls. Many statements end in "where 1=1" so callers can append " and ..." conditions
 * without checking whether a WHERE clause already exists.
 */
package com.welvitor.crm.sqls;
import com.welvitor.common.dao.DatabaseFunction;

public class S_SQLS_INFORMIX extends Sqls {

	/**
	 * The JVM initializes this nested class only when getInstance first reads sqlsManager, and
	 * class initialization runs once, so concurrent first calls still see a single instance.
	 */
	static class SingletonHolder
	{
		static Sqls sqlsManager = new S_SQLS_INFORMIX();
	}
	
	/**
	 * Returns the same instance on every call, so all callers share one set of statement strings.
	 */
	public static Sqls getInstance()
	{
		return SingletonHolder.sqlsManager;
	}

	/**
	 * Instance field initializers run before this body, so every string below is already assigned
	 * when initSqls runs; the fields without an initializer hold null at that point.
	 */
	private S_SQLS_INFORMIX() {
		SqlUtil.initSqls(S_SQLS_INFORMIX.class, this, sqls);
	}



	/**
	 * Reads from a table named dual; it has no "where 1=1" suffix, so any appended condition must
	 * bring its own WHERE.
	 */
	final String mySQL = "select * from dual";

	/**
	 * Joins each keyword row to its industry class on industry_id; the trailing space lets callers
	 * append "and ..." filters directly.
	 */
	final String queryDimIndustryKeyword = "select a.keyword," +
			"a.industry_id," +
			"a.keyword_desc," +
			"a.seq_id," +
			"b.industry_name," +
			"b.industry_level," +
			"b.up_industry_id," +
			"b.state,b.state_date," +
			"b.industry_code," +
			"b.industry_desc " +
			"from DIM_INDUSTRY_KEYWORD a,DIM_INDUSTRY_CLASS b where a.industry_id=b.industry_id ";

	/**
	 * The two correlated subqueries resolve the names of a_staff_id and b_staff_id; an id with no
	 * STAFF row yields a null name, and staff_id must be unique in STAFF or the subquery returns
	 * more than one row and the statement fails.
	 */
	final String queryStaffTemporarilyPriv="select temp_privilege_id,a_staff_id,b_staff_id,privilege_range,privilege_type,"+
	"\tprivilege_id,privilege_name,eff_date,exp_date,limit_times,create_date,staff_id,"+
	"\tstate,state_date, (select b.staff_name from staff b where a.a_staff_id =b.staff_id ) as a_staff_name, "+
	" (select c.staff_name from staff c where a.b_staff_id =c.staff_id ) as b_staff_name "+
	"\tfrom STAFF_TEMPORARILY_PRIV a where 1=1 ";

	/**
	 * UNION, not UNION ALL, merges current and history rows and drops rows identical in all
	 * sixteen columns; the outer select lets an appended filter apply to the combined set.
	 */
	final String queryDcPublic ="select * from (select stype,pkey,pcode,pname,comments,codea,codeb,codec,coded,codee,dflag,sortby,vflag,use_flag,right_flag,systemid from DC_PUBLIC " +
	 " union "+
	 " select stype,pkey,pcode,pname,comments,codea,codeb,codec,coded,codee,dflag,sortby,vflag,use_flag,right_flag,systemid from DC_PUBLIC_his ) where 1=1";

    /* MP_ISSUE_NOTICE */
    String MPISSUENOTICE_SQL_SELECT = "select * from mp_issue_notice  where 1=1  ";
    /**
     * Appending the same conditions as to MPISSUENOTICE_SQL_SELECT gives the row total for that
     * filter; this count has no column alias, unlike the col_counts counts further down.
     */
    String MPISSUENOTICE_SQL_SELECT_COUNT = "select count(*) from mp_issue_notice where 1=1  ";
    /**
     * Eighteen columns but seventeen placeholders: issue_date comes from the
     * DatabaseFunction.current() text spliced in, so the ninth bound value goes to valid_day, and
     * notice_content is trimmed by trim(?).
     */
    String MPISSUENOTICE_SQL_INSERT = "insert into MP_ISSUE_NOTICE (notice_id, notice_type, do_grade, notice_item, file_flag, notice_content, acount, oper_id, issue_date, valid_day, issue_flag, notice_range, top_order, comments,issue_obj,state,issue_obj_name,notice_tmp_id) values (?, ?, ?, ?, ?, trim(?), ?, ?, "+DatabaseFunction.current()+", ?, ?, ?, ?, ?,?,?,?,?)";
    /**
     * Binds fifteen values and leaves issue_obj, state and issue_obj_name untouched; with nothing
     * appended after "where 1=1" it updates every row.
     */
    String MPISSUENOTICE_SQL_UPDATE = "update MP_ISSUE_NOTICE set notice_id=?, notice_type=?, do_grade=?, notice_item=?, file_flag=?, notice_content=?, acount=?, oper_id=?, issue_date=?, valid_day=?, issue_flag=?, notice_range=?, top_order=?, comments=?,notice_tmp_id=? where 1=1 ";
    String MPISSUENOTICE_SQL_DELETE = "delete from MP_ISSUE_NOTICE where 1=1 ";
    String MPISSUENOTICE_SQL_DELETE_KEY = "delete from MP_ISSUE_NOTICE where notice_id=?";
    /**
     * Changes only state; bind state first, then notice_id.
     */
    String MPISSUENOTICE_SQL_UPDATE_KEY = "update MP_ISSUE_NOTICE set state=? where notice_id=?";
    String MPISSUENOTICE_SQL_SELECT_KEY = "select * from MP_ISSUE_NOTICE where notice_id=? ";

    /* MP_NOTICE_FILE */
    String MPNOTICEFILE_SQL_SELECT = "select notice_id,file_name,file_alias from MP_NOTICE_FILE where 1=1 ";
    /**
     * The total is read by the alias col_counts.
     */
    String MPNOTICEFILE_SQL_SELECT_COUNT = "select count(*) as col_counts from mp_notice_file where 1=1 ";
    String MPNOTICEFILE_SQL_INSERT = "insert into MP_NOTICE_FILE (notice_id, file_name, file_alias) values (?, ?, ?)";
    String MPNOTICEFILE_SQL_UPDATE = "update MP_NOTICE_FILE set notice_id=?, file_name=?, file_alias=? where 1=1 ";
    String MPNOTICEFILE_SQL_DELETE = "delete from MP_NOTICE_FILE where 1=1 ";
    String MPNOTICEFILE_SQL_DELETE_KEY = "delete from MP_NOTICE_FILE where notice_id=?";
    /**
     * Binds five values: the three new column values, then the old notice_id and file_name that
     * identify the row.
     */
    String MPNOTICEFILE_SQL_UPDATE_KEY = "update MP_NOTICE_FILE set notice_id=?, file_name=?, file_alias=? where notice_id=? and file_name=?";
    String MPNOTICEFILE_SQL_SELECT_KEY = "select notice_id,file_name,file_alias from MP_NOTICE_FILE where notice_id=? and file_name=? ";

    /* MP_NOTICE_READER */
    String MPNOTICEREADER_SQL_SELECT = "select notice_detail_id,notice_id,issue_obj,oper_id,oper_date from MP_NOTICE_READER where 1=1 ";
    String MPNOTICEREADER_SQL_SELECT_COUNT = "select count(*) as col_counts from mp_notice_reader where 1=1 ";
    /**
     * oper_date comes from the spliced DatabaseFunction.current() text, so callers bind four
     * values.
     */
    String MPNOTICEREADER_SQL_INSERT = "insert into MP_NOTICE_READER (notice_detail_id, notice_id, issue_obj, oper_id, oper_date) values (?, ?, ?, ?, "+DatabaseFunction.current()+")";
    String MPNOTICEREADER_SQL_UPDATE = "update MP_NOTICE_READER set notice_detail_id=?, notice_id=?, issue_obj=?, oper_id=?, oper_date=? where 1=1 ";
    String MPNOTICEREADER_SQL_DELETE = "delete from MP_NOTICE_READER where 1=1 ";
    /**
     * Removes every reader row of a notice, while the UPDATE_KEY and SELECT_KEY statements below
     * address one row by notice_detail_id, notice_id and oper_id.
     */
    String MPNOTICEREADER_SQL_DELETE_KEY = "delete from MP_NOTICE_READER where  notice_id=? ";
    /**
     * Binds eight values: the five new column values, then notice_detail_id, notice_id and oper_id
     * of the row to change.
     */
    String MPNOTICEREADER_SQL_UPDATE_KEY = "update MP_NOTICE_READER set notice_detail_id=?, notice_id=?, issue_obj=?, oper_id=?, oper_date=? where notice_detail_id=? and notice_id=? and oper_id=?";
    String MPNOTICEREADER_SQL_SELECT_KEY = "select notice_detail_id,notice_id,issue_obj,oper_id,oper_date from MP_NOTICE_READER where notice_detail_id=? and notice_id=? and oper_id=? ";

    /* ARCHIVE_NOTICE_READER */
    String ARCHIVENOTICEREADER_SQL_SELECT = "select notice_detail_id,notice_id,recieve_staff_id,answer_flag,read_flag,success_flag,sms_phone,staff_id,create_date,org_id,state_date,state from ARCHIVE_NOTICE_READER where 1=1 ";
    String ARCHIVENOTICEREADER_SQL_SELECT_COUNT = "select count(*) as col_counts from archive_notice_reader where 1=1 ";
    /**
     * All twelve values are bound, including create_date and state_date, which the caller
     * supplies.
     */
    String ARCHIVENOTICEREADER_SQL_INSERT = "insert into ARCHIVE_NOTICE_READER (notice_detail_id, notice_id, recieve_staff_id, answer_flag, read_flag, success_flag, sms_phone, staff_id, create_date, org_id, state_date, state) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    String ARCHIVENOTICEREADER_SQL_UPDATE = "update ARCHIVE_NOTICE_READER set notice_detail_id=?, notice_id=?, recieve_staff_id=?, answer_flag=?, read_flag=?, success_flag=?, sms_phone=?, staff_id=?, create_date=?, org_id=?, state_date=?, state=? where 1=1 ";
    String ARCHIVENOTICEREADER_SQL_DELETE = "delete from ARCHIVE_NOTICE_READER where 1=1 ";
    String ARCHIVENOTICEREADER_SQL_DELETE_KEY = "delete from ARCHIVE_NOTICE_READER where notice_detail_id=?";
    /**
     * Thirteen placeholders; the last is the notice_detail_id key of the row, which may differ
     * from the new notice_detail_id set first.
     */
    String ARCHIVENOTICEREADER_SQL_UPDATE_KEY = "update ARCHIVE_NOTICE_READER set notice_detail_id=?, notice_id=?, recieve_staff_id=?, answer_flag=?, read_flag=?, success_flag=?, sms_phone=?, staff_id=?, create_date=?, org_id=?, state_date=?, state=? where notice_detail_id=?";
    String ARCHIVENOTICEREADER_SQL_SELECT_KEY = "select notice_detail_id,notice_id,recieve_staff_id,answer_flag,read_flag,success_flag,sms_phone,staff_id,create_date,org_id,state_date,state from ARCHIVE_NOTICE_READER where notice_detail_id=? ";

    /* ARCHIVE_WM_NOTICE */
    String ARCHIVEWMNOTICE_SQL_SELECT = "select notice_id,send_type,notice_title,notice_content,staff_id,issue_date,valid_day,comments,order_id,count,org_id,create_date,state_date,state,sms_free from ARCHIVE_WM_NOTICE where 1=1 ";
    String ARCHIVEWMNOTICE_SQL_SELECT_COUNT = "select count(*) as col_counts from archive_wm_notice where 1=1 ";
    /**
     * Binds fifteen values in the listed column order.
     */
    String ARCHIVEWMNOTICE_SQL_INSERT = "insert into ARCHIVE_WM_NOTICE (notice_id, send_type, notice_title, notice_content, staff_id, issue_date, valid_day, comments, order_id, count, org_id, create_date, state_date, state, sms_free) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    String ARCHIVEWMNOTICE_SQL_UPDATE = "update ARCHIVE_WM_NOTICE set notice_id=?, send_type=?, notice_title=?, notice_content=?, staff_id=?, issue_date=?, valid_day=?, comments=?, order_id=?, count=?, org_id=?, create_date=?, state_date=?, state=?, sms_free=? where 1=1 ";
    String ARCHIVEWMNOTICE_SQL_DELETE = "delete from ARCHIVE_WM_NOTICE where 1=1 ";

    /*MESSAGE_HISTORY_SEARCH*/
    String MESSAGEHISTORYSEARCH_SQL_SELECT = "select a.*,b.RECIEVE_STAFF_ID,decode(READ_FLAG,'T','是','F','否',READ_FLAG) as read_flag,c.staff_name,d.staff_name as recieve_staffname from ARCHIVE_WM_NOTICE a, ARCHIVE_NOTICE_READER b, STAFF c, STAFF d where a.notice_id = b.notice_id and a.staff_id=c.staff_id and b.RECIEVE_STAFF_ID=d.staff_id ";
    /**
     * Identical text to MESSAGEHISTORYSEARCH_SQL_SELECT. Both inner-join STAFF twice, c for the
     * sender via a.staff_id and d for the recipient via b.RECIEVE_STAFF_ID, so a notice whose
     * sender or recipient has no STAFF row is dropped; decode turns read_flag 'T' into 是, 'F' into
     * 否 and passes any other value through.
     */
    String MESSAGEHISTORYSEARCH_SQL_SELECT_EXCEL = "select a.*,b.RECIEVE_STAFF_ID,decode(READ_FLAG,'T','是','F','否',READ_FLAG) as read_flag,c.staff_name,d.staff_name as recieve_staffname from ARCHIVE_WM_NOTICE a, ARCHIVE_NOTICE_READER b, STAFF c, STAFF d where a.notice_id = b.notice_id and a.staff_id=c.staff_id and b.RECIEVE_STAFF_ID=d.staff_id ";

  /**
   * Reads the live WM_NOTICE and NOTICE_READER tables; decode shows send_type '0' as 内部消息 and '1'
   * as 手机短信, so a row with send_type '1' and read_flag 'T' shows 手机短信 and 是.
   */
  String MESSAGEHISTORYSEARCH_SQL_Message_SELECT="select a.staff_id,a.notice_id,b.notice_detail_id,a.notice_title,decode(send_type,'0','内部消息','1','手机短信',send_type) as send_type,notice_content,issue_date,b.RECIEVE_STAFF_ID,decode(READ_FLAG,'T','是','F','否',READ_FLAG) as read_flag,c.staff_name,d.staff_name as recieve_staffname from WM_NOTICE a, NOTICE_READER b, STAFF c, STAFF d where a.notice_id = b.notice_id and a.staff_id=c.staff_id and b.RECIEVE_STAFF_ID=d.staff_id ";
   /*短信内部消息COUNT*/
  String MESSAGEHISTORYSEARCH_SQL_Message_COUNT="select count(*) as col_counts from WM_NOTICE a, NOTICE_READER b, STAFF c, STAFF d where a.notice_id = b.notice_id and a.staff_id=c.staff_id and b.RECIEVE_STAFF_ID=d.staff_id";


  /* ARCHIVE_WM_NOTICE */
  String MESSAGEHISTORYSEARCH_SQL_SELECT_COUNT = "select count(*) as col_counts from ARCHIVE_WM_NOTICE a, ARCHIVE_NOTICE_READER b, STAFF c, STAFF d where a.notice_id = b.notice_id and a.staff_id=c.staff_id  and b.RECIEVE_STAFF_ID=d.staff_id ";
  /**
   * Same text as ARCHIVEWMNOTICE_SQL_INSERT, binding fifteen values.
   */
  String MESSAGEHISTORYSEARCH_SQL_INSERT = "insert into ARCHIVE_WM_NOTICE (notice_id, send_type, notice_title, notice_content, staff_id, issue_date, valid_day, comments, order_id, count, org_id, create_date, state_date, state, sms_free) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
  /**
   * A bare prefix: the caller appends a column list and values or a select. When rows are copied
   * here and then removed with MESSAGEHISTORYSEARCH_SQL_DELETE_WM_NOTICE, the insert has to run
   * first, since the delete removes the source rows.
   */
  String MESSAGEHISTORYSEARCH_SQL_INSERT_ARCHIVE_WM_NOTICE = "insert into ARCHIVE_WM_NOTICE ";
  String MESSAGEHISTORYSEARCH_SQL_DELETE_WM_NOTICE = "delete from WM_NOTICE where 1=1 ";
  /**
   * Same prefix pattern for reader rows, paired with MESSAGEHISTORYSEARCH_SQL_DELETE_NOTICE_READER
   * in the same insert-then-delete order.
   */
  String MESSAGEHISTORYSEARCH_SQL_INSERT_ARCHIVE_NOTICE_READER = "insert into ARCHIVE_NOTICE_READER ";
  String MESSAGEHISTORYSEARCH_SQL_DELETE_NOTICE_READER = "delete from NOTICE_READER where 1=1 ";
  String MESSAGEHISTORYSEARCH_SQL_UPDATE = "update ARCHIVE_WM_NOTICE set notice_id=?, send_type=?, notice_title=?, notice_content=?, staff_id=?, issue_date=?, valid_day=?, comments=?, order_id=?, count=?, org_id=?, create_date=?, state_date=?, state=?, sms_free=? where 1=1 ";
  /**
   * Sets read_flag to 'F' on the rows matched by appended conditions; with none appended it resets
   * every NOTICE_READER row.
   */
  String MESSAGEHISTORYSEARCH_SQL_UPDATE_NOTICE_READER= "Update NOTICE_READER set read_flag='F' where 1=1 ";
  String MESSAGEHISTORYSEARCH_SQL_DELETE = "delete from ARCHIVE_WM_NOTICE where 1=1 ";

    /* NOTICE_READER */
    String NOTICEREADER_SQL_SELECT = "select notice_detail_id,notice_id,recieve_staff_id,answer_flag,read_flag,success_flag,sms_phone,staff_id,create_date,org_id,state_date,state from NOTICE_READER where 1=1 ";
    String NOTICEREADER_SQL_SELECT_COUNT = "select count(*) as col_counts from notice_reader where 1=1 ";
    /**
     * Binds twelve values in the listed column order.
     */
    String NOTICEREADER_SQL_INSERT = "insert into NOTICE_READER (notice_detail_id, notice_id, recieve_staff_id, answer_flag, read_flag, success_flag, sms_phone, staff_id, create_date, org_id, state_date, state) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    String NOTICEREADER_SQL_UPDATE = "update NOTICE_READER set notice_detail_id=?, notice_id=?, recieve_staff_id=?, answer_flag=?, read_flag=?, success_flag=?, sms_phone=?, staff_id=?, create_date=?, org_id=?, state_date=?, state=? where 1=1 ";
    String NOTICEREADER_SQL_DELETE = "delete from NOTICE_READER where 1=1 ";
    String NOTICEREADER_SQL_DELETE_KEY = "delete from NOTICE_READER where notice_detail_id=?";
    /**
     * Thirteen placeholders; the last one is the notice_detail_id that selects the row.
     */
    String NOTICEREADER_SQL_UPDATE_KEY = "update NOTICE_READER set notice_detail_id=?, notice_id=?, recieve_staff_id=?, answer_flag=?, read_flag=?, success_flag=?, sms_phone=?, staff_id=?, create_date=?, org_id=?, state_date=?, state=? where notice_detail_id=?";
    String NOTICEREADER_SQL_SELECT_KEY = "select notice_detail_id,notice_id,recieve_staff_id,answer_flag,read_flag,success_flag,sms_phone,staff_id,create_date,org_id,state_date,state from NOTICE_READER where notice_detail_id=? ";

    /* WM_NOTICE */
    String WMNOTICE_SQL_SELECT = "select notice_id,send_type,notice_title,notice_content,staff_id,issue_date,valid_day,comments,order_id,count,org_id,create_date,state_date,state,sms_free from WM_NOTICE where 1=1 ";
    String WMNOTICE_SQL_SELECT_COUNT = "select count(*) as col_counts from wm_notice where 1=1 ";
    String WMNOTICE_SQL_INSERT = "insert into WM_NOTICE (notice_id, send_type, notice_title, notice_content, staff_id, issue_date, valid_day, comments, order_id, count, org_id, create_date, state_date, state, sms_free) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    String WMNOTICE_SQL_UPDATE = "update WM_NOTICE set notice_id=?, send_type=?, notice_title=?, notice_content=?, staff_id=?, issue_date=?, valid_day=?, comments=?, order_id=?, count=?, org_id=?, create_date=?, state_date=?, state=?, sms_free=? where 1=1 ";
    String WMNOTICE_SQL_DELETE = "delete from WM_NOTICE where 1=1 ";
    String WMNOTICE_SQL_DELETE_KEY = "delete from WM_NOTICE where notice_id=?";
    /**
     * Sixteen placeholders: fifteen new values, then the notice_id key.
     */
    String WMNOTICE_SQL_UPDATE_KEY = "update WM_NOTICE set notice_id=?, send_type=?, notice_title=?, notice_content=?, staff_id=?, issue_date=?, valid_day=?, comments=?, order_id=?, count=?, org_id=?, create_date=?, state_date=?, state=?, sms_free=? where notice_id=?";
    String WMNOTICE_SQL_SELECT_KEY = "select notice_id,send_type,notice_title,notice_content,staff_id,issue_date,valid_day,comments,order_id,count,org_id,create_date,state_date,state,sms_free from WM_NOTICE where notice_id=? ";

    /*ADDRESS*/
    String ADDR_SQL_SELECT = "SELECT address_id,province_name,city_name,county_name,street_name,street_nbr,detail,postcode,alias,BANK_BRANCH_ID,BANK_ACCT_NO,INCR_TAX_NO FROM ADDRESS";
    /**
     * Neither this count nor ADDR_SQL_SELECT ends in "where 1=1", so an appended filter must start
     * with WHERE.
     */
    String ADDR_SQL_SELECT_COUNT = "SELECT COUNT(*) AS COL_COUNTS FROM ADDRESS";
    String ADDR_SQL_INSERT = "INSERT INTO ADDRESS ( address_id,province_name,city_name,county_name,street_name,street_nbr,detail,postcode,alias,BANK_BRANCH_ID,BANK_ACCT_NO,INCR_TAX_NO  ) VALUES ( ?,?,?,?,?,?,?,?,?,?,?,? )";
    /**
     * Binds eleven new values, then address_id last as the key.
     */
    String ADDR_SQL_UPDATE = "UPDATE ADDRESS SET  province_name = ?, city_name = ?, county_name = ?, street_name = ?, street_nbr = ?, detail = ?, postcode = ?, alias = ?,BANK_BRANCH_ID = ?,BANK_ACCT_NO = ? ,INCR_TAX_NO = ? WHERE address_id = ? ";
    String ADDR_SQL_DELETE = "DELETE FROM ADDRESS WHERE address_id = ? ";
    String ADDR_SQL_DELETE_BY_WHERE = "DELETE FROM ADDRESS ";
    /**
     * No WHERE clause: the caller appends one, otherwise every ADDRESS row changes; this form
     * binds eleven values, ADDR_UPDATE1_SQL twelve because it also rewrites address_id.
     */
    String ADDR_UPDATE_SQL = "UPDATE ADDRESS SET province_name = ?,city_name = ?,county_name = ?,street_name = ?,street_nbr = ?,detail = ?,postcode = ?,alias = ?,BANK_BRANCH_ID=?,BANK_ACCT_NO=?,INCR_TAX_NO=?";
    String ADDR_UPDATE1_SQL = "UPDATE ADDRESS SET address_id = ?,province_name = ?,city_name = ?,county_name = ?,street_name = ?,street_nbr = ?,detail = ?,postcode = ?,alias = ?,BANK_BRANCH_ID=?,BANK_ACCT_NO=?,INCR_TAX_NO=?";




    /* AGENT_PROPERTY */
 final String AGENTPROPERTY_SQL_SELECT="SELECT PARTY_ID,DEPOSIT_AMOUNT,CEIL_FLAG,UPPER_AMOUNT,SCOPE_FLAG,SERV_GROUP_ID,SETTLED_CHARGE,CHARGE,LAST_SETTLE_DATE,STATE,STATE_DATE,ALARM_AMOUNT FROM AGENT_PROPERTY";
 /**
  * These agent property fields have no initializer, so they hold null when the constructor hands
  * the instance to SqlUtil.initSqls; the first two are typed Object rather than String.
  */
 Object AGENTPROPERTY_SQL_UPDATE;
 Object AGENTPROPERTY_SQL_UPDATE_COND;
 String AGENTPROPERTY_SQL_DELETE;
 String AGENTPROPERTY_SQL_INSERT;
 String AGENTPROPERTY_SQL_DELETE_BY_WHERE;
 String AGENTPROPERTY_SQL_SELECT_COUNT;

 /* AREACODE */
 String AREACODE_SQL_SELECT;
 /**
  * Like the agent property fields, the area code statements and CHNSEG_SQL_SELECT hold null in
  * this class.
  */
 String AREACODE_SQL_SELECT_COUNT;
 String AREACODE_SQL_INSERT;
 String AREACODE_SQL_UPDATE;
 String AREACODE_SQL_DELETE;
 String AREACODE_SQL_DELETE_BY_WHERE;
 String AREACODE_UPDATE_SQL;





 /*CHNSEG*/
 String CHNSEG_SQL_SELECT;


}
