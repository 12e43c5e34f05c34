package com.welvitor.common.application;

import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 拦截代理：目标方法执行前，按登记顺序执行该方法的前置拦截器。每个拦截器类在下一层有自己的代理，
 * 所以拦截器本身也可以被拦截（拦截的拦截），它的拦截器先于它执行。
 * <p>
 * Title: AppProxy
 * </p>
 */
public class AppProxy implements InvocationHandler, Serializable {
	private Object target = null;

	private boolean isUseArrayListMethodParam = false;

	/**
	 * Intercepted method name to an ArrayList of String[]{interceptor class, interceptor method},
	 * in the order they were added.
	 */
	private LinkedHashMap intercIdMap = new LinkedHashMap();

	/**
	 * Interceptor class name to the AppProxy of the next level, over that class's instance. A
	 * nesting path such as "A/B/" goes down these maps one class at a time.
	 */
	private HashMap intercMapCls = new HashMap();

	/**
	 * Interceptor class name to its instance.
	 */
	private HashMap intercMapInst = new HashMap();

	public LinkedHashMap getIntercIdMap() {
		return intercIdMap;
	}

	public HashMap getIntercMapCls() {
		return intercMapCls;
	}

	public HashMap getIntercMapInst() {
		return intercMapInst;
	}

	/**
	 * When true, interceptors get the call's arguments as an ArrayList; otherwise they get null.
	 */
	public void setIsUseArrayListMethodParam(boolean pIsUse) {
		isUseArrayListMethodParam = pIsUse;
	}

	/**
	 * A java.lang.reflect.Proxy over the target's interfaces.
	 */
	public Object getProxyObject(Object pTarget) {
		return getProxyObject(pTarget, pTarget.getClass().getInterfaces());
	}

	/**
	 * With null interfaces no Proxy is made: this AppProxy is returned, and its
	 * invoke(String, Object[]) calls the target by method name.
	 */
	public Object getProxyObject(Object pTarget, Class[] interfaces) {
		target = pTarget;
		if (interfaces == null) {
			return this;
		}
		return Proxy.newProxyInstance(pTarget.getClass().getClassLoader(),
				interfaces, this);
	}

	/**
	 * Runs intercMethod of inst before methodName. One instance serves per class and level.
	 */
	public void addBfInterc(String methodName, String className,
			String intercMethod, Object inst) {
		ArrayList ids = (ArrayList) intercIdMap.get(methodName);
		if (ids == null) {
			ids = new ArrayList();
			intercIdMap.put(methodName, ids);
		}
		ids.add(new String[] { className, intercMethod });
		if (!intercMapCls.containsKey(className)) {
			AppProxy curr = new AppProxy();
			curr.getProxyObject(inst, null);
			intercMapCls.put(className, curr);
			intercMapInst.put(className, inst);
		}
	}

	/**
	 * Intercepts an interceptor: classPath names the interceptor's level, one "class/" per level
	 * from this proxy, and methodName is its interceptor method.
	 */
	public void addBfIInterc(String classPath, String methodName,
			String className, String intercMethod, Object inst) {
		AppProxy apx = this;
		String[] path = classPath.split("/");
		for (int i = 0; i < path.length; i++) {
			if (path[i].length() > 0) {
				apx = (AppProxy) apx.intercMapCls.get(path[i]);
				if (apx == null) {
					throw new IllegalArgumentException("no interceptor at "
							+ classPath);
				}
			}
		}
		apx.addBfInterc(methodName, className, intercMethod, inst);
	}

	public Object invoke(Object proxy, Method method, Object[] args)
			throws Throwable {
		before(method.getName(), params(args));
		try {
			return method.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getTargetException();
		}
	}

	public Object invoke(String methodName, Object[] args) throws Throwable {
		before(methodName, params(args));
		return new AppClass().executeMethodNoAop(methodName, args, target);
	}

	private ArrayList params(Object[] args) {
		if (!isUseArrayListMethodParam) {
			return null;
		}
		return args == null ? new ArrayList() : new ArrayList(Arrays.asList(args));
	}

	/**
	 * Each interceptor is called as m(this, its own proxy, params), after its own interceptors.
	 */
	private void before(String methodName, ArrayList params) throws Exception {
		ArrayList ids = (ArrayList) intercIdMap.get(methodName);
		for (int i = 0; ids != null && i < ids.size(); i++) {
			String[] id = (String[]) ids.get(i);
			AppProxy curr = (AppProxy) intercMapCls.get(id[0]);
			curr.before(id[1], params);
			new AppClass().executeMethodNoAop(id[1], new Object[] { this, curr,
					params }, intercMapInst.get(id[0]));
		}
	}
}
