package com.welvitor.crm.sqls;

/**
 * Local statements that replace U_SQLS's of the same name; there are none here.
 */
public class U_SQLS_LOCAL extends Sqls {
}
