/*
 * Renders a command button as a single HTML input element and turns its submission back into an
 * action event. decode reads the request parameters under the component's client id, encodeBegin
 * writes the whole element, and encodeChildren and encodeEnd only check their arguments. When an
 * image or a confirm message is set, encodeBegin registers this renderer and the component with a
 * UIScriptCollector, and contributeScript writes the script for those two features. When the
 * component is an HtmlCommandExButton its typed getters are used; for any other component the same
 * values come from its attributes map.
 */
package com.welvitor.common.faces.renderkit.html_extend;

import com.sun.faces.renderkit.html_basic.HtmlBasicRenderer;
import com.sun.faces.util.Util;
import com.welvitor.common.faces.components.UIScriptCollector;
import com.welvitor.common.faces.components.html_extend.HtmlCommandExButton;
import com.welvitor.common.jrender.jsl.JSLibraries;
import com.welvitor.common.jrender.util.IScriptContributor;

import java.io.IOException;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.event.ActionEvent;

public class ButtonExRenderer  extends HtmlBasicRenderer implements IScriptContributor {

	public ButtonExRenderer() {
		super();
	}


	/**
	 * @see javax.faces.render.Renderer#decode(FacesContext, UIComponent)
	 */
	public void decode(FacesContext context, UIComponent component) {
		if ((context == null) || (component == null)) {
			throw new NullPointerException(
			    Util.getExceptionMessageString(Util.NULL_PARAMETERS_ERROR_MESSAGE_ID));
		}

		// Stays null for components of any other class, which then take the generic
		// disabled/readonly check and the attributes-map lookups below.
		HtmlCommandExButton  HtmlExButton = null;
		if( component instanceof HtmlCommandExButton ){
			HtmlExButton = (HtmlCommandExButton )component;
		}

		// A disabled or read-only button must not fire on submit, so decode returns before looking
		// at the request at all.
		if (HtmlExButton != null) {
		   if ((HtmlExButton.isDisabled()) ||
			 (HtmlExButton.isReadonly())) {
			return;
		   }
		}else if (Util.componentIsDisabledOnReadonly(component)) {
			return;
		}

		String clientId = component.getClientId(context);
		Map requestParameterMap =
		    context.getExternalContext().getRequestParameterMap();
		String value = (String) requestParameterMap.get(clientId);

		// An image input submits click coordinates instead of a value, so a button rendered as
		// type="image" with client id "f:b" arrives as "f:b.x" and "f:b.y" with no "f:b" entry;
		// only when all three are absent was this button not the one pressed.
		if ((value == null) &&
			(requestParameterMap.get(
				 clientId + '.' + "x") == null) &&
			(requestParameterMap.get(
				 clientId + '.' + "y") == null)) {
			return;
		}

		// type="reset" buttons should not generate an ActionEvent
		String type ;
		if( HtmlExButton != null){
			type = HtmlExButton.getType();
		}else{
			 type = (String) component.getAttributes().get("type");
		}

		// The type is lower-cased before the comparison, so "Reset" and "RESET" are also skipped;
		// a null type counts as a submit button and queues the event.
		if ((type != null) && type.toLowerCase().equals("reset")) {
			return;
		}

		// The event is queued on the component, so it is delivered later in the request lifecycle
		// rather than during decode.
		component.queueEvent(new ActionEvent(component));
	}



	public void encodeBegin(FacesContext context, UIComponent component)
	throws IOException {
		if ((context == null) || (component == null)) {
			throw new NullPointerException(
			    Util.getExceptionMessageString(Util.NULL_PARAMETERS_ERROR_MESSAGE_ID));
		}

		if (!component.isRendered()) {
			return;
		}

		String type =null;
		HtmlCommandExButton  HtmlExButton = null;


		if( component instanceof HtmlCommandExButton ){
			HtmlExButton = (HtmlCommandExButton )component;
		}
		if( HtmlExButton != null) {
			type = HtmlExButton.getType();
		}else{
			type = (String)component.getAttributes().get("type");
		}


		// type="submit" is the default
		if (type == null) {
			// The default is also stored on an HtmlCommandExButton, so later calls to its getType
			// return "submit" instead of null.
			type = "submit";
			if (HtmlExButton != null)
				HtmlExButton.setType(type);
		}


		ResponseWriter writer = context.getResponseWriter();
		String styleClass = null;
		// Null when no "image" attribute is set; otherwise an encoded resource URL, which decides
		// below whether an image input or a plain button is written.
		String image = getImage(context, component,"image");
		String label = (String) component.getAttributes().get("value");
		if (label == null) {
			label = "";
		}

		writer.startElement("input", component);


		// An image button gets type="image" and a src but no value attribute, so the label is not
		// written into the element; a label is passed only through contributeScript.
		if (image != null) {
			writer.writeAttribute("type", "image", null);
			writer.writeAttribute("src", image, null);
		}
		else {
			writer.writeAttribute("type", type.toLowerCase(), null);
			writer.writeAttribute("value", label, "value");
		}
		// The name is the client id, which is the request-parameter key that decode looks up.
		writer.writeAttribute("name", component.getClientId(context), "id");
		writer.writeAttribute("id", component.getClientId(context), "id");

		// For an HtmlCommandExButton each attribute is written only when its getter returns
		// non-null, or true for disabled and readonly, so unset properties leave no empty
		// attributes in the markup.
		if (HtmlExButton != null){
			if( HtmlExButton.getAccesskey() != null)
				writer.writeAttribute("accesskey",  HtmlExButton.getAccesskey(), null);
			if( HtmlExButton.getAlt() != null)
				writer.writeAttribute("alt",  HtmlExButton.getAlt(), null);
			if( HtmlExButton.getDir() != null)
				writer.writeAttribute("dir",  HtmlExButton.getDir(), null);
			if( HtmlExButton.isDisabled() ){
				writer.writeAttribute("disabled", Boolean.TRUE,null);
			}
			if( HtmlExButton.getLang() != null)
				writer.writeAttribute("lang",  HtmlExButton.getLang(), null);
			if( HtmlExButton.getOnblur() != null)
				writer.writeAttribute("onblur",  HtmlExButton.getOnblur(), null);
			if( HtmlExButton.getOnchange() != null)
				writer.writeAttribute("onchange",  HtmlExButton.getOnchange(), null);
			if( HtmlExButton.getOnclick() != null)
				writer.writeAttribute("onclick",  HtmlExButton.getOnclick(), null);
			if( HtmlExButton.getOndblclick() != null)
				writer.writeAttribute("ondblclick",  HtmlExButton.getOndblclick(), null);
			if( HtmlExButton.getOnfocus() != null)
				writer.writeAttribute("onfocus",  HtmlExButton.getOnfocus(), null);
			if( HtmlExButton.getOnkeydown() != null)
				writer.writeAttribute("onkeydown",  HtmlExButton.getOnkeydown(), null);
			if( HtmlExButton.getOnkeypress() != null)
				writer.writeAttribute("onkeypress",  HtmlExButton.getOnkeypress(), null);
			if( HtmlExButton.getOnkeyup() != null)
				writer.writeAttribute("onkeyup",  HtmlExButton.getOnkeyup(), null);
			if( HtmlExButton.getOnmousedown() != null)
				writer.writeAttribute("onmousedown",  HtmlExButton.getOnmousedown(), null);
			if( HtmlExButton.getOnmousemove() != null)
				writer.writeAttribute("onmousemove",  HtmlExButton.getOnmousemove(), null);
			if( HtmlExButton.getOnmouseout() != null)
				writer.writeAttribute("onmouseout",  HtmlExButton.getOnmouseout(), null);
			if( HtmlExButton.getOnmouseover() != null)
				writer.writeAttribute("onmouseover",  HtmlExButton.getOnmouseover(), null);
			if( HtmlExButton.getOnmouseup() != null)
				writer.writeAttribute("onmouseup",  HtmlExButton.getOnmouseup(), null);
			if( HtmlExButton.getOnselect() != null)
				writer.writeAttribute("onselect",  HtmlExButton.getOnselect(), null);

			if( HtmlExButton.isReadonly() ){
				writer.writeAttribute("readonly",  "readonly", null);
			}
			if( HtmlExButton.getStyle() != null)
				writer.writeAttribute("style",  HtmlExButton.getStyle(), null);
			if( HtmlExButton.getTabindex() != null)
				writer.writeAttribute("tabindex",  HtmlExButton.getTabindex(), null);
			if( HtmlExButton.getTitle() != null)
				writer.writeAttribute("title",  HtmlExButton.getTitle(), null);

		} else {
			// render all pass through attributes
			Util.renderPassThruAttributes(writer, component);
			// Components of other classes get their HTML attributes copied by the Faces helper
			// utilities instead of the explicit list above.
			Util.renderBooleanPassThruAttributes(writer, component);
		}

		// The styleClass property is written under the HTML name "class" in both branches.
		if (HtmlExButton !=  null ){
			 styleClass = HtmlExButton.getStyleClass();
			if (styleClass != null) {
				writer.writeAttribute("class", styleClass, "styleClass");
			}
		}else{
			styleClass = (String)component.getAttributes().get("styleClass");
			if (styleClass != null) {
				writer.writeAttribute("class", styleClass, "styleClass");
			}
		}

		writer.endElement("input");

		String confirm ;
		if( HtmlExButton != null){
			confirm = HtmlExButton.getConfirm();
		}else{
			confirm = (String) component.getAttributes().get("confirm");
		}
		// Script registration is needed only for image buttons and for confirm messages; a plain
		// button with neither emits no script.
		if (image != null || confirm != null) {
			UIScriptCollector uiscriptcollector = UIScriptCollector.find(component);
			uiscriptcollector.register(this,component);
			JSLibraries.initJSLibraries(uiscriptcollector, context);
		}
	}


	/**
	 * The button has no child markup, so any children of the component are never encoded.
	 */
	public void encodeChildren(FacesContext context, UIComponent component)
	throws IOException {
		if ((context == null) || (component == null)) {
			throw new NullPointerException(
			    Util.getExceptionMessageString(Util.NULL_PARAMETERS_ERROR_MESSAGE_ID));
		}

		// suppress rendering "children"
		return;
	}
	public void encodeEnd(FacesContext context, UIComponent component)
	throws IOException {
		if ((context == null) || (component == null)) {
			throw new NullPointerException(
			    Util.getExceptionMessageString(Util.NULL_PARAMETERS_ERROR_MESSAGE_ID));
		}

		// everything is written in encodeBegin
		return;
	}


	/**
	 * Looks up the named attribute and turns it into a URL. A value starting with "/" is prefixed
	 * with the request context path, so "/img/ok.gif" under context path "/app" becomes
	 * "/app/img/ok.gif", while "img/ok.gif" is kept as given; the result then passes through
	 * encodeResourceURL. A missing attribute yields null.
	 */
	private String getImage(FacesContext context, UIComponent component,String AttName) {
		String image = (String) component.getAttributes().get(AttName);
		if (image == null) {
			return image;
		}

		StringBuffer buffer = new StringBuffer();
		if (image.startsWith("/")) {
			buffer.append(context.getExternalContext().getRequestContextPath());
		}
		buffer.append(image);
		return context.getExternalContext().encodeResourceURL(buffer.toString());
	}

	/**
	 * Escapes text for use inside a double-quoted script string literal.
	 */
	private static String escapeScriptString(String text) {
		// Backslash and double quote get a backslash in front, and line breaks become the
		// two-character sequences \n and \r, so the text cannot end the literal early or break the
		// script line; for example, say "hi" becomes say \"hi\".
		StringBuffer buffer = new StringBuffer(text.length() + 8);
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\\' || c == '"') {
				buffer.append('\\').append(c);
			} else if (c == '\n') {
				buffer.append("\\n");
			} else if (c == '\r') {
				buffer.append("\\r");
			} else {
				buffer.append(c);
			}
		}
		return buffer.toString();
	}



	/**
	 * Writes script text straight to the response writer: one addComponent call for an image
	 * button and one addBehavior call for a confirm message, each keyed by the component's client
	 * id. Each value is looked up again here instead of being carried over from encodeBegin.
	 */
	public void contributeScript(FacesContext context, UIComponent component)
	throws IOException {
		ResponseWriter writer = context.getResponseWriter();

		HtmlCommandExButton  HtmlExButton = null;
		String confirm ;
		if( component instanceof HtmlCommandExButton ){
			HtmlExButton = (HtmlCommandExButton )component;
		}

		String image = getImage(context, component,"image");
		if( HtmlExButton != null){
			confirm = HtmlExButton.getConfirm();
		}else{
			confirm = (String) component.getAttributes().get("confirm");
		}

		// The normal image is required; hover, pressed and disabled images are each resolved
		// through getImage and appended only when non-empty, so a button with only "image" and
		// "himage" passes two arguments to JSFImage.
		if (image != null && image.length() > 0) {

			String himage = getImage(context,component,  "himage");
			String pimage = getImage(context,component,  "pimage");
			String dimage = getImage(context,component,  "dimage");

			writer.write("hX_2.addComponent(\""
			             +component.getClientId(context)
			             +"\", new hX_2.JSFImage(\"normal:"
			             +image+"\"");

			if (himage != null && himage.length() > 0) {
				writer.write(",\"moused:"+himage+"\"");
			}
			if (pimage != null && pimage.length() > 0) {
				writer.write(",\"depressed:"+pimage+"\"");
			}
			if (dimage != null && dimage.length() > 0) {
				writer.write(",\"disabled:"+dimage+"\"");
			}
			// The label is read raw from the "value" attribute and appended as a "label:" argument
			// only when non-empty.
			String label = (String) component.getAttributes().get("value");
			if (label != null && label.length() > 0) {
				writer.write(",\"label:"+label+"\"");
			}
			writer.write("));\n");
		}

		// The confirm text is the only value passed through escapeScriptString, and the behavior
		// is attached to the button's onclick event.
		if (confirm != null && confirm.length() > 0) {
			writer.write("hX_2.addBehavior(\""
			             +component.getClientId(context)
			             +"\", \"onclick\","
			             +" new hX_2.JSFBehaviorAlert(\"message:"+escapeScriptString(confirm)+"\","
			             +"\"prompt-type: 1\" ));\n");
		}
	}
}
