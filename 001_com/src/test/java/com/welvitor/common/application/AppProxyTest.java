/*
 * Tests AppCodeServer proxies and AppInterc, which run a chain of interceptor methods before the
 * target call. The interceptors print their names, so each test captures System.out and compares
 * the printed lines with CHAIN. Further tests check that an unknown service name registers no
 * interceptors. They also check that an interceptor's exception stops the call before the target
 * runs.
 */
package com.welvitor.common.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class AppProxyTest {
	/**
	 * The expected printed lines, one per interceptor, in the order they must run.
	 */
	private static final List<String> CHAIN = Arrays.asList("bfprint2", "aaaafprint2", "aaafprint2", "aafprint2", "afInterc2");
	private static final String X = "com.welvitor.common.application.AppCodeExample";

	interface Call {
		void run() throws Throwable;
	}

	/**
	 * Replaces System.out with an in-memory stream for the call and restores it in finally, even
	 * if the call throws. The output is trimmed and split on any line break (\R). Empty output
	 * gives an empty list, because splitting "" would give one empty string.
	 */
	private static List<String> printed(Call call) throws Throwable {
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			call.run();
		} finally {
			System.setOut(old);
		}
		String s = buf.toString().trim();
		return s.isEmpty() ? new ArrayList<String>() : Arrays.asList(s.split("\\R"));
	}

	@Test
	public void bothProxyFormsRunTheCatalogueChainBeforeTheCall() throws Throwable {
		// The interface-free proxy takes the method name plus an argument array; the interface
		// proxy at the next call takes only the arguments. Both must print the same chain.
		assertEquals(CHAIN, printed(() -> new AppCodeServer().getProxyServerNoInterface(new AppCodeExample(), "serviceName")
				.invoke("invoke", new Object[] { new Object[] { "test" } })));
		assertEquals(CHAIN, printed(() -> new AppCodeServer().getProxyServer(new AppCodeExample(), "serviceName")
				.invoke(new Object[] { "test" })));
	}

	@Test
	public void appIntercExecutesItsCodeListAndSoDoesItsClone() throws Throwable {
		// Each entry names a class and method; longer entries also carry a slash-joined class
		// path. Run together, the five entries must print exactly CHAIN.
		ArrayList codeList = new ArrayList();
		codeList.add(new String[] { X, "bfprint2" });
		codeList.add(new String[] { X, "afprint2" });
		codeList.add(new String[] { X + "/", "afprint2", X, "aafprint2" });
		codeList.add(new String[] { X + "/" + X + "/", "aafprint2", X, "aaafprint2" });
		codeList.add(new String[] { X + "/" + X + "/" + X + "/", "aaafprint2", X, "aaaafprint2" });
		AppInterc apt = new AppInterc(codeList);
		assertEquals(CHAIN, printed(() -> apt.execute(new Object[1])));
		// A copy made by cloneMySelf must print the same chain, so the copy still holds the code
		// list.
		assertEquals(CHAIN, printed(() -> ((AppInterc) apt.cloneMySelf()).execute(new Object[1])));
	}

	@Test
	public void unknownServiceRegistersNoInterceptors() throws Throwable {
		AppCodeServer ai = new AppCodeServer();
		assertEquals(new ArrayList<String>(), printed(() -> ai.getProxyServerNoInterface(new AppCodeExample(), "nope")
				.invoke("invoke", new Object[] { new Object[0] })));
		// After a call under an unknown service name, the proxy's interceptor map is empty.
		assertEquals(0, ai.getAppProxy().getIntercIdMap().size());
	}

	/**
	 * Serves as both target and catalogue: its catalogue attaches its own fail method to "invoke",
	 * and fail throws STOP.
	 */
	public static class Failing implements AppCodeInterface {
		/**
		 * One shared instance lets assertSame check that the caller gets this exact exception
		 * object, not a wrapper.
		 */
		static final Exception STOP = new Exception("stop");
		boolean called;

		public Object getCodeCatalog(String serviceName) {
			return new ArrayList(Arrays.asList(new Object[] { new String[] { "invoke", Failing.class.getName(), "fail" } }));
		}

		public void fail(AppProxy parentApx, AppProxy currApx, ArrayList params) throws Exception {
			throw STOP;
		}

		public Object invoke(Object[] methodParam) {
			called = true;
			return null;
		}
	}

	@Test
	public void throwingInterceptorStopsTheCallWithItsException() throws Throwable {
		Failing target = new Failing();
		try {
			new AppCodeServer().getProxyServerNoInterface(target, "any").invoke("invoke", new Object[] { null });
			fail();
		} catch (Exception e) {
			assertSame(Failing.STOP, e);
		}
		// called stays false, which proves invoke never ran after the interceptor threw.
		assertFalse(target.called);
	}
}
