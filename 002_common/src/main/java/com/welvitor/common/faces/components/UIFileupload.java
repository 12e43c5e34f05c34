/*
 * Upload input that holds the received content as a ContentElement. In updateModel it writes that
 * content to the "value" binding in the form the bound type asks for, then hands filename and
 * mimetype to each UIFileProp child named filename or contenttype. Out-of-memory errors become an
 * error message on the component; other failures mark it invalid and propagate.
 */
package com.welvitor.common.faces.components;

import com.welvitor.common.faces.fileupload.util.ContentElement;
import com.welvitor.common.faces.util.Base64;
import com.welvitor.common.jrender.util.ResourceHandler;

import java.io.OutputStream;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.faces.FacesException;
import javax.faces.application.FacesMessage;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

public class UIFileupload extends UIInput {
	public static final int VALUE_REF_BYTE_ARRAY = 0;
	public static final int VALUE_REF_STRING = 1;
	public static final int VALUE_REF_STREAM = 2;
	private int valueRefType;
	private ContentElement value;
	private String filename;
	private String mimetype;
	public static final String IAE_MSG = "Runtime Error: attribute ValueRef must be of type java.lang.String or byte[]";
	public static final String COMPONENT_FAMILY = "com.welvitor.common.faces.components.Fileupload";
	static Class componentClass;

	/**
	 * Resolves this class by name once and caches it in a static field; the result is the class's
	 * own fully qualified name.
	 */
	public String getComponentType() {
		Class c = componentClass;
		if (c == null)
			try {
				c = componentClass = Class.forName("com.welvitor.common.faces.components.UIFileupload");
			} catch (ClassNotFoundException cnfe) {
				throw new NoClassDefFoundError(cnfe.getMessage());
			}
		return c.getName();
	}

	/**
	 * The argument must be a ContentElement or null; any other type throws ClassCastException.
	 */
	public void setValue(Object valueRef) {
		this.value = ((ContentElement) valueRef);
	}

	public Object getValue() {
		return this.value;
	}

	public Object getLocalValue() {
		return this.value;
	}

	/**
	 * True means this component's renderer encodes the UIFileProp children, rather than JSF
	 * encoding each child on its own.
	 */
	public boolean getRendersChildren() {
		return true;
	}

	public void updateModel(FacesContext context) {
		if (context == null) {
			throw new NullPointerException();
		}
		// Invalid input or no uploaded content leaves the model untouched; without a "value"
		// binding nothing is written and the valid flag stays as it is.
		if (!isValid()) {
			return;
		}
		if (this.value == null) {
			return;
		}
		try {
			ValueBinding vb = getValueBinding("value");
			if (vb != null) {
				// The bound property decides how the uploaded content is stored
				Class valueType = vb.getType(context);
				// [B is the runtime name of byte[]. A String property receives Base64 text and a
				// byte[] property the raw bytes; a property of any other type must currently hold
				// an OutputStream.
				if (valueType.getName().equals("java.lang.String")) {
					this.valueRefType = VALUE_REF_STRING;
				} else if (valueType.getName().equals("[B")) {
					this.valueRefType = VALUE_REF_BYTE_ARRAY;
				} else {
					Object obj = vb.getValue(context);
					if ((obj instanceof OutputStream)) {
						this.valueRefType = VALUE_REF_STREAM;
					} else {
						throw new IllegalArgumentException(IAE_MSG);
					}
				}

				getFilename();
				getMimetype();
				switch (this.valueRefType) {
				case VALUE_REF_BYTE_ARRAY:
					vb.setValue(context, this.value.getContentValue());
					break;
				case VALUE_REF_STRING:
					vb.setValue(context, Base64.encode(this.value.getContentValue()));
					break;
				// The content is written into the stream the bean already holds, and that same
				// stream is set back through the binding.
				case VALUE_REF_STREAM:
					OutputStream os = (OutputStream) vb.getValue(context);
					os.write(this.value.getContentValue());
					vb.setValue(context, os);
				}

				// Children other than UIFileProp, and props with a null name, are skipped; each
				// value goes into the prop first and then into its binding if it has one.
				Iterator kids = getChildren().iterator();
				while (kids.hasNext()) {
					Object kid = kids.next();
					if ((kid instanceof UIFileProp)) {
						UIFileProp prop = (UIFileProp) kid;
						if (prop.getName() == null) {
							continue;
						}
						if ((prop.getName().equalsIgnoreCase("filename"))
								|| (prop.getName().equalsIgnoreCase("contenttype"))) {
							if (prop.getName().equalsIgnoreCase("filename")) {
								prop.setValue(getFilename());
							} else {
								prop.setValue(getMimetype());
							}
							ValueBinding binding = prop.getValueBinding("value");
							if (binding != null) {
								binding.setValue(context, prop.getValue());
							}
						}
					}

				}

				setValid(true);
			}
		} catch (OutOfMemoryError o) {
			ResourceBundle rb = ResourceHandler.getBundle(context);
			System.err.println(new StringBuffer().append("OutOfMemoryError=fileupload : ")
					.append(ResourceHandler.getString(rb, "FileUpload.ServerOutOfMemoryErr")).toString());
			FacesMessage fm = new FacesMessage(FacesMessage.SEVERITY_ERROR,
					ResourceHandler.getString(rb, "FileUpload.ServerOutOfMemoryErr"),
					ResourceHandler.getString(rb, "FileUpload.ServerOutOfMemoryErr"));

			context.addMessage(getClientId(context), fm);
			setValid(false);
		} catch (FacesException e) {
			System.err.println(new StringBuffer().append("FacesException=").append(e.getMessage()).toString());
			setValid(false);
			throw e;
		} catch (IllegalArgumentException e) {
			System.err.println(new StringBuffer().append("IllegalArgumentException=").append(e.getMessage()).toString());
			setValid(false);
			throw e;
		} catch (Exception e) {
			System.err.println(new StringBuffer().append("Exception=").append(e.getMessage()).toString());
			setValid(false);
			throw new FacesException(e);
		}
	}

	public String getFilename() {
		return this.filename;
	}

	public String getMimetype() {
		return this.mimetype;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public void setMimetype(String mimetype) {
		this.mimetype = mimetype;
	}

	public String getFamily() {
		return "com.ibm.faces.Fileupload";
	}

	/**
	 * Does not call the UIInput validate, so no conversion or attached validator runs here; only a
	 * required upload with no content fails.
	 */
	public void validate(FacesContext context) {
		if ((isValid() == true) && (isRequired()) && (getValue() == null)) {
			ResourceBundle rb = ResourceHandler.getBundle(context);

			FacesMessage fm = new FacesMessage(
					ResourceHandler.getString(rb, "ValidationMessage.value_is_required"));
			fm.setSeverity(FacesMessage.SEVERITY_ERROR);

			context.addMessage(getClientId(context), fm);
			setValid(false);
		}
	}
}
