package com.welvitor.common.application;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 按调用目录为自身建立拦截代理，两元素的目录项补上 "invoke" 作为服务名。
 * <p>
 * Title: AppInterc
 * </p>
 */
public class AppInterc implements AppCodeInterface, Serializable, Cloneable {

	/**
	 * Each cloneMySelf call builds a new AppCodeServer, so the comparison below always prints
	 * "notequals".
	 */
	public static void main(String[] args) {
		ArrayList codeList = new ArrayList();
		codeList.add(new String[] { "com.welvitor.common.application.AppCodeExample", "bfprint2" });
		codeList.add(new String[] { "com.welvitor.common.application.AppCodeExample", "afprint2" });
		codeList.add(new String[] { "com.welvitor.common.application.AppCodeExample/", "afprint2", "com.welvitor.common.application.AppCodeExample", "aafprint2" });
		codeList.add(new String[] { "com.welvitor.common.application.AppCodeExample/com.welvitor.common.application.AppCodeExample/", "aafprint2", "com.welvitor.common.application.AppCodeExample", "aaafprint2" });
		codeList.add(new String[] { "com.welvitor.common.application.AppCodeExample/com.welvitor.common.application.AppCodeExample/com.welvitor.common.application.AppCodeExample/", "aaafprint2", "com.welvitor.common.application.AppCodeExample", "aaaafprint2" });
		AppInterc apt = new AppInterc(codeList);
		try {
			AppInterc _apt1 = (AppInterc) apt.cloneMySelf();
			_apt1.oldCodeList.clear();
			_apt1._codeList.clear();
			LinkedHashMap c = _apt1.ai.getAppProxy().getIntercIdMap();
			c.clear();
			c = null;
			HashMap d = _apt1.ai.getAppProxy().getIntercMapCls();
			d.clear();
			d = null;
			d = _apt1.ai.getAppProxy().getIntercMapInst();
			d.clear();
			d = null;
			System.out.println("------------");
			AppInterc _apt2 = (AppInterc) apt.cloneMySelf();
			_apt2.execute(new Object[1]);
			if (_apt1.ai == _apt2.ai) {
				System.out.println("equals");
			} else {
				System.out.println("notequals");
			}
		} catch (Throwable e1) {
			e1.printStackTrace();
		}
		// cloneMySelf only calls the constructor, so both timing loops do the same work.
		long start = System.currentTimeMillis();
		for (int i = 0; i < 10000; i++) {
			new AppInterc(codeList);
		}
		long end = System.currentTimeMillis();
		System.out.println("性能测试耗时1:" + (end - start));
		start = System.currentTimeMillis();
		try {
			for (int i = 0; i < 10000; i++) {
				AppInterc interc = (AppInterc) apt.cloneMySelf();
			}
		} catch (Throwable e1) {
			e1.printStackTrace();
		}
		end = System.currentTimeMillis();
		System.out.println("性能测试耗时2:" + (end - start));
	}

	private HashMap code = null;

	/**
	 * Holds the normalized entries, each with three or four elements.
	 */
	private ArrayList _codeList = new ArrayList();

	private String objBak = "";

	/**
	 * A copy of the caller's list; cloneMySelf rebuilds from it.
	 */
	private ArrayList oldCodeList = new ArrayList();

	private AppCodeServer ai = null;

	private AppCodeInterface server = null;

	private void loadCode(String serviceName) {
		code = new HashMap();
		code.put(serviceName, _codeList);
	}

	/**
	 * 
	 * @param codeList
	 *            includes the codeList array data what can operates the object.
	 */
	public AppInterc(ArrayList codeList) {
		if (codeList != null && !codeList.isEmpty()) {
			ArrayList newCodeList = new ArrayList();
			for (int i = 0; i < codeList.size(); i++) {
				String[] __code = (String[]) codeList.get(i);
				// A two-element entry gains "invoke" in front. For example, {"X","bfprint2"}
				// becomes {"invoke","X","bfprint2"}. Four-element entries are kept as the same
				// array, and entries of any other length, including three, are dropped.
				if (__code.length == 2) {
					String[] _code = new String[__code.length + 1];
					_code[0] = "invoke";
					for (int j = 0; j < __code.length; j++) {
						_code[j + 1] = __code[j];
					}
					newCodeList.add(_code);
				} else if (__code.length == 4) {
					newCodeList.add(__code);
				}
			}
			_codeList.addAll(newCodeList);
			oldCodeList = new ArrayList(codeList);
		}
		ai = new AppCodeServer();
		String serviceName = "serviceName";
		// The catalog must be filled before getProxyServer runs, because that call reads it back
		// through getCodeCatalog on this object.
		loadCode(serviceName);
		try {
			// If this fails, construction fails with the original cause.
			server = ai.getProxyServer(this, serviceName);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Object getCodeCatalog(String serviceName) {
		return code.get(serviceName);
	}

	/**
	 * The array is passed through as the proxy's argument list.
	 */
	public void execute(Object[] methodParam) throws Throwable {
		server.invoke(methodParam);
	}

	/**
	 * 
	 * @param methodParam
	 *            methodName is the first string param
	 * @return Object
	 */
	public Object invoke(Object[] methodParam) {
		return null;
	}

	/**
	 * 
	 * @return 返回拦截器实例
	 */
	public ArrayList getExeInsts() {
		if (ai == null) {
			return null;
		} else {
			return ai.getExeInsts();
		}
	}

	/**
	 * 
	 * <p>
	 * Description:here does not using the java.lang.Cloneable,if you want
	 * change the new instance ,you call the new AppInterc(codeList) ,but if
	 * just get the instance from cache,you could use the cloneMySelf.
	 * </p>
	 */
	public Object cloneMySelf() {
		// Each call returns a new instance with its own server, proxy and copy of the list.
		return new AppInterc(this.oldCodeList);
	}

}
