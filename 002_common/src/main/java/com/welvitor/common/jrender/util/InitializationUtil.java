/*
 * Writes the page initialization output. The request's server name and port, plus a URL rewriter
 * for the external context, configure an InitializationEmitter, which then exports through the
 * given writer using the page context.
 */
package com.welvitor.common.jrender.util;

import com.welvitor.common.jrender.emitter.InitializationEmitter;
import com.welvitor.common.jrender.mediator.ExportException;
import com.welvitor.common.jrender.mediator.PageContext;

import java.io.IOException;
import java.util.Locale;

import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

public class InitializationUtil {

	public static void printIncludes(ResponseWriter writer, FacesContext context, PageContext pageContext) throws IOException{
		
		HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();
		String ctx = request.getContextPath();
		ServletRequest req = (ServletRequest) context.getExternalContext().getRequest();
		String hostname = req.getServerName();         
		int port = req.getServerPort();     

		InitializationEmitter emitter = new InitializationEmitter(new JSFURLRewriter(context.getExternalContext()), hostname, port);
		
		// set the locale
		Locale loc = context.getViewRoot().getLocale();
		// The locale is applied only when the view root has one, in Locale.toString form such as
		// en_US.
		if (loc != null) {
			emitter.setLocale(loc.toString());
		}
		try {
			// Export errors are printed and swallowed, so the method returns normally.
			emitter.Export(writer,(pageContext));
		} catch (ExportException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
