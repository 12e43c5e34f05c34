/*
 * Declares a single lookup that, given the current FacesContext, returns the underlying
 * HttpServletRequest.
 */
package com.welvitor.common.faces.servlet;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

public interface HttpRequestRetrieverInterface {
    public HttpServletRequest getHttpServletRequest(FacesContext facesContext);
}
