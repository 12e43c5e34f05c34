package com.welvitor.common.util;

public class CrmConstants {
	/**
	 * The WEB-INF folder of the application. While it is null, the parameters are read from the
	 * classpath.
	 */
	public static String WEB_INF_PATH = null;
}
