/*
 * Splits a key expression such as a modifier plus key into its two parts when an instance is
 * built, and offers a static depth-first search for a component by id below a given component. The
 * date- and number-style constants are plain string values.
 */
package com.welvitor.common.faces.renderkit.html_extend;

import java.util.Iterator;
import java.util.Map;

import javax.faces.component.NamingContainer;
import javax.faces.component.UIComponent;

public class RenderUtils {
	public static final String DATESTYLE_SHORT = "short";
	public static final String DATESTYLE_MEDIUM = "medium";
	public static final String DATESTYLE_LONG = "long";
	public static final String DATESTYLE_FULL = "full";
	public static final String NUMBERSTYLE_NUMBER = "number";
	public static final String NUMBERSTYLE_CURRENCY = "currency";
	public static final String NUMBERSTYLE_PERCENT = "percent";
	/**
	 * Both start empty and stay empty for a null expression; _keyTable is set to null in the
	 * constructor and nothing here fills it.
	 */
	private String _modKey = "";
	private String _key = "";
	private Map _keyTable;

	public RenderUtils(String attr) {
		_keyTable = null;
		parseKeyExpression(attr);
	}

	private void parseKeyExpression(String attr) {
		_modKey = "";
		_key = "";
		if (attr == null)
			return;
		// Only the first '+' splits, so "ctrl+s" gives modifier "ctrl" and key "s", "a+b+c" gives
		// "a" and "b+c", and "s" alone gives an empty modifier with key "s".
		int x = attr.indexOf('+');
		if (x == -1) {
			_key = attr;
		} else {
			_modKey = attr.substring(0, x);
			_key = attr.substring(x + 1);
		}
	}

	/**
	 * Walks facets and children in order and returns the first match, or null. A child is asked
	 * via its own findComponent only when it is a NamingContainer, and any child with children is
	 * searched recursively when that lookup found nothing.
	 */
	public static UIComponent findComponent(UIComponent component, String target) {
		UIComponent found = null;
		for (Iterator children = component.getFacetsAndChildren(); children
				.hasNext();) {
			UIComponent c = (UIComponent) children.next();
			if (c instanceof NamingContainer)
				found = c.findComponent(target);
			if (found == null && c.getChildCount() > 0)
				found = findComponent(c, target);
			if (found != null)
				break;
		}

		return found;
	}
}
