/*
 * Maps a script file name and locale to the name of a localized file such as "msgs_zh.js", and
 * caches the answer per file name and locale. getFile does the cache lookup under a lock on _Map.
 * It calls Resolve only on a miss, and Resolve checks candidate paths on the classpath through
 * getResourceAsStream.
 */
package com.welvitor.common.jrender.util;

import com.welvitor.common.faces.helper.Config;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class NLResourceManager
{
	    /**
	     * Cache from "fileName%locale" to the resolved file name; every access is made while
	     * holding its own lock.
	     */
	    protected static HashMap _Map = new HashMap(7);
	    /**
	     * Read from Config once, when the class loads.
	     */
	    private static String PATH_PREFIX = Config
				.getString(Config.PROP_PATH_PREFIX);
	    /**
	     * A null context skips the cache and gives fileName + "_en.js". Otherwise the map is
	     * checked again inside the second lock, so two threads that miss together resolve the key
	     * only once. If Resolve throws, the trace is printed, null is returned and nothing is
	     * cached, so the next call tries again.
	     */
	    public static String getFile(String context, String fileName, String path,
	                                 String locale)
	            throws Exception
	            {
	        if (context == null)
	        {
	            return new StringBuffer(String.valueOf(fileName)).append('_')
	                    .append("en.js").toString();
	        }
	        else
	        {
	            String key = new StringBuffer(String.valueOf(fileName)).append('%')
	                    .append(locale).toString();
	            String result;
	            synchronized (_Map)
	            {
	                result = (String) _Map.get(key);
	            }
	            if (result == null)
	                synchronized (_Map)
	                {
	                    result = (String) _Map.get(key);
	                    if (result == null)
	                        try
	                        {
	                            result = Resolve(context, fileName, path, locale);
	                            _Map.put(key, result);
	                        } catch (Exception e)
	                        {
	            	             e.printStackTrace();
	                        }
	                }
	            return result;
	        }
	    }
	
	
	    protected static String Resolve(String context, String fileName,
	            String path, String locale)
	            throws Exception
            {
	        String localeString = locale;
	        String result = null;
			// A leading '.' is removed from the static prefix itself, so later calls see the
			// stripped value. Prefix ".web" with path "/js/m" gives "web/js/m".
			if(PATH_PREFIX!=null && !PATH_PREFIX.equals("")) {
				if(PATH_PREFIX.startsWith(".")) {
					PATH_PREFIX = PATH_PREFIX.substring(1);
				}
				if(path.startsWith("/")) {
					path = new StringBuffer(String.valueOf(PATH_PREFIX)).append(path).toString();
				}
				else {
					path = new StringBuffer(String.valueOf(PATH_PREFIX)).
					append("/").
					append(path).
					toString();
				}
			}
	        String localizedResult = new StringBuffer(String.valueOf(fileName))
	                .append('_').append(localeString).append(".js")
	                .toString();
	        result = new StringBuffer(String.valueOf(path)).append('_')
	                .append(localeString).append(".js").toString();
	        // A locale that is null or not five characters long is tried directly as
	        // path_locale.js. An IOException for a missing file is not caught here and leaves
	        // Resolve.
	        if (localeString == null || localeString.length() != 5)
	        { //Locales other than the 5 character form (e.g. zh_HK) are looked up directly
	        	try {
	        		getResourceAsStream(result);
	        		return localizedResult;
	        	}
	        	catch (RuntimeException rt) { 
	        		rt.printStackTrace(); //Searching through the classpath can get very exception heavy.  This is to catch those
	        	}
	        }
	        // Any five-character locale, such as "zh_CN", reaches this point and returns fileName
	        // + "_zh.js" without a classpath check.
	        localeString = localeString.substring(0, 2);
	        if (localeString != null && localeString.length() == 2)
	        { //Fall back to the zh file
	        	localeString = null;
	        	if (localeString != null && localeString.length() != 0)
	        	{
	        		localizedResult = new StringBuffer(String.valueOf(fileName))
	        				.append(".js").toString();
	        		result = new StringBuffer(String.valueOf(path)).append(".js")
	        				.toString();
	        		getResourceAsStream(result);
	        		return localizedResult;
	        	}
	        	return new StringBuffer(String.valueOf(fileName)).append('_')
	                    .append("zh.js").toString();
	        }
	        localizedResult = new StringBuffer(String.valueOf(fileName))
	                .append('_').append(localeString).append(".js")
	                .toString();
	        result = new StringBuffer(String.valueOf(path)).append('_')
	                .append(localeString).append(".js").toString();
	        getResourceAsStream(result);
	        return localizedResult;
	    }

		/**
		 * Throws IOException when the resource is missing or reports no available bytes, and
		 * always closes the stream it opened.
		 */
		private static void getResourceAsStream(String path)
				throws IOException {
	        InputStream p = null;
	        p = cloader.getResourceAsStream(path);
	        try
	        {
	            if (p == null || p.available() == 0)
	            {
	                throw new IOException();
	            }
	        } finally
	        {
	            if (p != null)
	            {
	                p.close();
	            }
	        }
		}
	/**
	 * Class loader used for every resource lookup.
	 */
	static ClassLoader cloader = NLResourceManager.class.getClassLoader();

}//class NLResouceManager
