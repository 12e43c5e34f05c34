package com.welvitor.common.faces.servlet;

import com.welvitor.common.faces.fileupload.util.ContentElement;
import com.welvitor.common.faces.fileupload.util.MultipartContent;

import java.io.IOException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

/**
 * Parses a multipart/form-data request with MultipartContent. The plain fields become request
 * parameters (beside those of the query string), so that the components decode them as from any
 * form; the file parts go into the request attribute "com.ibm.faces.FileItemMap", keyed by their
 * field name, which is the client id of the file upload component that FileuploadRenderer looks
 * up. Other requests pass unchanged.
 */
public class MultipartFilter implements Filter {
	public static final String FILE_ITEM_MAP = "com.ibm.faces.FileItemMap";

	public void init(FilterConfig config) {
	}

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException {
		String type = request.getContentType();
		if (type == null || !type.toLowerCase().startsWith("multipart/form-data")) {
			chain.doFilter(request, response);
			return;
		}
		String encoding = request.getCharacterEncoding() != null ? request.getCharacterEncoding() : "UTF-8";
		Iterator parts = new MultipartContent(request.getInputStream()).getContents(encoding).iterator();
		final Map parameters = new HashMap(request.getParameterMap());
		Map files = new HashMap();
		while (parts.hasNext()) {
			ContentElement part = (ContentElement) parts.next();
			// Names arrive in quotation marks: name="form:upload".
			String name = part.getName() == null ? "" : part.getName().replaceAll("^\"|\"$", "");
			if (part.getFileName() != null) {
				files.put(name, part);
			} else {
				String[] old = (String[]) parameters.get(name);
				String[] values = new String[old == null ? 1 : old.length + 1];
				if (old != null)
					System.arraycopy(old, 0, values, 0, old.length);
				values[values.length - 1] = part.getContentValueAsString();
				parameters.put(name, values);
			}
		}
		request.setAttribute(FILE_ITEM_MAP, files);
		chain.doFilter(new HttpServletRequestWrapper((HttpServletRequest) request) {
			public String getParameter(String name) {
				String[] values = getParameterValues(name);
				return values == null ? null : values[0];
			}

			public String[] getParameterValues(String name) {
				return (String[]) parameters.get(name);
			}

			public Map getParameterMap() {
				return Collections.unmodifiableMap(parameters);
			}

			public Enumeration getParameterNames() {
				return Collections.enumeration(parameters.keySet());
			}
		}, response);
	}

	public void destroy() {
	}
}
