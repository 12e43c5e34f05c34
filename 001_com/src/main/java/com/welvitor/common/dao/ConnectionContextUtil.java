/*
 * Creates a fresh ConnectionContext backed by an empty HashMap and installs it through
 * ConnectionContext.setContext.
 */
package com.welvitor.common.dao;

import java.util.HashMap;

public class ConnectionContextUtil {
	public static void createConnectionContext() {
		ConnectionContext c = new ConnectionContext(new HashMap());
		ConnectionContext.setContext(c);
	}
}
