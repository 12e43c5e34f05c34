package com.welvitor.crm.business.common.utils;

import com.drarazo.ibss.framework.FrameException;
import com.welvitor.common.dao.DAOSystemException;
import com.welvitor.crm.business.common.query.SqlMapExe;

/**
 * Key values from database sequences. A table's key takes its values from the sequence
 * SEQ_<table>, the naming of the sequences the SQL catalogue uses (SEq_staff_log_sms).
 */
public class SeqUtil {
	private static SeqUtil inst = new SeqUtil();

	public static SeqUtil getInst() {
		return inst;
	}

	/**
	 * The next value of the table's key field; FrameException when the sequence cannot be read.
	 */
	public String getNext(String table, String field) throws FrameException {
		try {
			return SqlMapExe.getInstance().querySingleValue("select SEQ_" + table + ".nextval from dual");
		} catch (DAOSystemException e) {
			throw new FrameException("no sequence for " + table + "." + field, e);
		}
	}
}
