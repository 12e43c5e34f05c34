/*
 * Checks that CrmParamsConfig.initParams reads crmparams.properties from the given WEB-INF path
 * and sets GlobalNames.CONFIG_LOADED. With a null path it reads the classpath copy, which is
 * expected to give ORACLE for DATABASE_TYPE.
 */
package com.welvitor.common.util;

import static org.junit.Assert.*;

import com.drarazo.ibss.util.GlobalNames;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CrmParamsConfigTest {
	@Rule
	public TemporaryFolder webInf = new TemporaryFolder();

	@Test
	public void paramsAreReadFromWebInfWhenItIsSetElseFromTheClasspath() throws Exception {
		Files.writeString(new File(webInf.getRoot(), "crmparams.properties").toPath(), "DATABASE_TYPE=INFORMIX\n");
		CrmParamsConfig config = CrmParamsConfig.getInstance();
		try {
			CrmConstants.WEB_INF_PATH = webInf.getRoot().getPath();
			// The flag is cleared first so the assertion proves that this initParams call set it.
			GlobalNames.CONFIG_LOADED = false;
			config.initParams(CrmConstants.WEB_INF_PATH);
			assertTrue(GlobalNames.CONFIG_LOADED);
			assertEquals("INFORMIX", config.getParamValue("DATABASE_TYPE"));
		} finally {
			// Restores the static path and reloads, so tests that run later see the classpath
			// parameters again.
			CrmConstants.WEB_INF_PATH = null;
			config.initParams(CrmConstants.WEB_INF_PATH);
		}
		assertEquals("ORACLE", config.getParamValue("DATABASE_TYPE"));
	}
}
