package com.welvitor.common.jrender.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.UIParameter;
import javax.faces.context.FacesContext;

/**
  <p>LifecycleUtil</p>
 */
public class LifecycleUtil 
{
     /**
      * name of the init parameter (and application map key) that gives the substring to append to the
      * context path to form the URL to the JS/CSS resources
      */
 	public static final String THIS_APP_SERVLET_URL_PATTERN = "cn.ccb.xmdc.faces.THIS_APP_SERVLET_URL_PATTERN";
 	
 	/**
 	 * returns the value of the named request parameter
 	 * @param context
 	 * @param requestParamName
 	 */
 	public static String getRequestParam(FacesContext context, String requestParamName)
 	{
 		// Returns null when the request has no parameter of that name.
 		Map requestMap = context.getExternalContext().getRequestParameterMap();
    
 		return (String)requestMap.get(requestParamName);
 	}

 	/**
 	 * Collects only the direct children that are UIParameter, in child order. A component with no
 	 * such children gives an empty array.
 	 */
 	public static UIParameter[] getParameters(UIComponent component)
 	{
 		List list = new ArrayList();
    
 		Iterator children = component.getChildren().iterator();
    
 		while (children.hasNext())
 		{
 			Object child = children.next();
    
 			if (child instanceof UIParameter)
 			{
 				list.add(child);
 			}
 		}
    
    
 		UIParameter[] ret = new UIParameter[list.size()];
 		list.toArray(ret);
 	
 		return ret;
 	}

 	/**
      * return value specifying the current application's context path
      * @param FacesContext context
      * @return String contextPath
      */
 	public static String getContextPath(FacesContext context)
 	{
 		// Resolution order is the application-map value, then the USE_UNENCODED_CONTEXT_PATH init
 		// parameter, then the request context path. A blank parameter counts as absent.
 		String contextPath = (String) context.getExternalContext().getApplicationMap().get("cn.ccb.xmdc.faces.THIS_APP_CONTEXT_PATH");

 		if(contextPath == null) {
 	        String unencodedSetting = context.getExternalContext().getInitParameter("cn.ccb.xmdc.faces.USE_UNENCODED_CONTEXT_PATH");
 	        if ( (unencodedSetting == null) || (unencodedSetting.trim().length() == 0) )
 	        {
 	            // by default use the request context path
 	            contextPath = context.getExternalContext().getRequestContextPath();
 	        }
 	        else if (unencodedSetting != null)
 	        {
 	        	unencodedSetting = unencodedSetting.trim();
 	        	// A digit-only setting means "keep this many leading path segments". Any other
 	        	// value is returned verbatim as the context path.
 	        	Boolean isNumber = Boolean.TRUE;
 	        	int len = unencodedSetting.length();
 	        	for (int i=0; i<len; i++)
 	        	{
 	        		char c = unencodedSetting.charAt(i);
 	        		if (! Character.isDigit(c))
 	        		{
 	        			isNumber = Boolean.FALSE;
 	        			break;
 	        		}
 	        	}
 	        	if (isNumber.booleanValue() ) 
 	        	{
 	        		String path = context.getExternalContext().getRequestContextPath();
 	        	
 	        		StringBuffer pathBuilder = new StringBuffer();
 	        		// Runs only when the path has a second '/', that is, at least two segments.
 	        		if ( path.lastIndexOf("/") > 0 )
 	        		{
 	        			// 0 is the first possible index of the context string, and thus the earliest location within the context
 	        			int pos1 = 0;
 	        			// position 1 so we don't interpret the initial / as the start of the context (i.e., we instruct indexOf() to start from the second position on)
 	        			int pos2 = 1;
 	        			// we'll use the length of the context string (including the leading /) to compare with positions below
 	        			int pathLength = path.length();

 	        			// A digit string beyond the int range makes parseInt throw
 	        			// NumberFormatException.
 	        			int nodes = Integer.parseInt(unencodedSetting);	// num of nodes for getting sub-string of context
 	        						
 	        			if ( nodes < 1 )
 	        			{
 	        				// we want to ensure that at least one node (unencoded) is included in the returned path
 	        				nodes = 1;
 	        			}

 	        			// Each pass appends one "/segment". For path "/a/b/c" with setting "2",
 	        			// pass 1 appends "/a" (0..2) and pass 2 appends "/b" (2..4), giving
 	        			// "/a/b". A setting larger than the segment count yields the whole path.
 	        			for (int x=1; x<=nodes; x++)
 	        			{
 	        				pos2 =  path.indexOf("/",pos2);

 	        				if ( pos2 == -1 )
 	        				{
 	        					// we must have hit that last node, because indexOf() didn't find a / after pos2
 	        					pos2 = pathLength;
 	        				}

 	        				pathBuilder.append(path.substring(pos1, pos2));

 	        				if ( pos2 == pathLength )
 	        				{
 	        					// exit the loop early
 	        					break;
 	        				}
 	        				else
 	        				{
 	        					pos1 = pos2;
 	        					// Steps past the '/' at pos1 so the next indexOf finds the
 	        					// following separator.
 	        					pos2++;
 	        				}
 	        			}
 	        		
 	        			contextPath = pathBuilder.toString();
 	        		}
 	        		else
 	        		{
 	        			// context string doesn't have 2 elements, so just use the entire context string
 	        			contextPath = path;
 	        		}
 	        	}
 	        	else
 	        	{
 	            	// we trust the unencodedSetting to be the exact path element that we want returned as the context
 	        		// this is the backup in case the REQ object applies the encoding and decoding logic to the un-encoded context
 	            	contextPath = unencodedSetting;
 	        	}
 	        }
 	        
 	        // Even if it's not found in the cache I might as well cache it there for all other calls.
 	        context.getExternalContext().getApplicationMap().put("cn.ccb.xmdc.faces.THIS_APP_CONTEXT_PATH", contextPath);
 		}
 		return contextPath;
 	}

 	/**
    * returns substring of JS and CSS resource paths that occurs within URL that comes before the last element of prefixed JS/CSS resource URLs
    * requested within this app
    * @param context JSF context
    * @return String resPattern
    */
 	public static String getJSResourceURLPattern(FacesContext context)
 	{
 		String resPattern = (String) context.getExternalContext().getApplicationMap().get(LifecycleUtil.THIS_APP_SERVLET_URL_PATTERN);
 		if(resPattern == null) {
 			String patternParam = context.getExternalContext().getInitParameter(LifecycleUtil.THIS_APP_SERVLET_URL_PATTERN);

 			if ( (patternParam == null) || (patternParam.equals("")) ) 
 			{
 				resPattern = ".jsfres";	// default if servlet pattern not provided
 			}
 			else
 			{
 				resPattern = patternParam;
	
 				if ( resPattern.startsWith("/") ) 
 				{
 					resPattern = resPattern.substring(1, resPattern.length());
 				}
	
 				if ( resPattern.endsWith("/*") ) 
 				{
 					resPattern = resPattern.substring(0, resPattern.length()-2);
 				}
	
 				// just in case someone was thinking that ending slash mattered
 				if ( resPattern.endsWith("/") ) 
 				{
 					resPattern = resPattern.substring(0, resPattern.length()-1);
 				}
 			}
 			
 			// Even if it's not found in the cache I might as well cache it there for all other calls.
 	        context.getExternalContext().getApplicationMap().put(LifecycleUtil.THIS_APP_SERVLET_URL_PATTERN, resPattern);
	
 		}
 		return resPattern;
 	}

 	
 	/** 
 	 * @param patternParam
 	 * @return the normalized servlet pattern, or ".ibmjsfres" if none is given
 	 */
 	public static String getJSResourceURLPattern(String patternParam)
 	{
 		// Same normalization without caching, but the default is ".ibmjsfres". For example,
 		// "/res/" becomes "res".
 		String resPattern = null;

 		if ( (patternParam == null) || (patternParam.equals("")) ) 
 		{
 			resPattern = ".ibmjsfres";	// default if servlet pattern not provided
 		}
 		else
 		{
 			resPattern = patternParam;

 			if ( resPattern.startsWith("/") ) 
 			{
 				resPattern = resPattern.substring(1, resPattern.length());
 			}

 			if ( resPattern.endsWith("/*") ) 
 			{
 				resPattern = resPattern.substring(0, resPattern.length()-2);
 			}

 			// just in case someone was thinking that ending slash mattered
 			if ( resPattern.endsWith("/") ) 
 			{
 				resPattern = resPattern.substring(0, resPattern.length()-1);
 			}
 		}
 		return resPattern;
 	}
 	
 	
 	/**
    * returns the Servlet context path prefix used to reach the JS/CSS resources.
    * @param context JSF context
    * @return String servletContextPath
    */
 	public static String getResourceServletContextPath(FacesContext context)
 	{
 		StringBuffer sb = new StringBuffer();
 		// For example, context path "/app" with the default pattern gives "/app/.jsfres".
 		sb.append(getContextPath(context)).append("/").append(getJSResourceURLPattern(context));
 		return sb.toString();
 	}
}
