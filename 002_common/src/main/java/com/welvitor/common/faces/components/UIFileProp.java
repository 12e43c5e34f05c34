/*
 * Child of a UIFileupload that passes a file name or content type between the upload and its own
 * "value" binding. With a null renderer type the component encodes itself, and encodeBegin pushes
 * the bound string into the parent. UIFileupload.updateModel goes the other way and writes the
 * parent's values into this component and its binding. Only name is saved with the state.
 */
package com.welvitor.common.faces.components;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.component.UIComponentBase;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

public class UIFileProp extends UIComponentBase {
	public static final String COMPONENT_TYPE = "com.welvitor.common.faces.FileProp";
	public static final String COMPONENT_FAMILY = "com.welvitor.common.faces.FileProp";
	private String name;
	private String value;

	public UIFileProp() {
		setRendererType(null);
	}

	public String getFamily() {
		return "com.welvitor.common.faces.FileProp";
	}

	public void encodeBegin(FacesContext context) throws IOException {
		if (context == null) {
			throw new NullPointerException();
		}
		UIComponent parent = getParent();
		// Outside a UIFileupload the component does nothing while rendering.
		if ((parent == null) || (!(parent instanceof UIFileupload))) {
			return;
		}

		// Names match without regard to case; any name other than filename or contenttype is
		// ignored.
		if ((this.name == null)
				|| ((!this.name.equalsIgnoreCase("filename")) && (!this.name.equalsIgnoreCase("contenttype")))) {
			return;
		}

		javax.faces.el.ValueBinding vb = getValueBinding("value");
		if (vb != null) {
			// The bound value must be a String; a null result sets the parent's field to null.
			String propValue = (String) vb.getValue(context);

			if (this.name.equalsIgnoreCase("filename")) {
				((UIFileupload) parent).setFilename(propValue);
			} else if (this.name.equalsIgnoreCase("contenttype")) {
				((UIFileupload) parent).setMimetype(propValue);
			}
		}
	}

	public String getName() {
		return this.name;
	}

	public String getValue() {
		return this.value;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public Object saveState(FacesContext context) {
		Object[] values = new Object[2];
		values[0] = super.saveState(context);
		values[1] = this.name;
		return values;
	}

	public void restoreState(FacesContext context, Object state) {
		Object[] values = (Object[]) state;
		super.restoreState(context, values[0]);
		this.name = ((String) values[1]);
	}
}
