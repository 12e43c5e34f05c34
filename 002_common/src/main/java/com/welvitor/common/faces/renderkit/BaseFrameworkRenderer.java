/*
 * Base renderer for the framework. It offers an ELUtil built for the last component it finished
 * encoding, a search for the nearest enclosing form, and a recursive encoder that walks a
 * component subtree.
 */
package com.welvitor.common.faces.renderkit;

import com.welvitor.common.faces.util.ELUtil;

import java.io.IOException;
import java.util.Iterator;

import javax.faces.component.UIComponent;
import javax.faces.component.UIForm;
import javax.faces.context.FacesContext;
import javax.faces.render.Renderer;

public class BaseFrameworkRenderer extends Renderer {
	/**
	 * Null until encodeEnd has run; it then holds the helper for the most recently ended
	 * component.
	 */
	protected ELUtil elUtil;

	/**
	 * Returns the elUtil.
	 * 
	 * @return ELUtil
	 */
	public ELUtil getELUtil() {
		return elUtil;
	}
	public void encodeEnd(FacesContext context, UIComponent component) throws IOException {
		super.encodeEnd(context, component);
		elUtil=new ELUtil(component);
	}
	/**
	 * The search starts at the component's parent, not the component itself, and returns null once
	 * it passes the view root without meeting a UIForm.
	 */
	public static UIForm findParentForm(UIComponent component) {
		UIComponent parent = component;
		while (true) {
			parent = parent.getParent();
			if (parent == null)
				break;
			if (parent instanceof UIForm)
				return (UIForm) parent;
		}
		return null;
	}

	/**
	 * A subtree whose root is not rendered is skipped completely; a component that renders its own
	 * children gets encodeChildren instead of a recursive pass per child.
	 */
	protected void encodeRecursive(FacesContext context, UIComponent component) throws IOException {
		if (component.isRendered()) {
			component.encodeBegin(context);
			if (!component.getRendersChildren()) {
				Iterator iter = component.getChildren().iterator();
				while (iter.hasNext()) {
					UIComponent kid = (UIComponent) iter.next();
					encodeRecursive(context, kid);
				}
			} else {
				component.encodeChildren(context);
			}
			component.encodeEnd(context);
		}
	}
}
