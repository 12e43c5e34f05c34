package com.welvitor.crm.sqls;

/**
 * Local statements that replace F_SQLS's of the same name; there are none here.
 */
public class F_SQLS_LOCAL extends Sqls {
}
