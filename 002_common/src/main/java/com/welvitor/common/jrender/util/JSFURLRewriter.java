/*
 * Turns relative resource paths into request-context URLs, inserting a configured prefix that is
 * read once at construction.
 */
package com.welvitor.common.jrender.util;

import com.welvitor.common.faces.helper.Config;

import javax.faces.context.ExternalContext;

public class JSFURLRewriter implements URLRewriter {

	private ExternalContext context = null;
	private String pathPrefix = null;
	
	public JSFURLRewriter(ExternalContext extContext) {
		context = extContext;
		pathPrefix = Config.getString(Config.PROP_PATH_PREFIX);
	}
	
	/**
	 * With prefix app and context path /ctx, img/a.png becomes app/img/a.png, then
	 * /ctx/app/img/a.png.
	 */
	public String Rewrite(String in) {
		if (pathPrefix != null) {
			if (in.startsWith("/")) {
				in = pathPrefix + in;
			} else {
				in = pathPrefix + "/" + in;
			}
		}
		
		return context.getRequestContextPath() + "/" + in;
	}
}
