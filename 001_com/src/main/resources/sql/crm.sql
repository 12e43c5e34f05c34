-- Schema and seed rows of database CRMDB (H2 in Oracle mode), run by the INIT of every new
-- connection: each statement must leave existing tables and rows as they are
-- (CREATE TABLE IF NOT EXISTS ... AS SELECT ..., CREATE SEQUENCE IF NOT EXISTS).

-- Staff: read by the sysLog BO, HandlerHelper's privilege lookup and the staff service.
CREATE TABLE IF NOT EXISTS staff(staff_id NUMBER(10) PRIMARY KEY, staff_name VARCHAR2(50), staff_code VARCHAR2(30),
  staff_sex VARCHAR2(1), staff_desc VARCHAR2(250), create_date DATE, eff_date DATE)
AS SELECT * FROM (VALUES (1, '系统管理员', 'admin', 'M', 'administrator', DATE '2020-01-01', DATE '2020-01-01'),
  (2, '张三', 'zhangsan', 'M', 'operator', DATE '2020-01-01', DATE '2020-01-01'));
