package com.welvitor.common.util;

import com.drarazo.ibss.util.GlobalNames;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The CRM parameters (DATABASE_TYPE, the <db>_* connection and pool settings, ...), read from
 * crmparams.properties.
 */
public class CrmParamsConfig {
	private static final String PARAMS_FILE = "crmparams.properties";
	private static CrmParamsConfig instance = null;
	private Properties params = new Properties();

	/**
	 * Loads the parameters on first use, since static initialisers read them before any
	 * explicit initParams call.
	 */
	public static synchronized CrmParamsConfig getInstance() {
		if (instance == null) {
			instance = new CrmParamsConfig();
			instance.initParams(CrmConstants.WEB_INF_PATH);
		}
		return instance;
	}

	/**
	 * Reads crmparams.properties from the folder path, or from the classpath when path is null.
	 */
	public void initParams(String path) {
		Properties loaded = new Properties();
		try (InputStream in = path == null ? CrmParamsConfig.class.getResourceAsStream("/" + PARAMS_FILE)
				: new FileInputStream(new File(path, PARAMS_FILE))) {
			if (in == null) {
				throw new IOException(PARAMS_FILE + " is not on the classpath");
			}
			loaded.load(in);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		params = loaded;
		GlobalNames.CONFIG_LOADED = true;
	}

	public String getParamValue(String name) {
		return params.getProperty(name);
	}
}
