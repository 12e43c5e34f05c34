package com.welvitor.common.faces.helper;

import com.welvitor.common.jrender.emitter.BaseEmitter;
import com.welvitor.common.jrender.mediator.PageContext;

import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

/**
 * Keeps page context and emitters as request attributes, so each HTTP request gets its own, and
 * one context map in the user's session.
 */
public class ContextHelper {
   private static String pageContextKey = "pageContext";

   private static String emitterHashMapKey = "odcEmitterHashMap";

   private static String odcPageContextKey = "odcPageContext";

   private static String contextMapKey = "odcContextMap";

    /**
     * Creates one PageContext per request on first use and returns the same instance afterwards.
     * The external request must be an HttpServletRequest.
     */
    public static PageContext getPageContext(FacesContext facesContext) {
        HttpServletRequest  request = null;
        request = (HttpServletRequest) facesContext.getExternalContext().getRequest();
        PageContext pageContext = (PageContext)request.getAttribute(pageContextKey);

        // if the page context is already in the request then reuse it
        if (pageContext != null)
        {
            return pageContext;
        }

        PageContext newPageContext = new PageContext();
        request.setAttribute(pageContextKey, newPageContext);
        return newPageContext;
    }
    public static void setSession (String attrname, Object value) {
        // value must be a Map, and it replaces the map of the current user's session.
        setContextMap((Map)value);
    }

    public static void setEmitter(FacesContext facesContext, String key, BaseEmitter emitter) {
        HashMap emitterMap = getEmitterHashmap(facesContext);
        // A second emitter under the same key replaces the first for the rest of the request.
        emitterMap.put(key, emitter);
    }

    /**
     * Sees only emitters set during the current request. An unknown key throws
     * InvalidKeyException.
     */
    public static BaseEmitter getEmitter(FacesContext facesContext, String key) throws InvalidKeyException {
        Object found = null;

        HashMap emitterMap = getEmitterHashmap(facesContext);

        if ((found = emitterMap.get(key)) == null)
            throw new InvalidKeyException("No emitter found with key = " + key);

        return (BaseEmitter) found;
    }

    /**
     * Creates the map lazily and stores it in the request, so later calls in the same request
     * share it.
     */
    private static HashMap getEmitterHashmap(FacesContext facesContext) {
        HashMap emitterMap = null;

        HttpServletRequest  request = (HttpServletRequest) facesContext.getExternalContext().getRequest();
        Object foundmap = request.getAttribute(emitterHashMapKey);

        // if the hashmap is already in the request then reuse it
        if (foundmap != null) {
            emitterMap = (HashMap) foundmap;
        } else {
            emitterMap = new HashMap(10);
            request.setAttribute(emitterHashMapKey, emitterMap);
        }
        return emitterMap;

    }


    /**
     * @return Returns the contextMap.
     */
    public static Map getContextMap() {
        return (Map) FacesContext.getCurrentInstance().getExternalContext().getSessionMap().get(contextMapKey);
    }
    /**
     * @param contextMap The contextMap to set.
     */
    public static void setContextMap( Map contextMap) {
        FacesContext.getCurrentInstance().getExternalContext().getSessionMap().put(contextMapKey, contextMap);
    }
}
