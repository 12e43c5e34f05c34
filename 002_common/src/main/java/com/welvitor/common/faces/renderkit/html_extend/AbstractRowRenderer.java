package com.welvitor.common.faces.renderkit.html_extend;

import com.sun.faces.renderkit.html_basic.HtmlBasicRenderer;
import com.welvitor.common.faces.components.UIScriptCollector;
import com.welvitor.common.jrender.jsl.JSLibraries;
import com.welvitor.common.jrender.util.JavaScriptUtil;
import com.welvitor.common.jrender.util.LifecycleUtil;
import com.welvitor.common.jrender.util.ResourceHandler;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.component.UIComponent;
import javax.faces.component.UIData;
import javax.faces.component.UIParameter;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

/**
 * abstract row renderer
 * 
 */
abstract class AbstractRowRenderer extends HtmlBasicRenderer
{

	/**
	 * Finds the nearest UIData parent of a component. Returns null if none
	 * found.
	 * 
	 * @param component
	 *            The component
	 * @return The parent UIData
	 */
	protected static UIData findUIData(final UIComponent component)
	{
		// Reaching the root without meeting a UIData ends the search with null.
		if (null == component)
		{
			return null;
		} 

		// The component itself counts when it is a UIData.
		if (component instanceof UIData)
		{
			return (UIData) component;
		}

		return findUIData(component.getParent());
	}

	/**
	 * Finds the client id of the nearest UIData parent.
	 * 
	 * @param component
	 * @param context
	 * @return The client id without row index, or null if none could be found
	 */
	protected String findUIDataId(final FacesContext context,
			final UIComponent component)
	{
		final UIData parentData = findUIData(component);

		if (null == parentData)
		{
			return null;
		}

		String id = parentData.getClientId(context);

		// Remove any row index from the clientId
		final int colonIdx = id.lastIndexOf(':');

		if (colonIdx >= 0)
		{
			id = id.substring(0, colonIdx);
		}

		return id;
	}

	/**
	 * Write the library reference and the init code directly to the response.
	 * 
	 * @param context
	 * @throws IOException
	 */
	private void writeJavaScript(final FacesContext context,
			final String initCode) throws IOException
	{

		// Get the name of the JavaScript src file
		
		ResourceBundle res = ResourceHandler.getBundle(context);

		// The script path is joined with the localized name of hxclient_v1.js. String.valueOf
		// turns a null path into the text "null".
		final String srcname = new StringBuffer().append(String.valueOf(JavaScriptUtil.getJavaScriptPath(context)))
				.append(ResourceHandler.buildLocalizedLibName(res, "hxclient_v1.js")).toString();

		final ResponseWriter writer = context.getResponseWriter();

		if (null != srcname)
		{
			writer.write(JavaScriptUtil.getStartTag(srcname));
			writer.write(JavaScriptUtil.getEndTag());
		}

		if (null != initCode)
		{
			writer.write(JavaScriptUtil.getStartTag());
			writer.write(initCode);
			writer.write(JavaScriptUtil.getEndTag());
		}

	}

	/**
	 * With a collector, the libraries and the init code are queued for the collector to write.
	 * Without one, both are written inline at the current position.
	 */
	protected void writeJavaScript(final FacesContext context,
			final UIScriptCollector coll, final String initCode)
			throws IOException
	{
		if (coll != null)
		{
			JSLibraries.initJSLibraries(coll, context);
			if (initCode != null)
			{
				coll.addScript(initCode);
			}
		} 
		else
		{
			writeJavaScript(context, initCode);
		}
	}

	/**
	 * This will create <input type=hidden >, to output the UIParameters
	 * registered to UIComponent. The value Parameter contains the value to set
	 * to the hidden field; if value is null the hidden field is not output but
	 * simple skipped.
	 * 
	 */
	protected void encodeParameters(final FacesContext context,
			final UIComponent targetComponent) throws IOException
	{
		final UIParameter[] params = LifecycleUtil
				.getParameters(targetComponent);
		// With no parameters nothing is written.
		if (params == null || params.length == 0)
		{
			return;
		} 

		final ResponseWriter writer = context.getResponseWriter();
		final int count = params.length;
		for (int i = 0; i < count; i++)
		{
			// Each hidden field's id and name are "<target client id>:<param name>", the same key
			// decodeParameters reads back.
			final String id = new StringBuffer().append(targetComponent.getClientId(context)).append(':').append(params[i].getName()).toString();
			final Object value = params[i].getValue();
			// A null value produces no field, so decoding later yields null for that name.
			if (value != null)
			{
				writer.startElement("input", targetComponent); //$NON-NLS-1$
				writer.writeAttribute("type", "hidden", null); //$NON-NLS-1$
				writer.writeAttribute("id", id, null); //$NON-NLS-1$
				writer.writeAttribute("name", id, null); //$NON-NLS-1$
				writer.writeAttribute("value", value.toString(), null); //$NON-NLS-1$
				writer.endElement("input"); //$NON-NLS-1$
				writer.write("\n"); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Always builds a fresh map.
	 */
	protected Map decodeParameters(final FacesContext context,
			final UIComponent targetComponent)
	{
		return decodeParameters(context, targetComponent, null);
	}

	/**
	 * found params at request map and put them to given map as
	 * value-param-name.
	 */
	protected Map decodeParameters(final FacesContext context,
			final UIComponent targetComponent, Map params)
	{

		final UIParameter[] uiparam = LifecycleUtil
				.getParameters(targetComponent);

		// Returns null rather than a map when there are no parameters, even when a map was passed
		// in.
		if (uiparam == null || uiparam.length == 0)
		{
			return null;
		}

		// Reads from the current FacesContext instance, not from the context argument.
		Map requestMap = FacesContext.getCurrentInstance().getExternalContext()
				.getRequestParameterMap();

		if (params == null)
		{
			params = new HashMap();
		} 

		final int count = uiparam.length;

		for (int i = 0; i < count; i++)
		{
			final String id = new StringBuffer().append(targetComponent.getClientId(context)).append(':').append(uiparam[i].getName()).toString();

			Object obj = requestMap.get(id);
			// A name missing from the request is stored as null and overwrites any existing entry
			// in the given map.
			params.put(uiparam[i].getName(), obj);
		}

		return params;
	}

}
