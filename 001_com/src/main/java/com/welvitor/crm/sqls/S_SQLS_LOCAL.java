package com.welvitor.crm.sqls;

/**
 * Local statements that replace S_SQLS's of the same name; there are none here.
 */
public class S_SQLS_LOCAL extends Sqls {
}
