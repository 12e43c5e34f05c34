/*
 * Checks how CrmParamsHelper turns crmparams.properties values into ints and when it falls back to
 * defaults. Each params call writes the file into a temporary WEB-INF folder and reloads
 * CrmParamsConfig from it, so later reads see the new text.
 */
package com.drarazo.ibss.framework;

import static org.junit.Assert.*;

import com.welvitor.common.util.CrmParamsConfig;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CrmParamsHelperTest {
	@Rule
	public TemporaryFolder webInf = new TemporaryFolder();

	private void params(String text) throws Exception {
		Files.writeString(new File(webInf.getRoot(), "crmparams.properties").toPath(), text);
		CrmParamsConfig.getInstance().initParams(webInf.getRoot().getPath());
	}

	@Test
	public void numbersAreReadAndEmptyOrBadValuesGiveTheDefaults() throws Exception {
		try {
			// CACHE_B is empty, CACHE_C is not a number and CACHE_D is missing; all three are
			// expected to give the default of 1000.
			params("DB_GET_LIST_MAX_NUM=500\nCACHE_A=30\nCACHE_B=\nCACHE_C=many\n");
			assertEquals(500, CrmParamsHelper.getDB_GET_LIST_MAX_NUM());
			assertEquals(30, CrmParamsHelper.getSpecDataCacheMaxNum("CACHE_A"));
			assertEquals(1000, CrmParamsHelper.getSpecDataCacheMaxNum("CACHE_B"));
			assertEquals(1000, CrmParamsHelper.getSpecDataCacheMaxNum("CACHE_C"));
			assertEquals(1000, CrmParamsHelper.getSpecDataCacheMaxNum("CACHE_D"));
			// A non-numeric list maximum, and on the next load an empty one, are both expected to
			// give 2000.
			params("DB_GET_LIST_MAX_NUM=lots\n");
			assertEquals(2000, CrmParamsHelper.getDB_GET_LIST_MAX_NUM());
			params("DB_GET_LIST_MAX_NUM=\n");
			assertEquals(2000, CrmParamsHelper.getDB_GET_LIST_MAX_NUM());
		} finally {
			// Reloading with a null path drops the temporary values, so tests that run later do
			// not read them.
			CrmParamsConfig.getInstance().initParams(null);
		}
	}
}
