/*
 * Static helpers for emitting JavaScript into rendered pages: a reserved-word lookup, safe
 * variable names, script tags, width/height checks, resource URL paths and key codes. Every
 * resource path is built by getResourcePath, which prefixes the request context path and
 * ".ibmjsfres/" to a sub-directory. The key-code table is built on the first getKeyCode call and
 * reused after that.
 */
package com.welvitor.common.jrender.util;

import java.util.HashMap;
import java.util.Map;

import javax.faces.context.FacesContext;

/*
 * 用于处理JavaScript的静态函数类
 */
public class JavaScriptUtil
{
	public static final String JS_NEWLINE = "\n";
	private static final String VAR_NAME_PREFIX = "hx_";
	/**
	 * Words checked by isJavaScriptReservedWord, which binary-searches this array by
	 * String.compareTo.
	 */
	private static String[] javascriptReservedWords = { 
        "abstract", "boolean", "break", "byte", "case", "catch", "char", 
        "class", "const", "continue", "default", "do", "double", 
        "do", "double", "else", "extends", 
        "false", "final", "finally", "float", 
        "for", "function", "goto", "if", 
        "implements", "imports", "in", "instanceof", "int", "interface", 
        "long", "native", "new", 
        "null", "package", "private", "protected", "public", 
        "return", "short", "static", "super", "switch", "super", "switch", "synchronized", 
        "this", "throw", "throws", "transient", "true", "try", 
        "var", "void", "while", "with" 
        };
	
	private static String 	RESOURCE_ROOT_DIR = ".ibmjsfres/";
	private static String 	IMG_SUB_DIR = "img/";
	private static String 	CSS_SUB_DIR = "css/";
    private static String DLG_SUB_DIR = "dlg/";
    private static String ODC_PRJ_DIR = "odc/";
    private static String ODC_RTE_DIR = "rte/";
    private static String ODC_RTE_IMG_DIR = "images/";

    /**
     * Stays null until the first getKeyCode call fills it through _createKeyTable.
     */
    private static Map _keyTable = null;

	/**
	 * Halves the range [low, high] by comparing word with the middle entry until a match is found
	 * or the range is empty; word must be non-null, since compareTo is called on it.
	 */
	public static boolean isJavaScriptReservedWord(String word)
	{
		boolean ret = false;
		int low = 0;
		int high = javascriptReservedWords.length - 1;
		int cmp = 0;
		int mid = (low + high) / 2;
		
	    while (low <= high)
	  	{
			if ((cmp = word.compareTo(javascriptReservedWords[mid])) == 0)
		    {
				// found:
				ret = true;
				break;
			}
			else if (cmp > 0)
			{
				// search upper half:
				low = mid + 1;
			}
			else
		    {
				// search lower half:
				high = mid - 1;
			}
			mid = (low + high) / 2;
		}
		return ret;
	}

	/**
	 * Turns each character that is not a letter or digit into '_' and adds the "hx_" prefix, so
	 * "my-id:1" becomes "hx_my_id_1"; a null name throws when the StringBuffer is built.
	 */
	public static String makeVariableName(String name)
	{
		int i=0;
		boolean flag=false;
		StringBuffer strbuff = new StringBuffer(name);
		for(i=0; i<strbuff.length(); i++)
		{
        	char c = strbuff.charAt(i);
        	if(!Character.isLetterOrDigit(c))
			{
				strbuff.replace(i,i+1,"_");
			}
		}
		return VAR_NAME_PREFIX+strbuff.toString();
	}

    /**
     * With src "a.js" this returns <script type="text/JavaScript" language="JavaScript"
     * src="a.js">; a null src leaves out the src attribute.
     */
    public static String getStartTag(String src)
    {
        StringBuffer s = new StringBuffer();
        s.append("<script type=\"text/JavaScript\" language=\"JavaScript\"");
        if (src != null)
        {
            s.append(" src=\"");
            s.append(src);
            s.append("\"");
        }
        s.append(">");
        return s.toString();
    }
    
	public static String getStartTag()
	{
		return getStartTag(null);
	}

    public static String getEndTag()
    {
        return "</script>";
    }
    
    /**
     * Accepts only digits, with an optional trailing "%": "120" and "50%" pass, "12px" fails, and
     * null or empty fails.
     */
    public static boolean isValidWidth(String value)
    {
    	boolean result=true;
    	if(value==null || value.length()==0)
    	{
    		return false;
    	}
    	int valueLen = value.length();
    	
    	// The '%' is dropped by shortening the scanned length, not by changing value.
    	if(value.endsWith("%"))
    	{
    		valueLen-=1;
    	}
    	
    	for(int i=0; i<valueLen; i++)
    	{
    		char c = value.charAt(i);
    		if(!Character.isDigit(c))
    		{
    			result=false;
    			break;
    		}
    	}
		
    	return result;
    }
    
    public static boolean isValidHeight(String value)
    {
    	return isValidWidth(value);
    }

    /**
     * With context path "/app" and sub-directory "img/", the result is "/app/.ibmjsfres/img/"; a
     * null facesContext leaves the "" literal in place, giving ".ibmjsfres/img/".
     */
    public static String getResourcePath(FacesContext facesContext, String subDir)
    {
    	String contextPath = "";
        if (facesContext != null)
        {
            contextPath = facesContext.getExternalContext().getRequestContextPath();
        }
        if (contextPath != null && contextPath != "")
        {
            contextPath = new StringBuffer(String.valueOf(contextPath)).append("/").toString();
        }
        return new StringBuffer(String.valueOf(contextPath)).
        		append(RESOURCE_ROOT_DIR).
        		append(subDir).
        		toString();
    }

    public static String getImagePath(FacesContext context)
    {
    	return getResourcePath(context, IMG_SUB_DIR);
    }

    public static String getCSSPath(FacesContext context)
    {
    	return getResourcePath(context, CSS_SUB_DIR);
    }

    public static String getDlgPath(FacesContext context)
    {
        return getResourcePath(context, DLG_SUB_DIR);
    }

    /**
     * Returns the bare root directory: no context path is added and the context argument is not
     * read.
     */
    public static String getJavaScriptPath(FacesContext context)
    {
        String path;
        path = RESOURCE_ROOT_DIR;
		return path;
    }

    public static String getOdysseyPath(FacesContext facesContext)
    {
        return getResourcePath(facesContext,ODC_PRJ_DIR);
    }

    /**
     * Nests the editor directory under the odc one, giving "<context>/.ibmjsfres/odc/rte/".
     */
    public static String getOdysseyEditorPath(FacesContext facesContext)
    {
        return getResourcePath(facesContext,new StringBuffer(String.valueOf(ODC_PRJ_DIR)).append(ODC_RTE_DIR).toString());
    }

    public static String getOdysseyEditorImagesPath(FacesContext context)
    {
    	return getResourcePath(context,new StringBuffer(String.valueOf(ODC_PRJ_DIR)).append(ODC_RTE_DIR).append(ODC_RTE_IMG_DIR).toString());
    }

    //return keycode for specified key...
    public static synchronized String getKeyCode(String key)
    {
        if (_keyTable == null)
        {
            _createKeyTable();
        }
        return (String)_keyTable.get(key.toLowerCase());
    }

    //creates the keycode table if not created yet...
    private static void _createKeyTable()
    {
        _keyTable = new HashMap();
        _keyTable.put("tab", "9");
        _keyTable.put("enter", "13");
        _keyTable.put("space", "32");
        _keyTable.put("f1", "112");
        _keyTable.put("f2", "113");
        _keyTable.put("f3", "114");
        _keyTable.put("f4", "115");
        _keyTable.put("f5", "116");
        _keyTable.put("f6", "117");
        _keyTable.put("f7", "118");
        _keyTable.put("f8", "119");
        _keyTable.put("f9", "120");
        _keyTable.put("f10", "121");
        _keyTable.put("f11", "122");
        _keyTable.put("f12", "123");
        _keyTable.put("a", "65");
        _keyTable.put("b", "66");
        _keyTable.put("c", "67");
        _keyTable.put("d", "68");
        _keyTable.put("e", "69");
        _keyTable.put("f", "70");
        _keyTable.put("g", "71");
        _keyTable.put("h", "72");
        _keyTable.put("i", "73");
        _keyTable.put("j", "74");
        _keyTable.put("k", "75");
        _keyTable.put("l", "76");
        _keyTable.put("m", "77");
        _keyTable.put("n", "78");
        _keyTable.put("o", "79");
        _keyTable.put("p", "80");
        _keyTable.put("q", "81");
        _keyTable.put("r", "82");
        _keyTable.put("s", "83");
        _keyTable.put("t", "84");
        _keyTable.put("u", "85");
        _keyTable.put("v", "86");
        _keyTable.put("w", "87");
        _keyTable.put("x", "88");
        _keyTable.put("y", "89");
        _keyTable.put("z", "90");
        _keyTable.put("arrow_up", "38");
        _keyTable.put("arrow_down", "40");
        _keyTable.put("arrow_left", "37");
        _keyTable.put("arrow_right", "39");
    }
}
