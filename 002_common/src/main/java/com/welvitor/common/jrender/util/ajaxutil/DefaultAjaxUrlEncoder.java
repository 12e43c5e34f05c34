/*
 * Encodes ajax URLs exactly like ordinary action URLs by delegating to the external context.
 */
package com.welvitor.common.jrender.util.ajaxutil;

import javax.faces.context.FacesContext;

public class DefaultAjaxUrlEncoder implements AjaxUrlEncoder {
	public String encodeAjaxUrl(FacesContext context, String url) {
		return context.getExternalContext().encodeActionURL(url);
	}
}
