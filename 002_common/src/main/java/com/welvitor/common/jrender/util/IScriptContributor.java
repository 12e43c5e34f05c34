/*
 * Declares a single callback, given the FacesContext and a component, that may throw IOException.
 */
package com.welvitor.common.jrender.util;

import java.io.IOException;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

public interface IScriptContributor {
	public void contributeScript(FacesContext context, UIComponent component)
			throws IOException;
}
