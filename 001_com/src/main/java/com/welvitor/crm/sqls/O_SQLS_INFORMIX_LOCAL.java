package com.welvitor.crm.sqls;

/**
 * Local statements that replace O_SQLS_INFORMIX's of the same name; there are none here.
 */
public class O_SQLS_INFORMIX_LOCAL extends Sqls {
}
