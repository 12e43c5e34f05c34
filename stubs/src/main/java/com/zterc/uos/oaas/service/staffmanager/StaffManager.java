/*
 * Stand-in for the staff/organisation service's staff lookup (com.zterc.uos), which no registry
 * serves: reads the STAFF table of database CRMDB through the thread's ConnectionContext.
 */
package com.zterc.uos.oaas.service.staffmanager;

import com.welvitor.common.dao.ConnectionContext;
import com.welvitor.common.dao.ConnectionContextUtil;
import com.zterc.uos.UOSException;
import com.zterc.uos.oaas.vo.Staff;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class StaffManager {
	/**
	 * Returns the staff with this id, or null when there is none. A context that this call had to
	 * create is closed again before it returns.
	 */
	public Staff findByKey(int staffId) throws UOSException {
		boolean own = !ConnectionContext.checkConnectionContext();
		if (own)
			ConnectionContextUtil.createConnectionContext();
		ConnectionContext context = ConnectionContext.getContext();
		try {
			PreparedStatement ps = context.getConnection("CRMDB").prepareStatement(
					"select staff_id, staff_name from staff where staff_id = ?");
			try {
				ps.setInt(1, staffId);
				ResultSet rs = ps.executeQuery();
				if (!rs.next())
					return null;
				Staff staff = new Staff();
				staff.setStaffId(rs.getInt(1));
				staff.setStaffName(rs.getString(2));
				return staff;
			} finally {
				ps.close();
			}
		} catch (SQLException e) {
			throw new UOSException("staff " + staffId + " cannot be read", e);
		} finally {
			if (own) {
				try {
					try {
						context.allRollback();
					} finally {
						context.allCloseConnection();
					}
				} catch (SQLException e) {
					e.printStackTrace();
				}
				ConnectionContext.setContext(null);
			}
		}
	}
}
