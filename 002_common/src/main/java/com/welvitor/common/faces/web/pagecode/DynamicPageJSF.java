package com.welvitor.common.faces.web.pagecode;

import com.welvitor.common.faces.components.model.RootModel;

/**
 * Page code of the dynamic form page (managed bean pc_DynamicPageJSF, request scope): the page's
 * client data model, built from the request on first use.
 */
public class DynamicPageJSF {
	private RootModel root;

	public RootModel getRoot() {
		if (root == null)
			root = new RootModel();
		return root;
	}
}
