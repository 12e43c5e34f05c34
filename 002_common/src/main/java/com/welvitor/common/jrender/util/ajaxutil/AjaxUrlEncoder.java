/*
 * Strategy that turns a URL into its ajax-ready form for a given faces context.
 */
package com.welvitor.common.jrender.util.ajaxutil;

import javax.faces.context.FacesContext;

public interface AjaxUrlEncoder {
	String encodeAjaxUrl(FacesContext context, String url);
}
