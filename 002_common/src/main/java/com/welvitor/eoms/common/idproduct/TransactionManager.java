package com.welvitor.eoms.common.idproduct;

import com.welvitor.common.dao.ConnectionContext;
import com.welvitor.common.dao.ConnectionContextUtil;
import com.welvitor.eoms.exception.DataAccessException;

import java.sql.SQLException;

/**
 * The transaction of the current thread: its ConnectionContext, from beginTransaction until
 * commitTransaction or rollbackTransaction, which close its connections and drop it.
 */
public class TransactionManager {
	private static final TransactionManager instance = new TransactionManager();

	public static TransactionManager getInstance() {
		return instance;
	}

	/** Joins the thread's context where there is one, else starts one. */
	public void beginTransaction() {
		if (!ConnectionContext.checkConnectionContext())
			ConnectionContextUtil.createConnectionContext();
	}

	public void commitTransaction() throws DataAccessException {
		end(true);
	}

	public void rollbackTransaction() throws DataAccessException {
		end(false);
	}

	private void end(boolean commit) throws DataAccessException {
		ConnectionContext context = ConnectionContext.getContext();
		if (context == null)
			return;
		try {
			if (commit)
				context.allCommit();
			else
				context.allRollback();
		} catch (SQLException e) {
			throw new DataAccessException(e.getMessage(), e);
		} finally {
			try {
				context.allCloseConnection();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			ConnectionContext.setContext(null);
		}
	}
}
