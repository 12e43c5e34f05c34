/*
 * Gets the HTTP servlet request behind a JSF FacesContext by casting the external context's
 * request object, so it assumes the application runs in a servlet container.
 */
package com.welvitor.common.faces.servlet;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

public class HttpRequestRetrieverForServlet implements HttpRequestRetrieverInterface {
    
    public HttpRequestRetrieverForServlet() {
    }
    
    public HttpServletRequest getHttpServletRequest(FacesContext facesContext) {
        return (HttpServletRequest) facesContext.getExternalContext().getRequest();
    }
}
