/*
 * Defines the common organization, staff, privilege and region SQL as instance string fields,
 * written in Oracle syntax such as decode, rownum and connect by, and registers them when
 * constructed. Unlike the singleton SQL sets it has a public constructor, so each new instance
 * repeats the registration in the shared Sqls map. The constructor first hands this class and
 * instance to SqlUtil.initSqls, then looks for a class named after the runtime class plus _LOCAL
 * and hands that to SqlUtil.initSqls with the same map. Because the second pass comes after the
 * first, anything it writes under an existing name replaces the base text.
 */
package com.welvitor.crm.sqls;

import java.util.Map;

/**
 * 功能：CRM框架 SQL语句建立基类
 */
public class U_SQLS extends Sqls{

	/**
	 * Instance field initializers run after the implicit super() and before this body, so every
	 * SQL string field below already holds its text when initSqls is called.
	 */
	public U_SQLS(){
		//初始化sql，默认sql语句
		SqlUtil.initSqls(U_SQLS.class,this,sqls);
		
		//取出干扰sqls
		try {
			// The same map object as sqls, not a copy, so the _LOCAL pass writes into the map the
			// base pass just used.
			Map<String,String> mysqls = sqls;
			// Uses the runtime class, so for U_SQLS it looks up
			// com.welvitor.crm.sqls.U_SQLS_LOCAL, while a subclass would look up its own name plus
			// _LOCAL.
			Class u_sql_local_class = Class.forName(this.getClass().getName() + "_LOCAL");
			// Needs an accessible no-argument constructor; if there is none, or it throws, the
			// exception reaches the generic catch and construction fails.
			Sqls u_sql_local = (Sqls)u_sql_local_class.newInstance();
			// Called with the _LOCAL class and instance in place of U_SQLS, but with the same
			// shared map as the base call.
			SqlUtil.initSqls(u_sql_local_class, u_sql_local, mysqls);
		} catch (ClassNotFoundException ex) {
			// No _LOCAL overrides are deployed; the base SQL stays in use.
		} catch (Exception ex) {
			// Any other failure here stops construction.
			throw new RuntimeException(ex);
		}
	}
	
	//*********************************通用机构、员工1******************************************//
	
	/*
	 * 支店通前台[查询条件]--员工
	 */
	String YYT_STAFF_QUERY_SQL =  " select s.town_flag,  s.party_id,s.staff_id, s.org_id, o.org_name,o.org_code, o.lan_id,  o.business_id, s.staff_code,  s.staff_name,s.staff_sex, s.staff_desc, s.region_id, s.login_pwd,  s.incor_starttime,   s.limit_count,  s.login_count, s.col1 staff_col1 ,   s.login_state, s.update_time,s.pwd_valid_type, s.exp_date,s.eff_date,decode(e.status_desc,'00S','00X',s.status_cd) state,  e.status_date state_date, s.create_date, decode(e.status_desc,'00S','00S',s.status_desc) as status_desc,s.mgr_org_id,(select t.org_name  from organization t where s.mgr_org_id = t.party_id) mgr_org_name,o.org_class,s.biz_manager_code,s.sale_point_code,s.sales_code,s.col2,s.col3,s.col4,'staff' as table_name from staff s join organization o on s.org_id = o.party_id join system_user d  on s.party_id = d.party_id join staff e  on  d.staff_id = e.staff_id where 1=1 ";

	/*
	 * 支店通前台[查询条件]--非员工
	 */
	String YYT_PARTY_QUERY_SQL = " select '',p.party_id,p.party_id,p.org_id,o.org_name,o.org_code,o.lan_id,o.business_id,p.party_code,  p.party_name,p.sex,'',o.region_id,'',null,null,null,null,null,p.status_date,null,null,null,p.status_cd,p.status_date,p.create_date,p.status_cd,  p.org_id,o.org_name,o.org_class,p.biz_manager_code,p.sale_point_code,p.sales_code,p.col2,p.col3,p.col4,'party' as table_name  from party p,organization o where p.org_id = o.party_id and not exists (select 1 from staff s where s.party_id = p.party_id) ";

	/*
	* 根据parent_party_id查询组织机构 ，带org类型
	*/
	String ORG_QUERY_YYT_SQL = "select decode (cast(org_type_id as varchar(20)),0,'集团公司',1,'省公司',2,'市公司',3,'分公司',4,'营业区',5,'部门',6,'班组',9,'其他组织',cast( org_type_id as varchar(20))) as org_type_name, party_id,parent_party_id,org_code,org_name,org_level,org_type_id,org_content,address_id,status_cd,status_date,path_code,path_name,org_class,org_type,channel_type,channel_attr,depart_type,common_region_id,org_scale,principal,create_date,biz_manager_code,sale_point_code,party_type_id from organization " +
	" WHERE parent_party_id = ?" +
	" ORDER BY path_code";

	
	/**
	 * Ends at the table alias with a trailing space and no WHERE clause, so on its own it returns
	 * every organization row. Each row also gets its type name, its parent's name and type, and
	 * the name of one active org_rel parent; rownum=1 keeps that subquery to a single value when
	 * several active relations exist.
	 */
	String ORG_QUERY_BY_ID_SQL = "SELECT (select c.org_type_name  from organization_type c where c.org_type_id =a.org_type_id) as org_type_name,  party_id,parent_party_id,(select r.org_name from ORGANIZATION r  where r.party_id = a.parent_party_id) parent_party_name, (select r.org_type_id org_rel_id from ORGANIZATION r  where r.party_id = a.parent_party_id) parent_org_type_id,(select r.org_name from org_rel o,ORGANIZATION r where o.org_z_id=a.party_id and o.org_a_id=r.party_id and o.status_cd='00A' and rownum=1 ) org_a_name,org_code,org_name,org_level,org_type_id,org_content,address_id,status_cd,status_date,path_code,path_name,org_class,org_type,lan_id,region_id,channel_type,channel_attr,depart_type,common_region_id,org_scale,principal,create_date,ext_org_code,store_id,party_type_id FROM ORGANIZATION a ";
	/**
	 * Same columns and subqueries as ORG_QUERY_BY_ID_SQL, except that it does not select
	 * party_type_id.
	 */
	String ORG_SEKECT_BY_ID_SQL = "SELECT (select c.org_type_name  from organization_type c where c.org_type_id =a.org_type_id) as org_type_name,  party_id,parent_party_id,(select r.org_name from ORGANIZATION r  where r.party_id = a.parent_party_id) parent_party_name, (select r.org_type_id org_rel_id from ORGANIZATION r  where r.party_id = a.parent_party_id) parent_org_type_id,(select r.org_name from org_rel o,ORGANIZATION r where o.org_z_id=a.party_id and o.org_a_id=r.party_id and o.status_cd='00A' and rownum=1 ) org_a_name,org_code,org_name,org_level,org_type_id,org_content,address_id,status_cd,status_date,path_code,path_name,org_class,org_type,lan_id,region_id,channel_type,channel_attr,depart_type,common_region_id,org_scale,principal,create_date,ext_org_code,store_id FROM ORGANIZATION a ";
	
	/* 支店通前台机构树组织机构查询 */
	String ORG_QUERY_SELECT_YYT_SQL = "SELECT (select c.org_type_name  from organization_type c where c.org_type_id =a.org_type_id) as org_type_name,  party_id,parent_party_id,(select r.org_name from ORGANIZATION r  where r.party_id = a.parent_party_id) parent_party_name, (select r.org_type_id org_rel_id from ORGANIZATION r  where r.party_id = a.parent_party_id) parent_org_type_id,(select r.org_name from org_rel o,ORGANIZATION r where o.org_z_id=a.party_id and o.org_a_id=r.party_id and o.status_cd='00A' and rownum=1 ) org_a_name,org_code,org_name,org_level,org_type_id,org_content,address_id,status_cd,status_date,path_code,path_name,org_class,org_type,lan_id,region_id,channel_type,"+
	" channel_attr,depart_type,common_region_id,org_scale,principal,create_date,ext_org_code,store_id,biz_manager_code,sale_point_code,party_type_id  FROM ORGANIZATION a  WHERE status_cd = '00A' and parent_party_id = ? ORDER BY path_code";
	
	/**
	 * Returns a row with 1 for each matching grant, given either directly in privilege_accr or
	 * through the staff's roles, so an empty result means neither route grants the privilege. Bind
	 * four values in order: privilege code, accreditation object id, party role id, privilege code
	 * again; for example ("P1", 10, 20, "P1") checks P1 for object 10 and role holder 20. In the
	 * direct route the accreditation must be in state 00A; in the role route the role, staff-role
	 * and role-privilege rows must all be.
	 */
	String QUERYORGMANAGEPRISQL = "select 1 from privilege_accr a, privilege b where b.privilege_id = a.privilege_id and a.state = '00A' and b.privilege_code = ? and a.accr_obj_id = ? union all " 
	 + " select 1 from privilege f, roles c, staff_role d, role_privilege e " 
	 + " where c.role_id = d.role_id " 
	 + " and e.role_id = c.role_id and e.privilege_id = f.privilege_id and c.state = '00A' and d.state = '00A' and e.state = '00A' and d.party_role_id = ? and f.privilege_code = ?";
	
	/*
	 * @description 子节点、叶子节点
	 */
	String ORGANIZATIONDAOIMPL_SQL_SELECT_TREE = "SELECT (select c.org_type_name  from organization_type c where c.org_type_id =a.org_type_id) as org_type_name,  party_id,parent_party_id,(select r.org_name from ORGANIZATION r  where r.party_id = a.parent_party_id) parent_party_name,"+
	 "(select r.org_type_id from ORGANIZATION r  where r.party_id = a.parent_party_id) parent_org_type_id,"+
	 "org_code,org_name,org_level,org_type_id,org_content,address_id,status_cd,status_date,path_code,path_name,org_class,org_type,lan_id,region_id,channel_type,channel_attr,depart_type,common_region_id,org_scale,principal,create_date," +
	 "CONNECT_BY_ISLEAF is_leaf,level lv FROM ORGANIZATION a";
	
	/*
	* 查询组织机构
	*/
	String ORG_QUERY_SELECT_SQL = "SELECT (select c.org_type_name  from organization_type c where c.org_type_id =a.org_type_id) as org_type_name,  party_id,parent_party_id,(select r.org_name from ORGANIZATION r  where r.party_id = a.parent_party_id) parent_party_name, (select r.org_type_id org_rel_id from ORGANIZATION r  where r.party_id = a.parent_party_id) parent_org_type_id,(select r.org_name from org_rel o,ORGANIZATION r where o.org_z_id=a.party_id and o.org_a_id=r.party_id and o.status_cd='00A' and rownum=1 ) org_a_name,org_code,org_name,org_level,org_type_id,org_content,address_id,status_cd,status_date,path_code,path_name,org_class,org_type,lan_id,region_id,channel_type,channel_attr,depart_type,common_region_id,org_scale,principal,create_date,ext_org_code,store_id FROM ORGANIZATION a ";
	
	/*
	* 员工查询语句
	*/
	String PARTY_QUERY_SQL = "SELECT party_role_id,s_party_id,party_id,org_party_id,party_role_name,party_role_type,create_date,memo,state,eff_date,exp_date,office_id,password,PWDVALIDTYPE,update_time,login_status,login_count,limit_count,incor_starttime,lan_id FROM Party_Role_Info";
	
	/*
	 * 员工更新信息
	 */
	String STAFF_UPDATE_SQL = "update staff a set a.status_cd='00A', a.status_date =(sysdate+(select a.codea from dc_public a where a.stype = '618' )),a.status_desc='00A' where  a.staff_id = ? ";
	
	/*
	 * 员工更新信息
	 */
	String STAFF_UPDATEPARTYFROMSTAFF_UPDATESQL = "update system_user set staff_name =?,birth_date=?,staff_sex=?,staff_code=?,tel=?,sms_tel=? where system_user_id =?";

	/*
	 * 按员工编码查询用户
	 */
	String STAFF_INSERTPARTYFROMSTAFF_SQL = "select party_id,password from system_user where staff_code ='@#'";
	
	/*
	 * 组织机构变化接口
	 */
	String ORG_DEPART_CHANGE_INF_SQL = "select a.org_code from organization a where a.party_id=";
	
	//*********************************地域******************************************//
	
	/*
	 * 政治地域查询（树带层级至根部） by region_id
	 */
	String POLITICAL_REGION_CONN_SQL = "select * from  political_region\n"+
			"connect by prior region_id  =  parent_region_id\n"+
			"start with region_id = ?";
	
	/*
	 * region_id 为 parent_region_id 查询所有子节点的地域
	 */
	String POLITICAL_REGION_CHILD_SQL = " select region_id, parent_region_id, region_level, region_code, region_name, path_code, region_desc from  political_region  where parent_region_id  = ? ";
	
	/*
	 * 查询region_id 所在region
	 */
	String POLITICAL_REGION_ROOT_SQL = " select region_id, parent_region_id, region_level, region_code, region_name, path_code, region_desc from  political_region  where region_id  = ? ";
}
