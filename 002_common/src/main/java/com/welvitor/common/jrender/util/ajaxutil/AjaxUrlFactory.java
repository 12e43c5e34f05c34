/*
 * Hands out the encoder used for ajax URLs and holds reflection helpers that test whether a class
 * and given method signatures can be loaded. Class loading tries the thread context loader, then
 * the loader of a class looked up by name and cached in a static field, then the system loader.
 */
package com.welvitor.common.jrender.util.ajaxutil;

import javax.faces.context.FacesContext;

public class AjaxUrlFactory {

	private static final AjaxUrlEncoder DEFAULT_ENCODER = new DefaultAjaxUrlEncoder();

	/**
	 * Holds a method name and its parameter types as class-name strings; isSupported resolves
	 * those names into _params, which getParams then returns.
	 */
	private static class MethodDescription {
		public boolean isSupported() {
			// Rebuilt on each call; an empty-string name resolves to a null entry.
			_params = new Class[_paramClasses.length];
			for (int i = 0; i < _paramClasses.length; i++) {
				try {
					_params[i] = loadClass(_paramClasses[i]);
				} catch (ClassNotFoundException e) {
					// One unloadable parameter class makes the whole signature unsupported.
					return false;
				}
			}
			return true;
		}

		public Class[] getParams() {
			return _params;
		}

		public String getName() {
			return _methodName;
		}

		protected MethodDescription(String methodName, String[] paramClasses) {
			_methodName = methodName;
			_paramClasses = paramClasses;
		}

		private String _methodName;
		private String[] _paramClasses;
		private Class[] _params;
	}

	/**
	 * Passes only if the class loads and every described method resolves through getMethod;
	 * reflective failures are printed and yield false.
	 */
	private static class Check {
		public boolean isSupported() {
			try {
				Class c = loadClass(_className);

				for (int i = 0; i < _methods.length; i++) {
					if (!_methods[i].isSupported())
						return false;

					// isSupported has just filled getParams; a null first entry, from an
					// empty-string name, selects the no-argument overload.
					if (_methods[i].getParams()[0] != null)
						c.getMethod(_methods[i].getName(), _methods[i]
								.getParams());
					else
						c.getMethod(_methods[i].getName(), null);
				}

				return true;
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}

			return false;
		}

		protected Check(String className, MethodDescription[] methods) {
			_className = className;
			_methods = methods;
		}

		private String _className;
		private MethodDescription[] _methods;

	}

	private static Class loadRequestClass(String className) {
		try {
			return loadClass(className);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	protected static Class loadClass(String className)
			throws ClassNotFoundException {
		// An empty name yields null instead of throwing.
		if ("".equalsIgnoreCase(className))
			return null;

		ClassLoader cl = Thread.currentThread().getContextClassLoader();

		if (cl == null) {
			// Resolved on first need and reused afterwards.
			if (ajaxUrlFactoryClass == null)
				ajaxUrlFactoryClass = classForName("com.ibm.faces.jwlajaxencoder.AjaxUrlFactory");
			cl = ajaxUrlFactoryClass.getClassLoader();
		}

		if (cl == null)
			cl = ClassLoader.getSystemClassLoader();

		return cl.loadClass(className);
	}

	/**
	 * The context is not consulted; every caller shares one encoder, which has no fields.
	 */
	public static AjaxUrlEncoder getAjaxUrlEncoder(FacesContext context) {
		return DEFAULT_ENCODER;
	}

	static Class ajaxUrlFactoryClass;

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}
}
