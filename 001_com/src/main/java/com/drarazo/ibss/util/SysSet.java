package com.drarazo.ibss.util;

import javax.naming.InitialContext;
import javax.transaction.UserTransaction;

/**
 * The transaction mode of the services. A service whose env_id is "XA" runs in a JTA transaction
 * (the UserTransaction of the container, java:comp/UserTransaction); every other service commits
 * or rolls back its connection context. No JTA transaction manager is configured here, and no
 * service is defined with env_id "XA".
 */
public class SysSet {
	/**
	 * Nothing to set up: the parameters are loaded by CrmParamsConfig, and the mode of a service is
	 * read from its env_id when it is called.
	 */
	public static void initSystem(int type) {
	}

	public static boolean isXAType(String envId) {
		return "XA".equals(envId);
	}

	public static UserTransaction getUserTransaction() throws Exception {
		return (UserTransaction) new InitialContext().lookup("java:comp/UserTransaction");
	}

	public static void tpBegin(UserTransaction usTran) throws Exception {
		usTran.begin();
	}

	public static void tpCommit(UserTransaction usTran) throws Exception {
		usTran.commit();
	}

	public static void tpRollback(UserTransaction usTran) throws Exception {
		usTran.rollback();
	}
}
