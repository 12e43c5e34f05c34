package com.welvitor.eoms.common.helper;

import com.welvitor.eoms.common.dao.BaseDAO;
import com.welvitor.eoms.exception.DataAccessException;

/**
 * Hands out order codes.
 */
public class CodeHelper extends BaseDAO {
	/** The next order code of the given name: the name, today's date and a running number. */
	public String getorderCodeByJSJ(String name) throws DataAccessException {
		return (String) queryOne("select cast(? as varchar2(30)) || to_char(sysdate, 'yyyymmdd')"
				+ " || lpad(eoms_order_code_seq.nextval, greatest(4, length(eoms_order_code_seq.nextval)), '0')"
				+ " \"code\" from dual", new Object[] { name },
				"order code").get("code");
	}
}
