/*
 * Renders a file input for an upload component and validates the uploaded file when the form comes
 * back. encodeEnd writes the input element, named by the component's client id, and asks the
 * script collector to switch the enclosing form to multipart/form-data. decode looks that same
 * client id up in a request-scoped map of uploaded parts. It takes the part's file name and mime
 * type and checks the type against the parsed "accept" list and the extension against the parsed
 * "exclude" list. It then either stores the part as the component's value or marks the component
 * invalid with an error message. A missing map, part, name or mime type is treated as no upload:
 * valid, with filename, mimetype and value cleared.
 */
package com.welvitor.common.faces.renderkit;

import com.welvitor.common.faces.components.UIFileupload;
import com.welvitor.common.faces.components.UIScriptCollector;
import com.welvitor.common.faces.components.html_extend.HtmlFileupload;
import com.welvitor.common.faces.fileupload.util.ContentElement;
import com.welvitor.common.jrender.jsl.JSLibraries;
import com.welvitor.common.jrender.util.ResourceHandler;

import java.io.IOException;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.component.UIForm;
import javax.faces.component.UIInput;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.convert.ConverterException;
import javax.faces.render.Renderer;

/**
 * A renderer for the file upload component: renders an HTML file input and
 * decodes the uploaded file, checking its mime type against the "accept"
 * attribute and its extension against the "exclude" attribute.
 */
public class FileuploadRenderer extends Renderer {
	/**
	 * Default prefixes for the two error messages, used when the resource bundle gives no
	 * comma-separated pair of its own.
	 */
	private static final String UNACCEPTED_CONTENT_TYPE_MSG = "Unaccepted Content Type:";
	private static final String UNACCEPTED_EXTENSION_MSG = "Unaccepted Extention Type:";
	/**
	 * Component attribute names read when the component is not an HtmlFileupload and so has no
	 * typed getters.
	 */
	private static final String EXCLUDE_ATTR = "exclude";
	private static final String ACCEPT_ATTR = "accept";

	/**
	 * Nothing is rendered at the beginning of the file upload component.
	 *
	 * @param context
	 *            <code>FacesContext</code> for the response we are creating
	 * @param component
	 *            file upload component to be rendered
	 *
	 * @exception NullPointerException
	 *                if <code>context</code> or <code>component</code> is
	 *                <code>null</code>
	 */
	public void encodeBegin(FacesContext context, UIComponent component)
			throws IOException {

		// Nothing is written here; the whole element is produced in encodeEnd.
		if ((context == null) || (component == null)) {
			throw new NullPointerException();
		}
	}

	/**
	 * <p>
	 * Render the children of the component.
	 * </p>
	 * @param context
	 *            <code>FacesContext</code> for the response we are creating
	 * @param component
	 *            component whose children are to be rendered
	 *
	 * @exception IOException
	 *                if an input/output error occurs
	 * @exception NullPointerException
	 *                if <code>context</code> or <code>component</code> is
	 *                <code>null</code>
	 */
	public void encodeChildren(FacesContext context, UIComponent component)
			throws IOException {

		if ((context == null) || (component == null))
			throw new NullPointerException();
		// Each child is rendered in full, in child order, and encodeChildren is called only for
		// children that render their own children.
		Iterator kids = component.getChildren().iterator();
		while (kids.hasNext()) {
			UIComponent kid = (UIComponent) kids.next();
			kid.encodeBegin(context);
			if (kid.getRendersChildren()) {
				kid.encodeChildren(context);
			}
			kid.encodeEnd(context);
		}

	}

	/**
	 * <p>
	 * Render the <code>HTML</code> file input element and register a script
	 * that sets the encoding of the enclosing form to multipart/form-data.
	 * </p>
	 *
	 * @param context
	 *            <code>FacesContext</code> for the response we are creating
	 * @param component
	 *            file upload component to be rendered
	 *
	 * @exception IOException
	 *                if an input/output error occurs
	 * @exception NullPointerException
	 *                if <code>context</code> or <code>component</code> is
	 *                <code>null</code>
	 */
	public void encodeEnd(FacesContext context, UIComponent component)
			throws IOException {

		if ((context == null) || (component == null)) {
			throw new NullPointerException();
		}
		ResponseWriter writer = context.getResponseWriter();
		writer.startElement("input", component);
		writer.writeAttribute("type", "file", null);
		// The name is the client id, which decode later uses as the key into the uploaded-part
		// map, so the two must stay in step.
		writer.writeAttribute("name", component.getClientId(context), "id");
		HtmlFileupload hComponent = null;
		// An HtmlFileupload is read through its typed getters; any other component falls back to
		// its generic attribute map with the same attribute names.
		if ((component instanceof HtmlFileupload)) {
			hComponent = (HtmlFileupload) component;
		}
		String style = null;
		if (hComponent != null)
			style = hComponent.getStyleClass();
		else
			style = (String) component.getAttributes().get("styleClass");
		if (style != null)
			writer.writeAttribute("class", style, "styleClass");

		if (hComponent != null) {
			if (hComponent.getAccesskey() != null) {
				writer.writeAttribute("accesskey", hComponent.getAccesskey(),
						null);
			}
			if (hComponent.isDisabled()) {
				writer.writeAttribute("disabled", "disabled", null);
			}
			if (hComponent.getOnblur() != null) {
				writer.writeAttribute("onblur", hComponent.getOnblur(), null);
			}
			if (hComponent.getOnchange() != null) {
				writer
						.writeAttribute("onchange", hComponent.getOnchange(),
								null);
			}
			if (hComponent.getOnclick() != null) {
				writer.writeAttribute("onclick", hComponent.getOnclick(), null);
			}
			if (hComponent.getOndblclick() != null) {
				writer.writeAttribute("ondblclick", hComponent.getOndblclick(),
						null);
			}
			if (hComponent.getOnfocus() != null) {
				writer.writeAttribute("onfocus", hComponent.getOnfocus(), null);
			}
			if (hComponent.getOnkeydown() != null) {
				writer.writeAttribute("onkeydown", hComponent.getOnkeydown(),
						null);
			}
			if (hComponent.getOnkeypress() != null) {
				writer.writeAttribute("onkeypress", hComponent.getOnkeypress(),
						null);
			}
			if (hComponent.getOnkeyup() != null) {
				writer
						.writeAttribute("onkeyup", hComponent.getOnkeyup(),
								null);
			}
			if (hComponent.getOnmousedown() != null) {
				writer.writeAttribute("onmousedown", hComponent
						.getOnmousedown(), null);
			}
			if (hComponent.getOnmousemove() != null) {
				writer.writeAttribute("onmousemove", hComponent
						.getOnmousemove(), null);
			}
			if (hComponent.getOnmouseout() != null) {
				writer.writeAttribute("onmouseout", hComponent.getOnmouseout(),
						null);
			}
			if (hComponent.getOnmouseover() != null) {
				writer.writeAttribute("onmouseover", hComponent
						.getOnmouseover(), null);
			}
			if (hComponent.getOnmouseup() != null) {
				writer.writeAttribute("onmouseup", hComponent.getOnmouseup(),
						null);
			}
			if (hComponent.getOnselect() != null) {
				writer
						.writeAttribute("onselect", hComponent.getOnselect(),
								null);
			}
			if (hComponent.isReadonly()) {
				writer.writeAttribute("readonly", "readonly", null);
			}
			if (hComponent.getStyle() != null) {
				writer.writeAttribute("style", hComponent.getStyle(), null);
			}
			if (hComponent.getTabindex() != null) {
				writer
						.writeAttribute("tabindex", hComponent.getTabindex(),
								null);
			}
			if (hComponent.getTitle() != null) {
				writer.writeAttribute("title", hComponent.getTitle(), null);
			}

		} else {
			String attrValue = (String) component.getAttributes().get(
					"accesskey");
			if (attrValue != null) {
				writer.writeAttribute("accesskey", attrValue, "accesskey");
			}
			attrValue = (String) component.getAttributes().get("onblur");
			if (attrValue != null) {
				writer.writeAttribute("onblur", attrValue, "onblur");
			}
			attrValue = (String) component.getAttributes().get("onchange");
			if (attrValue != null) {
				writer.writeAttribute("onchange", attrValue, "onchange");
			}
			attrValue = (String) component.getAttributes().get("onclick");
			if (attrValue != null) {
				writer.writeAttribute("onclick", attrValue, "onclick");
			}
			attrValue = (String) component.getAttributes().get("ondblclick");
			if (attrValue != null) {
				writer.writeAttribute("ondblclick", attrValue, "ondblclick");
			}
			attrValue = (String) component.getAttributes().get("onfocus");
			if (attrValue != null) {
				writer.writeAttribute("onfocus", attrValue, "onfocus");
			}
			attrValue = (String) component.getAttributes().get("onkeydown");
			if (attrValue != null) {
				writer.writeAttribute("onkeydown", attrValue, "onkeydown");
			}
			attrValue = (String) component.getAttributes().get("onkeypress");
			if (attrValue != null) {
				writer.writeAttribute("onkeypress", attrValue, "onkeypress");
			}
			attrValue = (String) component.getAttributes().get("onkeyup");
			if (attrValue != null) {
				writer.writeAttribute("onkeyup", attrValue, "onkeyup");
			}
			attrValue = (String) component.getAttributes().get("onmousedown");
			if (attrValue != null) {
				writer.writeAttribute("onmousedown", attrValue, "onmousedown");
			}
			attrValue = (String) component.getAttributes().get("onmousemove");
			if (attrValue != null) {
				writer.writeAttribute("onmousemove", attrValue, "onmousemove");
			}
			attrValue = (String) component.getAttributes().get("onmouseout");
			if (attrValue != null) {
				writer.writeAttribute("onmouseout", attrValue, "onmouseout");
			}
			attrValue = (String) component.getAttributes().get("onmouseover");
			if (attrValue != null) {
				writer.writeAttribute("onmouseover", attrValue, "onmouseover");
			}
			attrValue = (String) component.getAttributes().get("onmouseup");
			if (attrValue != null) {
				writer.writeAttribute("onmouseup", attrValue, "onmouseup");
			}
			attrValue = (String) component.getAttributes().get("onselect");
			if (attrValue != null) {
				writer.writeAttribute("onselect", attrValue, "onselect");
			}
			attrValue = (String) component.getAttributes().get("style");
			if (attrValue != null) {
				writer.writeAttribute("style", attrValue, "style");
			}
			attrValue = (String) component.getAttributes().get("tabindex");
			if (attrValue != null) {
				writer.writeAttribute("tabindex", attrValue, "tabindex");
			}
			attrValue = (String) component.getAttributes().get("title");
			if (attrValue != null) {
				writer.writeAttribute("title", attrValue, "title");
			}
			// disabled is honoured when it is a Boolean true or a String equal to "true" in any
			// case; values of any other type are ignored.
			Object disabledObj = component.getAttributes().get("disabled");
			if (disabledObj != null) {
				Boolean disabledB = Boolean.FALSE;
				if (disabledObj instanceof String) {
					if (((String) disabledObj).equalsIgnoreCase("true")) {
						disabledB = Boolean.TRUE;
					}
				}
				if (disabledObj instanceof Boolean) {
					if (((Boolean) disabledObj).booleanValue()) {
						disabledB = Boolean.TRUE;
					}
				}
				if (disabledB.booleanValue()) {
					writer.writeAttribute("disabled", "disabled", "disabled");
				}
			}
			// readonly follows the same rule as disabled: Boolean true or the String "true" in any
			// case.
			Object readonlyObj = component.getAttributes().get("readonly");
			if (readonlyObj != null) {
				Boolean readonlyB = Boolean.FALSE;
				if (readonlyObj instanceof String) {
					if (((String) readonlyObj).equalsIgnoreCase("true")) {
						readonlyB = Boolean.TRUE;
					}
				}
				if (readonlyObj instanceof Boolean) {
					if (((Boolean) readonlyObj).booleanValue()) {
						readonlyB = Boolean.TRUE;
					}
				}
				if (readonlyB.booleanValue()) {
					writer.writeAttribute("readonly", "readonly", "readonly");
				}
			}

		}
		writer.endElement("input");

		UIScriptCollector scriptCollector = UIScriptCollector
				.find(component);
		// The script libraries are set up on the collector before the form script below is added
		// to it.
		JSLibraries.initJSLibraries(scriptCollector, context);
		// fix form content type attribute since fileupload component is inside of
		// a form.
 		UIForm form = getForm(component);
		String formId = form.getClientId(context);

		// Without multipart encoding the browser would not send the file contents; the script
		// changes the encoding only when the form element is found by its client id.
		scriptCollector
				.addScriptOnce((new StringBuffer()).append(
						"if(hX_2.getElementById(\"").append(formId).append(
						"\")!=null) ").append("hX_2").append(".getElementById(\"")
						.append(formId).append("\").encoding=\"multipart/form-data\";\n")
						.toString());

	}

	/**
	 * <p>
	 * Decode the uploaded file for the specified file upload component.
	 * </p>
	 *
	 * @param context
	 *            <code>FacesContext</code> for the response we are processing
	 * @param component
	 *            file upload component to be decoded
	 *
	 * @exception NullPointerException
	 *                if <code>context</code> or <code>component</code> is
	 *                <code>null</code>
	 */
	public void decode(FacesContext context, UIComponent component) {

		if ((context == null) || (component == null)) {
			throw new NullPointerException();
		}
		// Components that are not UIFileupload are left untouched.
		if (!(component instanceof UIFileupload))
			return;

		HtmlFileupload hComponent = null;
		if ((component instanceof HtmlFileupload)) {
			hComponent = (HtmlFileupload) component;
		}

		// clear submittedValue of the component being decoded
		((UIInput) component).setSubmittedValue(null);

		String errMsgsProperty;
		String contentTypeErrPrefix = null;
		String extensionErrPrefix = null;

		ResourceBundle bundle = ResourceHandler.getBundle(context);
		// The property is read as "contentTypePrefix,extensionPrefix", split at the first comma,
		// e.g. "Bad type: ,Bad extension: " gives "Bad type: " and "Bad extension: "; a missing
		// value or one with no comma falls back to both defaults.
		errMsgsProperty = ResourceHandler.getString(bundle, "FileUpload.ErrMsgs");
		if (errMsgsProperty == null
				|| errMsgsProperty.indexOf(",") == -1) {
			contentTypeErrPrefix = UNACCEPTED_CONTENT_TYPE_MSG;
			extensionErrPrefix = UNACCEPTED_EXTENSION_MSG;
		} else {
			try {
				contentTypeErrPrefix = errMsgsProperty.substring(0, errMsgsProperty
						.indexOf(","));
				extensionErrPrefix = errMsgsProperty.substring(errMsgsProperty
						.indexOf(",") + 1);
			} catch (IndexOutOfBoundsException iobe) {
				contentTypeErrPrefix = UNACCEPTED_CONTENT_TYPE_MSG;
				extensionErrPrefix = UNACCEPTED_EXTENSION_MSG;
			}
		}

		// locate the ContentElement for this component in the file item map
		// kept in the request scope
		ExternalContext externalContext = context.getExternalContext();

		UIFileupload uiFileupload = (UIFileupload) component;
		Map map = (Map) externalContext.getRequestMap().get(
				"com.ibm.faces.FileItemMap");

		// With no part map in the request, nothing was uploaded, so the component is made valid
		// and cleared.
		if (map == null) {
			uiFileupload.setValid(true);
			uiFileupload.setFilename(null);
			uiFileupload.setMimetype(null);
			uiFileupload.setValue(null);
			return;
		}

		String uploadComponentClientId = component.getClientId(context);

		ContentElement ce = (ContentElement) map
				.get(uploadComponentClientId);

		// part was found, and the name was provided
		if (ce != null && ce.getName().length() != 0) {

			String tmpfilename = null;
			String filename = ce.getFileName();


			// A file name of two quote marks means the field was submitted with no file chosen.
			if (filename == null || filename.equals("\"\"")) {//Empty file name
				uiFileupload.setValid(true);
				uiFileupload.setFilename(null);
				uiFileupload.setMimetype(null);
				uiFileupload.setValue(null);
				return;
			}

			// remove leading and trailing quotation marks from filename
			tmpfilename = filename.substring(1, filename.length() - 1);

			String mime = ce.getMimeType();

			// without a mime type the upload is treated as empty
			if (mime == null) {
				uiFileupload.setValid(true);
				uiFileupload.setFilename(null);
				uiFileupload.setMimetype(null);
				uiFileupload.setValue(null);
				return;
			}


			String accept = null;
			if (hComponent != null) {
				accept = hComponent.getAccept();
			} else {
				accept = (String) component.getAttributes().get(ACCEPT_ATTR);
			}
			// A blank or missing accept attribute gives null, and the mime-type check is skipped
			// altogether.
			Properties props = parseAcceptIntoProperties(accept);

			if (props != null) {
				// For "image/png" the type is "image" and the subtype "png"; a mime type with no
				// slash gets no list and so is always rejected once accept is set.
				int slash = mime.indexOf("/");
				String mime_beg = slash == -1 ? mime : mime.substring(0, slash); // e.g.
																		// image/png,
																		// will
																		// be
																		// set
																		// to
																		// image
				String mime_end = mime.substring(mime.indexOf("/") + 1); // e.g.
																			// image/png,
																			// will
																			// be
																			// set
																			// to
																			// png

				Vector temp = slash == -1 ? null : (Vector) props.get(mime_beg);
								
				if (temp == null || (!temp.contains(mime_end) && !temp.contains("*"))) {
				
					uiFileupload.setValid(false);

					StringBuffer errorMsg = new StringBuffer();
					errorMsg.append(contentTypeErrPrefix).append(mime);

					FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMsg.toString(), errorMsg.toString());
					context.addMessage(uploadComponentClientId, message);
					return;
				}
			}
			
			String exclude = null;
			if (hComponent != null) {
				exclude = hComponent.getExclude();
			} else {
				exclude = (String) component.getAttributes().get(EXCLUDE_ATTR);
			}

			// Extensions come from after the last dot, lowercased, e.g. exclude "exe, BAT" rejects
			// "run.Bat"; a name without a dot yields "", which never matches, since empty pieces
			// are skipped when the list is parsed.
			Vector excludeVector = parseExcludeIntoVector(exclude);
			if (excludeVector != null) {
				String extension = "";
				int dotindex = tmpfilename.lastIndexOf(".");
				if (dotindex != -1)
					extension = tmpfilename.substring(dotindex+1).toLowerCase(Locale.ENGLISH);
				// Entries are compared in lower case, with spaces around the commas trimmed.
				if (excludeVector.contains(extension)){
					uiFileupload.setValid(false);

					StringBuffer errorMsg = new StringBuffer();
					errorMsg.append(extensionErrPrefix).append(extension);

					FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_ERROR, errorMsg.toString(), errorMsg.toString());
					context.addMessage(uploadComponentClientId, message);
					return;
				}				
			}

			// On success the part object itself becomes the component's value, alongside the
			// unquoted file name and its mime type.
			uiFileupload.setMimetype(mime);
			uiFileupload.setFilename(tmpfilename);
			uiFileupload.setValue(ce);
			uiFileupload.setValid(true);
			return;
		} else { // no part, or a part without a name
			uiFileupload.setValid(true);
			uiFileupload.setFilename(null);
			uiFileupload.setMimetype(null);
			uiFileupload.setValue(null);
			return;
		}

	}

	/**
	 * Walks up the parent chain and returns the nearest UIForm, including the component itself, or
	 * null at the root.
	 */
	private UIForm getForm(UIComponent component) {
		if (component == null)
			return null;
		if ((component instanceof UIForm)) {
			return (UIForm) component;
		}
		return getForm(component.getParent());
	}

	/**
	 * Splits at commas into type and subtype around each token's first slash, grouping subtypes by
	 * type, e.g. "image/gif,image/png,text/plain" gives image=[gif, png] and text=[plain]. Tokens
	 * are not trimmed, so a space after a comma stays part of the type. A token without a slash
	 * throws IllegalArgumentException, which propagates out of decode.
	 */
	private Properties parseAcceptIntoProperties(String sval) {
		if (sval == null || sval.trim().length() == 0)
			return null;
		Properties props = new Properties();
		Vector temp = new Vector();

		StringTokenizer st = new StringTokenizer(sval, ",");
		while (st.hasMoreTokens()) {
			String mime = st.nextToken();
			int pos = mime.indexOf("/");
			if (pos == -1) {
				throw new IllegalArgumentException(
						(new StringBuffer()).append(
								"Bad \"accept\" attribute. "
										+ "Expected valid mimetypes e.g. "
										+ "image/gif comma-delimeted. "
										+ "Value provided: ").append(sval)
								.toString());
			}

			String key = mime.substring(0, pos);
			String val = mime.substring(pos + 1);

			// Repeated types add to the existing list rather than replacing it.
			temp = (Vector) props.get(key);
			if (temp == null) {
				Vector newvec = new Vector();
				newvec.add(val);
				props.put(key, newvec);// goes in properties as type
										// <string,vector>
			} else {
				temp.add(val);
				props.put(key, temp);// goes in properties as type
										// <string,vector>
			}

		}
		return props;
	}
	
	/**
	 * This splits the attribute at commas, trims each piece and folds it to lower case, skipping
	 * empty pieces.
	 */
	private Vector parseExcludeIntoVector(String sval) {
		if (sval == null || sval.trim().length() == 0)
			return null;
		
		Vector temp = new Vector();
		StringTokenizer st = new StringTokenizer(sval, ",");
		while (st.hasMoreTokens()) {			
			String extension = st.nextToken().trim().toLowerCase(Locale.ENGLISH);
			if (extension.length() > 0)
				temp.add(extension);
		}
		return temp;
	}

	/**
	 * The uploaded part stays as it was submitted, with no converter applied.
	 */
	public Object getConvertedValue(FacesContext context,
			UIComponent component, Object submittedValue)
			throws ConverterException {

		
		return submittedValue;

	}
}
