/*
 * Wraps a service object in an AppProxy and registers the interceptors named in that object's
 * catalog for a service name. Both builders store the catalog list, create a fresh proxy and then
 * call processList. processList has to run after the proxy exists, since it registers on it.
 * Within one build, each interceptor class is instantiated once, and new instances are collected
 * in instList for getExeInsts.
 */
package com.welvitor.common.application;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 拦截器定义
 * <p>
 * Title: AppCodeServer
 * </p>
 */
public class AppCodeServer implements AppCodeServerInterface,
		Serializable {
	private String serviceName = "";

	private ArrayList codeList = null;// cache

	private ArrayList instList = null;// 缓存

	private AppProxy apx = null;

	public AppProxy getAppProxy() {
		return apx;
	}

	public Object execute() {
		return null;
	}

	public ArrayList getExeInsts() {
		return instList;
	}

	/**
	 * 按调用目录为代理注册拦截点，三元素为前置拦截，四元素为拦截的拦截。
	 */
	private void processList() throws Exception {
		// A null catalog leaves the proxy with no interceptors, and entries of any length other
		// than 3 or 4 are skipped.
		if (codeList != null) {
			if (instList == null) {
				instList = new ArrayList();
			}
			apx.setIsUseArrayListMethodParam(true);
			HashMap classInstCache = new HashMap();
			for (int i = 0; i < codeList.size(); i++) {// 对每个拦截点进行拦截
				String[] codeVo = (String[]) codeList.get(i);
				Object instInterc = null;
				if (codeVo.length == 3) {
					String className = codeVo[1];// classCode
					// Entries naming the same class share one instance, so the example's five
					// entries use a single object made by the no-argument constructor.
					if (classInstCache.containsKey(className)) {
						instInterc = classInstCache.get(className);
					} else {
						Class clazzInterc = Class.forName(className);
						instInterc = clazzInterc.newInstance();
						classInstCache.put(className, instInterc);
						instList.add(instInterc);
					}
					apx.addBfInterc(codeVo[0], codeVo[1], codeVo[2], instInterc);
				} else if (codeVo.length == 4) {
					String className = codeVo[2];// mbi
					if (classInstCache.containsKey(className)) {
						instInterc = classInstCache.get(className);
					} else {
						Class clazzInterc = Class.forName(className);
						instInterc = clazzInterc.newInstance();
						classInstCache.put(className, instInterc);
						instList.add(instInterc);
					}
					apx.addBfIInterc(codeVo[0], codeVo[1], codeVo[2],
							codeVo[3], instInterc);
				}
			}
		}
	}

	/**
	 * 
	 * <p>
	 * 这里不再使用接口，也不必每次执行的时候都转换成目标的接口。
	 * </p>
	 * <p>
	 * A new instance of the object that is needed
	 * </p>
	 * 
	 * @param pInst
	 *            服务对象
	 * @param pServiceName
	 *            服务
	 */
	public AppProxy getProxyServerNoInterface(Object pInst, String pServiceName)
			throws Exception {
		serviceName = pServiceName;
		AppClass aps = new AppClass();
		aps.loadFromClass(pInst.getClass().getName(), pInst);
		// Calls getCodeCatalog by reflection, so the service object needs no interface, but the
		// result must be an ArrayList of String arrays.
		codeList = (ArrayList) aps.executeMethodNoAop("getCodeCatalog",
				new Object[] { serviceName }, pInst);

		apx = new AppProxy();
		AppProxy acf = (AppProxy) apx.getProxyObject(pInst, null);

		processList();
		return acf;
	}

	/**
	 * 
	 * <p>这里使用接口，但是实际未被转换的对象却是没有接口的。这里接口只是占了个路子。</p>
	 * A new instance of the object that is needed
	 * 
	 * @param pInst
	 *            服务对象
	 * @param pServiceName
	 *            服务名称
	 */
	public AppCodeInterface getProxyServer(AppCodeInterface pInst,
			String pServiceName) throws Exception {
		serviceName = pServiceName;
		codeList = (ArrayList) pInst.getCodeCatalog(serviceName);

		apx = new AppProxy();
		AppCodeInterface _acf = (AppCodeInterface) apx.getProxyObject(pInst);

		processList();
		return _acf;
	}

}
