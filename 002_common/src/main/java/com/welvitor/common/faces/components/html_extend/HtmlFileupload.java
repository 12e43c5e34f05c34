/*
 * Holds the settings of a file upload input, each as a local field that may be backed by a JSF
 * value binding of the same name. Getters resolve through getString or getBoolean, setters fill
 * only the local field, and saveState and restoreState carry the fields across requests in a
 * 23-slot array of fixed order. The constructor names the "Fileupload" renderer, the type
 * FileuploadTag also returns. Unlike the button, it declares no COMPONENT_TYPE constant, so the
 * tag names the class itself as the component type.
 */
package com.welvitor.common.faces.components.html_extend;

import com.welvitor.common.faces.components.UIFileupload;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * The file upload of FileuploadRenderer: an input of type file with the HTML attributes it writes,
 * the accepted mime types (accept, e.g. "text/*,image/png") and the excluded extensions (exclude,
 * e.g. "exe,bat"). Each property is its local value, else its value binding.
 */
public class HtmlFileupload extends UIFileupload {
	/**
	 * accept and exclude are kept as raw comma-separated text; nothing here splits or checks them.
	 */
	private String accept;
	private String accesskey;
	private String exclude;
	private String onblur;
	private String onchange;
	private String onclick;
	private String ondblclick;
	private String onfocus;
	private String onkeydown;
	private String onkeypress;
	private String onkeyup;
	private String onmousedown;
	private String onmousemove;
	private String onmouseout;
	private String onmouseover;
	private String onmouseup;
	private String onselect;
	private String style;
	private String styleClass;
	private String tabindex;
	private String title;
	/**
	 * Each boolean has a _set flag because false alone cannot mark "never set"; the setter turns
	 * the flag on, and from then on the binding is ignored.
	 */
	private boolean disabled = false;
	private boolean disabled_set = false;
	private boolean readonly = false;
	private boolean readonly_set = false;

	public HtmlFileupload() {
		super();
		setRendererType("Fileupload");
	}

	/**
	 * A non-null local value always wins; only null falls through to the binding, whose result is
	 * cast to String, and another type throws ClassCastException. Calling a setter with null
	 * therefore returns the property to its binding, and with no binding the getter yields null.
	 */
	private String getString(String name, String local) {
		if (local != null) {
			return local;
		}
		ValueBinding _vb = getValueBinding(name);
		return _vb != null ? (String) _vb.getValue(getFacesContext()) : null;
	}

	/**
	 * Example: with readonly never set and a binding yielding null, the result is the default
	 * false; after setReadonly(true) the result is true whatever the binding yields.
	 */
	private boolean getBoolean(String name, boolean local, boolean set) {
		if (set) {
			return local;
		}
		ValueBinding _vb = getValueBinding(name);
		Object _result = _vb != null ? _vb.getValue(getFacesContext()) : null;
		return _result != null ? ((Boolean) _result).booleanValue() : local;
	}

	public boolean isDisabled() {
		return getBoolean("disabled", disabled, disabled_set);
	}

	/**
	 * After this call isDisabled no longer consults the binding, even when the value passed is
	 * false.
	 */
	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
		disabled_set = true;
	}

	public boolean isReadonly() {
		return getBoolean("readonly", readonly, readonly_set);
	}

	public void setReadonly(boolean readonly) {
		this.readonly = readonly;
		readonly_set = true;
	}

	public String getAccept() {
		return getString("accept", accept);
	}

	public void setAccept(String accept) {
		this.accept = accept;
	}

	public String getAccesskey() {
		return getString("accesskey", accesskey);
	}

	public void setAccesskey(String accesskey) {
		this.accesskey = accesskey;
	}

	public String getExclude() {
		return getString("exclude", exclude);
	}

	public void setExclude(String exclude) {
		this.exclude = exclude;
	}

	public String getOnblur() {
		return getString("onblur", onblur);
	}

	public void setOnblur(String onblur) {
		this.onblur = onblur;
	}

	public String getOnchange() {
		return getString("onchange", onchange);
	}

	public void setOnchange(String onchange) {
		this.onchange = onchange;
	}

	public String getOnclick() {
		return getString("onclick", onclick);
	}

	public void setOnclick(String onclick) {
		this.onclick = onclick;
	}

	public String getOndblclick() {
		return getString("ondblclick", ondblclick);
	}

	public void setOndblclick(String ondblclick) {
		this.ondblclick = ondblclick;
	}

	public String getOnfocus() {
		return getString("onfocus", onfocus);
	}

	public void setOnfocus(String onfocus) {
		this.onfocus = onfocus;
	}

	public String getOnkeydown() {
		return getString("onkeydown", onkeydown);
	}

	public void setOnkeydown(String onkeydown) {
		this.onkeydown = onkeydown;
	}

	public String getOnkeypress() {
		return getString("onkeypress", onkeypress);
	}

	public void setOnkeypress(String onkeypress) {
		this.onkeypress = onkeypress;
	}

	public String getOnkeyup() {
		return getString("onkeyup", onkeyup);
	}

	public void setOnkeyup(String onkeyup) {
		this.onkeyup = onkeyup;
	}

	public String getOnmousedown() {
		return getString("onmousedown", onmousedown);
	}

	public void setOnmousedown(String onmousedown) {
		this.onmousedown = onmousedown;
	}

	public String getOnmousemove() {
		return getString("onmousemove", onmousemove);
	}

	public void setOnmousemove(String onmousemove) {
		this.onmousemove = onmousemove;
	}

	public String getOnmouseout() {
		return getString("onmouseout", onmouseout);
	}

	public void setOnmouseout(String onmouseout) {
		this.onmouseout = onmouseout;
	}

	public String getOnmouseover() {
		return getString("onmouseover", onmouseover);
	}

	public void setOnmouseover(String onmouseover) {
		this.onmouseover = onmouseover;
	}

	public String getOnmouseup() {
		return getString("onmouseup", onmouseup);
	}

	public void setOnmouseup(String onmouseup) {
		this.onmouseup = onmouseup;
	}

	public String getOnselect() {
		return getString("onselect", onselect);
	}

	public void setOnselect(String onselect) {
		this.onselect = onselect;
	}

	public String getStyle() {
		return getString("style", style);
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public String getStyleClass() {
		return getString("styleClass", styleClass);
	}

	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}

	public String getTabindex() {
		return getString("tabindex", tabindex);
	}

	public void setTabindex(String tabindex) {
		this.tabindex = tabindex;
	}

	public String getTitle() {
		return getString("title", title);
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Object saveState(FacesContext _context) {
		// Slot 0 is the superclass state, slot 1 the flags as disabled, disabled_set, readonly,
		// readonly_set, and slots 2 to 22 the 21 strings from accept to title. restoreState
		// mirrors these indices, so adding a property means raising the size and editing both
		// methods in step.
		Object values[] = new Object[23];
		values[0] = super.saveState(_context);
		values[1] = new boolean[] { disabled, disabled_set, readonly, readonly_set };
		values[2] = accept;
		values[3] = accesskey;
		values[4] = exclude;
		values[5] = onblur;
		values[6] = onchange;
		values[7] = onclick;
		values[8] = ondblclick;
		values[9] = onfocus;
		values[10] = onkeydown;
		values[11] = onkeypress;
		values[12] = onkeyup;
		values[13] = onmousedown;
		values[14] = onmousemove;
		values[15] = onmouseout;
		values[16] = onmouseover;
		values[17] = onmouseup;
		values[18] = onselect;
		values[19] = style;
		values[20] = styleClass;
		values[21] = tabindex;
		values[22] = title;
		return values;
	}

	public void restoreState(FacesContext _context, Object _state) {
		// Must receive the array saveState returned; the superclass gets slot 0 first, matching
		// the order of the save.
		Object values[] = (Object[]) _state;
		super.restoreState(_context, values[0]);
		// Restoring the _set flags along with their values keeps an explicit local setting ahead
		// of the binding after the state round trip.
		boolean flags[] = (boolean[]) values[1];
		disabled = flags[0];
		disabled_set = flags[1];
		readonly = flags[2];
		readonly_set = flags[3];
		accept = (String) values[2];
		accesskey = (String) values[3];
		exclude = (String) values[4];
		onblur = (String) values[5];
		onchange = (String) values[6];
		onclick = (String) values[7];
		ondblclick = (String) values[8];
		onfocus = (String) values[9];
		onkeydown = (String) values[10];
		onkeypress = (String) values[11];
		onkeyup = (String) values[12];
		onmousedown = (String) values[13];
		onmousemove = (String) values[14];
		onmouseout = (String) values[15];
		onmouseover = (String) values[16];
		onmouseup = (String) values[17];
		onselect = (String) values[18];
		style = (String) values[19];
		styleClass = (String) values[20];
		tabindex = (String) values[21];
		title = (String) values[22];
	}
}
