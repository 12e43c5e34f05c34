/*
 * Declares a single method that maps one URL string to a rewritten URL.
 */
package com.welvitor.common.jrender.util;

public interface URLRewriter
{
	public String Rewrite(String urlString);
}
