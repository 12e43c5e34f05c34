-- Schema and seed rows of database CRMDB (H2 in Oracle mode), run by the INIT of every new
-- connection: each statement must leave existing tables and rows as they are
-- (CREATE TABLE IF NOT EXISTS ... AS SELECT ..., CREATE SEQUENCE IF NOT EXISTS).

-- Staff: read by the sysLog BO, HandlerHelper's privilege lookup and the staff service.
CREATE TABLE IF NOT EXISTS staff(staff_id NUMBER(10) PRIMARY KEY, staff_name VARCHAR2(50), staff_code VARCHAR2(30),
  staff_sex VARCHAR2(1), staff_desc VARCHAR2(250), create_date DATE, eff_date DATE)
AS SELECT * FROM (VALUES (-2, '系统', 'system', NULL, 'operations the system records itself', DATE '2020-01-01', DATE '2020-01-01'),
  (1, '系统管理员', 'admin', 'M', 'administrator', DATE '2020-01-01', DATE '2020-01-01'),
  (2, '张三', 'zhangsan', 'M', 'operator', DATE '2020-01-01', DATE '2020-01-01'));

-- Product number rules (GenNbrUtil): prefix + zero padding + value of sequence seq_code + suffix;
-- a vpn_rule takes rr_lan.lan_code as its prefix, select_nbr 'T' means the number is chosen by hand.
CREATE TABLE IF NOT EXISTS product_number_req(product_id NUMBER(10) PRIMARY KEY, prefix VARCHAR2(10), suffix VARCHAR2(10),
  seq_code VARCHAR2(30), nbr_len NUMBER(3), rule_code VARCHAR2(20), select_nbr VARCHAR2(1))
AS SELECT * FROM (VALUES (10, '139', '', 'SEQ_PROD_NBR', 11, 'normal', 'F'),
  (11, 'x', '#', 'SEQ_PROD_NBR', 10, 'vpn_rule', 'F'), (12, '133', '', 'SEQ_PROD_NBR', 11, 'normal', 'T'));
CREATE TABLE IF NOT EXISTS rr_lan(lan_id NUMBER(10) PRIMARY KEY, lan_code VARCHAR2(10))
AS SELECT * FROM (VALUES (1, '0771'), (2, '0772'));
CREATE SEQUENCE IF NOT EXISTS SEQ_PROD_NBR;

-- Business lookups (HandlerHelper).
CREATE TABLE IF NOT EXISTS prod_offer_para(prod_offer_id NUMBER(10), param_name VARCHAR2(30), param_default_value VARCHAR2(50),
  if_default_value VARCHAR2(1), html_field_name VARCHAR2(30), state VARCHAR2(3), table_name VARCHAR2(30))
AS SELECT * FROM (VALUES (100, 'speed', '2M', 'T', 'speed_field', '00A', 'prod_offer_inst_attr'));
CREATE TABLE IF NOT EXISTS attr_spec(field_name VARCHAR2(30) PRIMARY KEY, value_type VARCHAR2(3))
AS SELECT * FROM (VALUES ('speed_field', '1'));
CREATE TABLE IF NOT EXISTS tpm_constraint(offer_id NUMBER(10), product_id NUMBER(10), para_name VARCHAR2(30),
  para_value VARCHAR2(100), constraint_type VARCHAR2(3))
AS SELECT * FROM (VALUES (100, 10, 'acc_nbr', '^1\d{10}$', '1'), (100, 10, 'acc_nbr', 'notnull', '2'));
CREATE TABLE IF NOT EXISTS attribute_value(attr_cd VARCHAR2(30), attr_value VARCHAR2(30), attr_value_name VARCHAR2(50))
AS SELECT * FROM (VALUES ('speed', '2', '2M'), ('speed', '4', '4M'));
CREATE TABLE IF NOT EXISTS dc_public(stype VARCHAR2(20), pkey VARCHAR2(30), pcode VARCHAR2(30), pname VARCHAR2(50),
  codea VARCHAR2(100), codeb VARCHAR2(100), codec VARCHAR2(100), coded VARCHAR2(100), codee VARCHAR2(100),
  dflag VARCHAR2(1), sortby NUMBER(5), vflag VARCHAR2(1), use_flag VARCHAR2(1), right_flag VARCHAR2(1), comments VARCHAR2(250))
AS SELECT * FROM (VALUES ('20120321', 'charge', 'open', '物流时间记录', '1/2/3', 'b', 'c', 'd', 'e', '0', 1, '1', '1', '0', 'switch'),
  ('20120321', 'charge', 'close', '物流时间关闭', '4', 'b', 'c', 'd', 'e', '0', 2, '1', '1', '0', 'switch'));
CREATE TABLE IF NOT EXISTS access_prod_inst(prod_inst_id NUMBER(10) PRIMARY KEY, product_id NUMBER(10), acc_nbr VARCHAR2(30))
AS SELECT * FROM (VALUES (5000, 10, '13800000001'), (5001, 10, '13800000002'));
CREATE TABLE IF NOT EXISTS order_item(order_item_id NUMBER(10) PRIMARY KEY, order_item_obj_id NUMBER(10), cust_order_id NUMBER(10),
  service_offer_id VARCHAR2(10), order_item_prop VARCHAR2(3), offer_kind VARCHAR2(3))
AS SELECT * FROM (VALUES (7000, 1000, 8000, '1', '0', '11'));
CREATE TABLE IF NOT EXISTS prod_offer(prod_offer_id NUMBER(10) PRIMARY KEY, main_flag VARCHAR2(1))
AS SELECT * FROM (VALUES (100, '1'), (200, '0'));
CREATE TABLE IF NOT EXISTS product_offer_cat(prod_offer_id NUMBER(10), offer_cat_type VARCHAR2(3))
AS SELECT * FROM (VALUES (100, '1'), (200, '2'));
-- Offer instances and their product instances; the l_ tables hold the history.
CREATE TABLE IF NOT EXISTS prod_offer_inst(prod_offer_inst_id NUMBER(10) PRIMARY KEY, prod_offer_id NUMBER(10),
  comp_inst_id NUMBER(10), action_type VARCHAR2(3), offer_kind VARCHAR2(3))
AS SELECT * FROM (VALUES (1000, 100, 1000, 'A', '11'), (2000, 200, 1000, 'A', '12'));
CREATE TABLE IF NOT EXISTS offer_prod_inst_rel(prod_offer_inst_id NUMBER(10), instance_id NUMBER(10), instance_type VARCHAR2(3),
  comp_inst_id NUMBER(10), mcomp_inst_id NUMBER(10))
AS SELECT * FROM (VALUES (1000, 5000, '10A', 1000, 1000), (2000, 5000, '10A', 1000, 1000));
CREATE TABLE IF NOT EXISTS l_prod_offer_inst(prod_offer_inst_id NUMBER(10), prod_offer_id NUMBER(10),
  comp_inst_id NUMBER(10), action_type VARCHAR2(3), offer_kind VARCHAR2(3))
AS SELECT * FROM (VALUES (900, 100, 900, 'D', '11'));
CREATE TABLE IF NOT EXISTS l_offer_prod_inst_rel(prod_offer_inst_id NUMBER(10), instance_id NUMBER(10), instance_type VARCHAR2(3),
  comp_inst_id NUMBER(10), mcomp_inst_id NUMBER(10))
AS SELECT * FROM (VALUES (900, 5001, '10A', 900, 900));
CREATE TABLE IF NOT EXISTS acct_item(order_item_id NUMBER(10), prod_off_inst_id NUMBER(10), pay_mode VARCHAR2(3), acct_item_type_id NUMBER(10))
AS SELECT * FROM (VALUES (7000, 1000, '1', 100), (7000, 1000, '1', 101));
CREATE TABLE IF NOT EXISTS his_acct_item(order_item_id NUMBER(10), prod_off_inst_id NUMBER(10), pay_mode VARCHAR2(3), acct_item_type_id NUMBER(10))
AS SELECT * FROM (VALUES (7000, 1000, '2', 100));
CREATE TABLE IF NOT EXISTS cust(cust_id NUMBER(10) PRIMARY KEY, cust_name VARCHAR2(50), state VARCHAR2(3))
AS SELECT * FROM (VALUES (300, '李四', '00A'), (301, '王五', '00X'));
-- Staff privileges: granted to a staff (accr_obj_type '200') or through a role.
CREATE TABLE IF NOT EXISTS privilege(privilege_id NUMBER(10) PRIMARY KEY, privilege_name VARCHAR2(50))
AS SELECT * FROM (VALUES (1, '系统管理'), (2, '业务受理'));
CREATE TABLE IF NOT EXISTS privilege_accr(accr_obj_id NUMBER(10), accr_obj_type VARCHAR2(3), privilege_id NUMBER(10))
AS SELECT * FROM (VALUES (1, '200', 1));
CREATE TABLE IF NOT EXISTS staff_role(party_role_id NUMBER(10), role_id NUMBER(10))
AS SELECT * FROM (VALUES (2, 10));
CREATE TABLE IF NOT EXISTS role_privilege(role_id NUMBER(10), privilege_id NUMBER(10))
AS SELECT * FROM (VALUES (10, 2));

-- Services called by name through ActionDispatch, and their classes.
CREATE TABLE IF NOT EXISTS tfm_services(service_name VARCHAR2(50) PRIMARY KEY, env_id VARCHAR2(10), version VARCHAR2(10),
  service_desc VARCHAR2(100), service_type VARCHAR2(3), state VARCHAR2(3), cache_flag VARCHAR2(1), module_name VARCHAR2(30),
  if_log VARCHAR2(1))
AS SELECT * FROM (VALUES ('MlSystemOperateBO', '1', '1.0', '系统操作记录', '1', '00A', 'F', 'sysLog', 'F'),
  ('SqlExeMapBO', '1', '1.0', '通用SQL执行', '1', '00A', 'F', 'query', 'F'));
CREATE TABLE IF NOT EXISTS tfm_serv_class_def(service_name VARCHAR2(50) PRIMARY KEY, class_name VARCHAR2(200))
AS SELECT * FROM (VALUES ('MlSystemOperateBO', 'com.welvitor.sysLog.bo.MlSystemOperateBO'),
  ('SqlExeMapBO', 'com.welvitor.crm.business.common.query.SqlExeMapBO'));

-- The system-operation log (MlSystemOperateBO); oper_id -2 is the system. Its key comes from
-- SEQ_ML_SYSTEM_OPERATE through SeqUtil.
CREATE TABLE IF NOT EXISTS ml_system_operate(systemid NUMBER(12) PRIMARY KEY, lan_id NUMBER(10), region_id NUMBER(10),
  oper_id NUMBER(10), oper_module VARCHAR2(100), action_type VARCHAR2(1), new_memo VARCHAR2(4000), smemo VARCHAR2(250),
  tmemo VARCHAR2(250), old_memo VARCHAR2(4000), somemo VARCHAR2(250), oper_time DATE)
AS SELECT * FROM (VALUES (1, 771, 1, 1, 'staff', 'M', 'staff_desc=administrator', '0', 'x', 'staff_desc=admin', 'x',
  TIMESTAMP '2020-01-01 09:00:00'));
CREATE SEQUENCE IF NOT EXISTS SEQ_ML_SYSTEM_OPERATE START WITH 100;

-- Service calls whose dict held a list longer than QueryHelper.MAX_SIZE (Debugger).
CREATE TABLE IF NOT EXISTS dict_dto_params(service_name VARCHAR2(50), method_name VARCHAR2(50), paramvalue VARCHAR2(2000),
  list_size NUMBER(10));
