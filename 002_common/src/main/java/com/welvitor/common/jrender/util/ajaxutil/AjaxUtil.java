package com.welvitor.common.jrender.util.ajaxutil;

import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

public class AjaxUtil {

	public static final String AJAX_VIEWID = "$$viewid";
	public static final String AJAX_MODE = "$$ajaxmode";
	public static final String AJAX_COMPID = "$$ajaxid";

	public static final String VIEW_PREFIX = "view";

	public static final String MODE_NORMAL = "axnone";
	public static final String MODE_AJAX_FULL = "axfull";
	public static final String MODE_AJAX_PARTIAL = "axpartial";

	public static final int AJAX_NONE = 0;
	public static final int AJAX_FULL = 1;
	public static final int AJAX_PARTIAL = 2;
	public static final int AJAX_OTHER = 3;

	/**
	 * Determine if this request is an AJAX request
	 * 
	 * @param context
	 *            the FacesContext
	 * @return true if this is an ajax request
	 */
	public static boolean isAjaxRequest(FacesContext context) {
		return (getAjaxMode(context) != AJAX_NONE);
	}

	/**
	 * Determine the ajax mode, if any
	 * 
	 * @param context
	 *            the FacesContext
	 * @return one of <code>AJAX_NONE</code>, <code>AJAX_FULL</code>,
	 *         <code>AJAX_OTHER</code> or <code>AJAX_PARTIAL</code>.
	 */
	public static int getAjaxMode(FacesContext context) {
		String modeStr = getAjaxModeValue(context);
		// A missing parameter or "axnone" means a normal request.
		if ((modeStr == null) || modeStr.equals(MODE_NORMAL)) {
			return AJAX_NONE;
		} else if (modeStr.equals(MODE_AJAX_PARTIAL)) {
			return AJAX_PARTIAL;
		} else if (modeStr.equals(MODE_AJAX_FULL)) {
			return AJAX_FULL;
		} else {
			// Any other non-empty value is AJAX_OTHER, so "x" counts as ajax but "" does not.
			return modeStr.length() > 0 ? AJAX_OTHER : AJAX_NONE;
		}

	}

	public static String getAjaxModeValue(FacesContext context) {
		Map parameterMap = context.getExternalContext()
				.getRequestParameterMap();
		return (String) parameterMap.get(AJAX_MODE);
	}

	/**
	 * Return the value of the ajax component param
	 * 
	 * @param facesContext
	 * @return a String containing the client ID of the component requesting the
	 *         ajax.
	 */
	public static String getAjaxComponentId(FacesContext facesContext) {
		// A value already in the request map wins over the request parameter.
		Object obj = facesContext.getExternalContext().getRequestMap()
				.get(AJAX_COMPID);

		if (obj == null) {
			obj = facesContext.getExternalContext().getRequestParameterMap()
					.get(AJAX_COMPID);
			if (obj == null)
				return null;
			// The parameter is copied into the request map so later calls in this request take the
			// first branch.
			facesContext.getExternalContext().getRequestMap().put(AJAX_COMPID,
					obj);
		}

		return obj.toString();
	}

	/**
	 * <p>
	 * Internal convenience method to help create a component id by calling the
	 * component's <code>getClientId</code> method.
	 * </p>
	 * 
	 * @param context
	 *            javax.faces.context.FacesContext instance for this request
	 * @param component
	 *            component for which id will be calculated
	 * @return
	 */
	public static String computeComponentId(FacesContext context,
			UIComponent component) {
		return component.getClientId(context);
	}

	private static final String AJAXISRENDERING = "cn.cbb.xmdc.AJAXISRENDERING";

	public static boolean isRendering(FacesContext context) {
		Object o = context.getExternalContext().getRequestMap().get(
				AJAXISRENDERING);
		// An absent flag reads as false; a present one must be the Boolean that setRendering
		// stores.
		if (o == null)
			return false;
		return ((Boolean) o).booleanValue();
	}

	/**
	 * <p>
	 * Returns true if the component is the one whose client id was sent as the
	 * ajax component id of this request.
	 * </p>
	 * 
	 * @param context
	 * @param component
	 * @return
	 */
	public static boolean isRendered(FacesContext context,
			UIComponent component) {

		String _componentId = getAjaxComponentId(context);
		// Without an ajax component id in this request, no component matches.
		if (_componentId != null) {
			String ajaxComponentId = computeComponentId(context, component);
			// The match is against the full client id, so a naming-container prefix must be
			// included.
			if (_componentId.equals(ajaxComponentId))
				return true;
		}

		return false;
	}

	/**
	 * <p>
	 * Set the rendering flag to indicate to subcomponents that rendering is
	 * occurring.
	 * </p>
	 * 
	 * @param context
	 *            the FacesContext
	 * @param rendering
	 *            new value of flag
	 */
	public static void setRendering(FacesContext context, boolean rendering) {
		context.getExternalContext().getRequestMap().put(AJAXISRENDERING,
				Boolean.valueOf(rendering));
	}
}
