package com.welvitor.common.application;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 按类名载入类，按方法名反射调用其方法，不经过拦截器。
 * <p>Title: AppClass   </p>
 */
public class AppClass implements Serializable {
	private Class clazz = null;

	private Object inst = null;

	/**
	 * The class is looked up through the instance's loader when an instance is given.
	 */
	public void loadFromClass(String className, Object pInst) throws Exception {
		clazz = Class.forName(className, true, pInst == null ? AppClass.class
				.getClassLoader() : pInst.getClass().getClassLoader());
		inst = pInst;
	}

	/**
	 * Calls the first public method with this name whose parameters take the arguments. An
	 * exception thrown by the method is rethrown as it is.
	 * 
	 * @param pInst
	 *            the object called; null calls the one given to loadFromClass
	 */
	public Object executeMethodNoAop(String methodName, Object[] args,
			Object pInst) throws Exception {
		Object target = pInst == null ? inst : pInst;
		Class cls = clazz == null ? target.getClass() : clazz;
		int n = args == null ? 0 : args.length;
		Method[] ms = cls.getMethods();
		for (int i = 0; i < ms.length; i++) {
			Class[] types = ms[i].getParameterTypes();
			boolean fit = ms[i].getName().equals(methodName) && types.length == n;
			for (int j = 0; fit && j < n; j++) {
				fit = args[j] == null || types[j].isPrimitive()
						|| types[j].isInstance(args[j]);
			}
			if (fit) {
				try {
					return ms[i].invoke(target, args);
				} catch (InvocationTargetException e) {
					Throwable t = e.getTargetException();
					if (t instanceof Error) {
						throw (Error) t;
					}
					throw (Exception) t;
				}
			}
		}
		throw new NoSuchMethodException(cls.getName() + "." + methodName);
	}
}
