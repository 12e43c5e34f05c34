/*
 * Lets callers detect wrapped dispatch requests, reach the real response writer and encode ajax
 * URLs.
 */
package com.welvitor.common.jrender.util.ajaxutil;

import javax.faces.context.ResponseWriter;

public interface AjaxAwareExternalContext {
	boolean isWrappedDispatchRequest();

	ResponseWriter getRealResponseWriter();

	String encodeAjaxUrl(String url);
}
