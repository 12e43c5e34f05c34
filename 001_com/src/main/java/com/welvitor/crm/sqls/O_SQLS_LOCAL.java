package com.welvitor.crm.sqls;

/**
 * Local statements that replace O_SQLS's of the same name; there are none here.
 */
public class O_SQLS_LOCAL extends Sqls {
}
