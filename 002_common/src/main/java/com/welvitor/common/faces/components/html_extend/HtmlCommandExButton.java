/*
 * Holds the settings of an extended command button, each as a local field that may be backed by a
 * JSF value binding of the same name. The getters resolve through getString or getBoolean, the
 * setters only fill the local field, and saveState and restoreState carry the local fields across
 * requests in one fixed-order array. The constructor names the "ButtonEx" renderer, the same type
 * ButtonExTag returns, so the component is drawn the same way however it is created. The booleans
 * keep a companion _set flag because a primitive cannot be null.
 */
package com.welvitor.common.faces.components.html_extend;

import com.welvitor.common.faces.components.UICommandEx;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * The button of ButtonExRenderer: an input of type submit, button, reset or image with the HTML
 * attributes it writes, and a confirm message. Each property is its local value, else its value
 * binding. The images (image, himage, pimage, dimage) are plain attributes.
 */
public class HtmlCommandExButton extends UICommandEx {
	/**
	 * The same string ButtonExTag returns from getComponentType, so the two must stay equal for
	 * the tag to get this component from the application.
	 */
	public static final String COMPONENT_TYPE = "com.welvitor.common.faces.CommandEx.HtmlCommandExButton";
	private String accesskey;
	private String alt;
	private String confirm;
	private String dir;
	private String lang;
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
	private String type;
	/**
	 * A primitive false cannot tell "never set" from "set to false", so each boolean has a _set
	 * flag that setDisabled or setReadonly turns on; once it is on, the binding is never
	 * consulted.
	 */
	private boolean disabled = false;
	private boolean disabled_set = false;
	private boolean readonly = false;
	private boolean readonly_set = false;

	public HtmlCommandExButton() {
		super();
		setRendererType("ButtonEx");
	}

	/**
	 * Local text wins whenever it is non-null; otherwise the binding's value is cast to String,
	 * and a binding that yields another type throws ClassCastException. With no local text and no
	 * binding the result is null. As strings have no _set flag, calling a setter with null hands
	 * the property back to its binding.
	 */
	private String getString(String name, String local) {
		if (local != null) {
			return local;
		}
		ValueBinding _vb = getValueBinding(name);
		return _vb != null ? (String) _vb.getValue(getFacesContext()) : null;
	}

	/**
	 * Example: without setDisabled, a binding #{bean.locked} yielding Boolean.TRUE gives true, and
	 * one yielding null falls back to the field's default false; after setDisabled(false) the call
	 * returns false even though the binding says true. A non-Boolean binding result throws
	 * ClassCastException.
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
	 * Turning the flag on pins the value: isDisabled ignores the binding from then on, until
	 * restoreState brings back a state whose flag is off.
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

	public String getAccesskey() {
		return getString("accesskey", accesskey);
	}

	public void setAccesskey(String accesskey) {
		this.accesskey = accesskey;
	}

	public String getAlt() {
		return getString("alt", alt);
	}

	public void setAlt(String alt) {
		this.alt = alt;
	}

	public String getConfirm() {
		return getString("confirm", confirm);
	}

	public void setConfirm(String confirm) {
		this.confirm = confirm;
	}

	public String getDir() {
		return getString("dir", dir);
	}

	public void setDir(String dir) {
		this.dir = dir;
	}

	public String getLang() {
		return getString("lang", lang);
	}

	public void setLang(String lang) {
		this.lang = lang;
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

	public String getType() {
		return getString("type", type);
	}

	public void setType(String type) {
		this.type = type;
	}

	public Object saveState(FacesContext _context) {
		// Slot 0 holds the superclass state, slot 1 the four flags in the order disabled,
		// disabled_set, readonly, readonly_set, and slots 2 to 25 the 24 strings. restoreState
		// reads the very same indices, so a new property needs the size raised and both methods
		// changed together.
		Object values[] = new Object[26];
		values[0] = super.saveState(_context);
		values[1] = new boolean[] { disabled, disabled_set, readonly, readonly_set };
		values[2] = accesskey;
		values[3] = alt;
		values[4] = confirm;
		values[5] = dir;
		values[6] = lang;
		values[7] = onblur;
		values[8] = onchange;
		values[9] = onclick;
		values[10] = ondblclick;
		values[11] = onfocus;
		values[12] = onkeydown;
		values[13] = onkeypress;
		values[14] = onkeyup;
		values[15] = onmousedown;
		values[16] = onmousemove;
		values[17] = onmouseout;
		values[18] = onmouseover;
		values[19] = onmouseup;
		values[20] = onselect;
		values[21] = style;
		values[22] = styleClass;
		values[23] = tabindex;
		values[24] = title;
		values[25] = type;
		return values;
	}

	public void restoreState(FacesContext _context, Object _state) {
		// Expects exactly the 26-slot array that saveState built; the superclass is restored first
		// from slot 0, as it was saved first.
		Object values[] = (Object[]) _state;
		super.restoreState(_context, values[0]);
		// The flags are restored together with their values, so a property set explicitly before
		// the save still overrides its binding after it.
		boolean flags[] = (boolean[]) values[1];
		disabled = flags[0];
		disabled_set = flags[1];
		readonly = flags[2];
		readonly_set = flags[3];
		accesskey = (String) values[2];
		alt = (String) values[3];
		confirm = (String) values[4];
		dir = (String) values[5];
		lang = (String) values[6];
		onblur = (String) values[7];
		onchange = (String) values[8];
		onclick = (String) values[9];
		ondblclick = (String) values[10];
		onfocus = (String) values[11];
		onkeydown = (String) values[12];
		onkeypress = (String) values[13];
		onkeyup = (String) values[14];
		onmousedown = (String) values[15];
		onmousemove = (String) values[16];
		onmouseout = (String) values[17];
		onmouseover = (String) values[18];
		onmouseup = (String) values[19];
		onselect = (String) values[20];
		style = (String) values[21];
		styleClass = (String) values[22];
		tabindex = (String) values[23];
		title = (String) values[24];
		type = (String) values[25];
	}
}
