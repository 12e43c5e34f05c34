package com.welvitor.common.jrender.util;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.faces.context.FacesContext;

public class ResourceHandler
{
	public static final String		PROPERTIES_FILE				= "runtimeccb";
	private static ResourceBundle	fgResourceBundle			= null;

	/**
	 * Uses the current view's locale, or the JVM default locale when no FacesContext is available.
	 */
	public static ResourceBundle getBundle(FacesContext context)
	{
		if (context == null)
		{
			context = FacesContext.getCurrentInstance();
		}

		if (context != null)
		{
			return ResourceBundle.getBundle(PROPERTIES_FILE, context.getViewRoot().getLocale());
		}
		else
		{
			return ResourceBundle.getBundle(PROPERTIES_FILE);
		}
	}

	public static ResourceBundle getResourceBundle()
	{
		ResourceBundle ret = null;
		try
		{
			ret = ResourceBundle.getBundle("com/ibm/odcb/odcb_messages");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Get a localized PropertyResourceBundle String
	 */
	public static String getServerString(String key)
	{
		try
		{
			// Always uses the default-locale bundle. A missing key throws
			// MissingResourceException, which yields "!key!".
			return ResourceBundle.getBundle(PROPERTIES_FILE).getString(key);
		}
		catch (RuntimeException x)
		{
			x.printStackTrace();
		}
		return new StringBuffer("!").append(key).append("!").toString();
	}

	/**
	 * Gets a string from the resource bundle.
	 */
	public static String getString(ResourceBundle bundle, String key)
	{
		try
		{
			if (bundle == null) {
				bundle = getBundle(null);
			}
			return bundle.getString(key);
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
		}
		return new StringBuffer("!").append(key).append("!").toString();
	}

	/**
	 * Gets a string from the resource bundle and binds it with the given arguments. If the key is
	 * not found, return the key enclosed in '!'.
	 */
	public static String getString(ResourceBundle bundle, String key, Object[] args)
	{
		try
		{
			// If formatting throws, the unformatted string is returned instead.
			return MessageFormat.format(getString(bundle, key), args);
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
			return getString(bundle, key);
		}
	}

	/**
	 * Gets a string from the resource bundle. If the key is not found, return the key enclosed in '!'.
	 */
	public static String getString(String key)
	{
		String ret = null;
		try
		{
			// Loaded lazily. If loading fails, the bundle stays null, the lookup throws, "!key!"
			// is returned, and loading is retried on the next call.
			if (fgResourceBundle == null)
			{
				fgResourceBundle = getResourceBundle();
			}
			ret = fgResourceBundle.getString(key);
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
			ret = new StringBuffer("!").append(key).append("!").toString();
			;
		}
		return ret;
	}

	/**
	 * Gets a string from the resource bundle and binds it with the given arguments. If the key is
	 * not found, return the key enclosed in '!'.
	 */
	public static String getString(String key, Object[] args)
	{
		try
		{
			return MessageFormat.format(getString(key), args);
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
			return getString(key);
		}
	}

	public static String buildLocalizedLibName(ResourceBundle bundle, String libName)
	{
		if (bundle == null) {
			bundle = getBundle(null);
		}
		if (bundle == null) {
			return libName;
		}
		String suffix = getString(bundle, "Locale.suffix");

		// A blank suffix or the "!Locale.suffix!" placeholder leaves the name unchanged.
		if ((suffix == null) || (suffix.trim().length() == 0) || suffix.equals("!Locale.suffix!")) {
			return libName;
		}

		// The suffix goes before the last ".js", so "util.js" with suffix "zh" becomes
		// "util_zh.js".
		int index = libName.lastIndexOf(".js");
		return new StringBuffer(String.valueOf(libName.substring(0, index))).append("_")
				.append(suffix).append(".js").toString();
	}

}
