package com.welvitor.eoms.common.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one instance of each DAO implementation, loaded by class name.
 */
public class BaseDAOFactory {
	private static final Map daos = new HashMap();

	public static synchronized Object getImplDAO(String className) {
		Object dao = daos.get(className);
		if (dao == null) {
			try {
				dao = Class.forName(className).getDeclaredConstructor().newInstance();
			} catch (Exception e) {
				throw new IllegalStateException("DAO " + className + " cannot be created", e);
			}
			daos.put(className, dao);
		}
		return dao;
	}
}
