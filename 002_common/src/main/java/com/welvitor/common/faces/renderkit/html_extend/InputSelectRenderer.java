/*
 * Renders an input component as a text field, optionally followed by a link with an icon.
 * encodeBegin decides per request whether the inherited text rendering runs at all, and
 * getEndTextToRender supplies the markup that rendering writes. The icon URLs are built by a
 * URLRewriter taken from the page context.
 */
package com.welvitor.common.faces.renderkit.html_extend;

import com.sun.faces.renderkit.html_basic.TextRenderer;
import com.sun.faces.util.Util;
import com.welvitor.common.faces.helper.ContextHelper;
import com.welvitor.common.jrender.mediator.PageContext;
import com.welvitor.common.jrender.util.URLRewriter;
import com.welvitor.common.jrender.util.ajaxutil.AjaxUtil;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

public class InputSelectRenderer extends TextRenderer {

	public void encodeBegin(FacesContext context, UIComponent component)
			throws IOException {
		if (context == null)
			throw new NullPointerException();
		// The condition reduces to: skip encoding when the request is an Ajax request and either
		// Ajax rendering is not active or this component is the Ajax target, with client ids
		// compared ignoring case; any non-Ajax request always renders normally.
		if (AjaxUtil.isAjaxRequest(context)
				&& (!AjaxUtil.isAjaxRequest(context)
						|| !AjaxUtil.isRendering(context)
						|| (component.getClientId(context)).equalsIgnoreCase(AjaxUtil
								.getAjaxComponentId(context))))
			return;
		else {
			super.encodeBegin(context, component);
			return;
		}
	}

	/**
	 * Writes the text input with its id and name both set to the client id, plus the value and
	 * class when present and the pass-through attributes, then an optional trailing link chosen by
	 * the "type" attribute.
	 */
	protected void getEndTextToRender(FacesContext context,
			UIComponent component, String currentValue) throws IOException {
		ResponseWriter writer = context.getResponseWriter();
		PageContext pagecontext = ContextHelper.getPageContext(context);
		// The URL_REWRITER context variable is required only by the typeahead and treeselect
		// branches, which call it to build their icon URLs.
		URLRewriter urlrewriter = (URLRewriter) pagecontext
				.getContextVariable("URL_REWRITER");
		Util.doAssert(writer != null);
		boolean shouldWriteIdAttribute = false;
		boolean isOutput = false;
		String style = (String) component.getAttributes().get("style");
		String styleClass = (String) component.getAttributes().get("styleClass");
		String matchwidth = (String) component.getAttributes().get("matchwidth");
		// Components that are not UIInput make this method write nothing at all.
		if ((component instanceof UIInput)) {
			String type = (String) component.getAttributes().get("type");
			writer.startElement("input", component);
			writer.writeAttribute("type", "text", null);
			writer.writeAttribute("id", component.getClientId(context), "id");
			writer.writeAttribute("name",
					component.getClientId(context), "clientId");
			if (currentValue != null)
				writer.writeAttribute("value", currentValue, "value");
			if (styleClass != null)
				writer.writeAttribute("class", styleClass, "styleClass");
			Util.renderPassThruAttributes(writer, component);
			Util.renderBooleanPassThruAttributes(writer, component);
			writer.endElement("input");
			// For type "typeahead" (any case), the link calls showDialog with the client id and
			// the component's "URL" attribute, for example showDialog('f:city','lookup.jsp'), and
			// shows the input-assist logo.
			if (type != null && type.equalsIgnoreCase("typeahead")) {
				writer.startElement("a", component);
				writer.writeAttribute("class", "tivoli_wpsDataAlink",
						null);
				writer.writeAttribute("href", (new StringBuilder(
						"javascript:showDialog('")).append(
						component.getClientId(context)).append("','")
						.append(component.getAttributes().get("URL"))
						.append("');").toString(), null);
				writer.startElement("img", component);
				writer.writeAttribute("src", urlrewriter
						.Rewrite("jsl/inputassist/icons/assislogo.gif"), null);
				writer.endElement("img");
				writer.endElement("a");
			} else if (type != null && type.equalsIgnoreCase("treeselect")) {
				writer.startElement("a", component);
				writer.writeAttribute("href", (new StringBuilder(
						"javascript:window.document.getElementById('"))
						.append(component.getClientId(context)).append(
								"').focus()").toString(), null);
				writer.startElement("img", component);
				writer.writeAttribute("src", urlrewriter
						.Rewrite("jsl/inputassist/icons/DNDown.gif"), null);
				writer.endElement("img");
				writer.endElement("a");
			}
		}
	}
}
