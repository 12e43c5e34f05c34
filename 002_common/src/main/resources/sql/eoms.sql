-- Work-order forms, work orders and form instances of database CRMDB (H2 in Oracle mode), run after
-- sql/crm.sql by the INIT of every new connection: each statement leaves existing tables and rows
-- as they are. Order type 1 has a form (form 1) that uses every cell kind C01-C12.

-- The form of each order type (tache_code null: the form that creates its work orders) and tache,
-- and the table of its instances.
CREATE TABLE IF NOT EXISTS eoms_page_module_ins(form_id NUMBER(10), order_type NUMBER(10), tache_code VARCHAR2(30),
  table_name VARCHAR2(30))
AS SELECT * FROM (VALUES (1, 1, NULL, 'EOMS_FORM_DATA_1'), (1, 1, 'T_DEAL', 'EOMS_FORM_DATA_1'));

-- Form attributes: data type A01 text, A02 long text, A03/A04 number, A05 date, A06 date-time, EL
-- computed (bind_data "expression|note|referenced attributes"); bind_data ${STAFF|ORG|TIME} binds
-- a system variable.
CREATE TABLE IF NOT EXISTS eoms_page_attr(attr_id VARCHAR2(30), attr_name VARCHAR2(60), data_type VARCHAR2(3),
  is_form_data VARCHAR2(1), is_performer VARCHAR2(1), bind_data VARCHAR2(200), PRIMARY KEY(attr_id))
AS SELECT * FROM (VALUES ('orderCode', '工单编号', 'A01', '1', '0', NULL),
  ('contactPhone', '联系电话', 'A01', '1', '0', NULL), ('creator', '申请人', 'A03', '1', '0', '${STAFF}'),
  ('creatorOrg', '申请部门', 'A03', '1', '0', '${ORG}'), ('circuitNum', '电路数量', 'A03', '1', '0', NULL),
  ('portNum', '端口数量', 'EL', '1', '0', 'circuitNum*2|端口数为电路数的两倍|circuitNum'),
  ('faultDesc', '故障描述', 'A02', '1', '0', NULL), ('faultLevel', '故障级别', 'A01', '1', '0', NULL),
  ('netTypes', '网络类型', 'A01', '1', '0', NULL), ('urgent', '是否紧急', 'A01', '1', '0', NULL),
  ('finishDate', '要求完成日期', 'A05', '1', '0', NULL), ('startTime', '开始时间', 'A06', '1', '0', '${TIME}'),
  ('dealStaff', '处理人', 'A01', '1', '0', NULL), ('dealOrg', '处理部门', 'A01', '1', '0', NULL),
  ('replyTime', '回复时间', 'A01', '1', '0', NULL), ('dutyOrgs', '责任部门', 'A01', '1', '0', NULL),
  ('performers', '执行人', 'A01', '1', '1', NULL), ('attachments', '附件', 'A01', '1', '0', NULL),
  ('checkItems', '检查项目', 'A01', '1', '0', NULL));

-- The options of an attribute; for a picker (C08) the first names the script function (src_key)
-- and its argument (src_value, where {#staff} and {#org} stand for the signed-in staff and org).
CREATE TABLE IF NOT EXISTS eoms_attr_src_value(attr_id VARCHAR2(30), sort_no NUMBER(3), src_key VARCHAR2(60),
  src_value VARCHAR2(200), PRIMARY KEY(attr_id, sort_no))
AS SELECT * FROM (VALUES ('faultLevel', 1, '1', '一般'), ('faultLevel', 2, '2', '重要'), ('faultLevel', 3, '3', '紧急'),
  ('netTypes', 1, 'GSM', 'GSM'), ('netTypes', 2, 'CDMA', 'CDMA'), ('netTypes', 3, 'WCDMA', 'WCDMA'),
  ('urgent', 1, 'Y', '是'), ('urgent', 2, 'N', '否'),
  ('checkItems', 1, 'power', '电源'), ('checkItems', 2, 'fan', '风扇'), ('checkItems', 3, 'board', '单板'),
  ('dealStaff', 1, 'selectStaff', 'orgId={#org}&staffId={#staff}'), ('dealOrg', 1, 'selectOrg', 'orgId={#org}'),
  ('replyTime', 1, 'selectTime', 'now'));

-- The layout of a form: each attribute's cell kind (C01 text ... C12 checkbox), row and cell, textarea
-- rows (height), width in percent, required mark and default (text, ${request parameter},
-- #{TIME|STAFF|ORG} for a picker, #{code name} for an order code).
CREATE TABLE IF NOT EXISTS eoms_page_attr_rela(form_id NUMBER(10), attr_id VARCHAR2(30), component_id VARCHAR2(3),
  rows_id NUMBER(3), cell_id NUMBER(3), height NUMBER(3), width NUMBER(3), is_must NUMBER(1),
  default_value VARCHAR2(200), PRIMARY KEY(form_id, attr_id))
AS SELECT * FROM (VALUES (1, 'orderCode', 'C01', 1, 1, 1, 50, 1, '#{JSJ}'),
  (1, 'contactPhone', 'C01', 1, 2, 1, 50, 0, '${phone}'), (1, 'creator', 'C01', 2, 1, 1, 50, 0, NULL),
  (1, 'creatorOrg', 'C01', 2, 2, 1, 50, 0, NULL), (1, 'circuitNum', 'C01', 3, 1, 1, 50, 1, '1'),
  (1, 'portNum', 'C01', 3, 2, 1, 50, 0, NULL), (1, 'faultDesc', 'C02', 4, 1, 3, 80, 1, NULL),
  (1, 'faultLevel', 'C03', 5, 1, 1, 50, 1, '1'), (1, 'netTypes', 'C04', 5, 2, 1, 50, 0, 'GSM'),
  (1, 'urgent', 'C05', 6, 1, 1, 50, 0, 'N'), (1, 'finishDate', 'C06', 6, 2, 1, 50, 0, NULL),
  (1, 'startTime', 'C07', 7, 1, 1, 50, 0, NULL), (1, 'dealStaff', 'C08', 7, 2, 1, 50, 0, '#{STAFF}'),
  (1, 'dealOrg', 'C08', 8, 1, 1, 50, 0, '#{ORG}'), (1, 'replyTime', 'C08', 8, 2, 1, 50, 0, '#{TIME}'),
  (1, 'dutyOrgs', 'C09', 9, 1, 1, 100, 0, NULL), (1, 'performers', 'C10', 10, 1, 1, 100, 1, NULL),
  (1, 'attachments', 'C11', 11, 1, 1, 100, 0, NULL), (1, 'checkItems', 'C12', 12, 1, 1, 100, 0, 'power'));

-- The actions of a laid-out attribute: the event and its script, plain or "script|note|referenced
-- attributes".
CREATE TABLE IF NOT EXISTS eoms_rela_action(form_id NUMBER(10), attr_id VARCHAR2(30), action_code VARCHAR2(30),
  action_content VARCHAR2(500), PRIMARY KEY(form_id, attr_id, action_code))
AS SELECT * FROM (VALUES
  (1, 'faultDesc', 'onblur', 'if(faultDesc.value.length>200){alert(''故障描述不能超过200字'');}|长度校验|faultDesc'),
  (1, 'faultLevel', 'onchange', 'if(this.value==''3''){alert(''紧急故障请电话通知值班长'');}'),
  (1, 'urgent', 'onclick', 'window.status=this.value;'));

CREATE TABLE IF NOT EXISTS eoms_work_order(order_id NUMBER(12), order_type NUMBER(10), order_title VARCHAR2(200),
  create_staff_id NUMBER(10), belong_org_id NUMBER(10), uos_area_id NUMBER(10), source_type NUMBER(10),
  create_date DATE, PRIMARY KEY(order_id), FOREIGN KEY(create_staff_id) REFERENCES staff(staff_id))
AS SELECT * FROM (VALUES (1, 1, '交换机端口扩容', 1, 10, 100, 1, DATE '2024-03-01'),
  (2, 1, '基站退服处理', 2, 10, 100, 1, DATE '2024-03-02'), (3, 1, '传输割接', 1, 10, 100, 1, DATE '2024-03-03'));
CREATE SEQUENCE IF NOT EXISTS eoms_work_order_seq START WITH 4;

-- The instances of form 1: one row per work order, one column per attribute.
CREATE TABLE IF NOT EXISTS eoms_form_data_1(id NUMBER(12), order_id NUMBER(12), orderCode VARCHAR2(30),
  contactPhone VARCHAR2(30), creator NUMBER(10), creatorOrg NUMBER(10), circuitNum NUMBER(10), portNum VARCHAR2(30),
  faultDesc VARCHAR2(1000), faultLevel VARCHAR2(10), netTypes VARCHAR2(100), urgent VARCHAR2(1), finishDate DATE,
  startTime DATE, dealStaff VARCHAR2(100), dealOrg VARCHAR2(100), replyTime VARCHAR2(100), dutyOrgs VARCHAR2(500),
  performers VARCHAR2(500), attachments VARCHAR2(500), checkItems VARCHAR2(100), PRIMARY KEY(id))
AS SELECT * FROM (VALUES (1, 1, 'JSJ202403010001', '13800000001', 1, 10, 4, '8', '端口不足', '2', 'GSM', 'N',
  DATE '2024-03-10', TIMESTAMP '2024-03-01 09:30:00', 'STAFF|2=张三', 'ORG|10=网络部', NULL, '10', '2', 'plan.doc', 'power'),
  (2, 2, 'JSJ202403020002', '13800000002', 2, 10, 1, '2', '基站退服', '3', 'CDMA', 'Y',
  DATE '2024-03-05', TIMESTAMP '2024-03-02 14:00:00', 'STAFF|1=系统管理员', 'ORG|10=网络部', NULL, '10', '1', NULL, 'fan'));
CREATE SEQUENCE IF NOT EXISTS eoms_form_ins_seq START WITH 3;

CREATE SEQUENCE IF NOT EXISTS eoms_order_code_seq START WITH 1;
