/*
 * Renders a multi-select attribute as a JSF checkbox group plus a hidden text input that holds the
 * checked values. The hidden input takes the plain attribute id and the UIClientBinder tied to
 * dataModels[dataModelIndex].attrValue, together with the client actions and the selection script.
 * The checkbox group takes the id with "check" appended. On click it calls setCheckedValue with
 * the hidden input's client id. The hidden input's client id is returned.
 */
package com.welvitor.common.jrender.emitter.dynamic;

import com.sun.faces.util.Util;
import com.welvitor.common.faces.components.UIClientBinder;
import com.welvitor.common.faces.components.model.DataModel;
import com.welvitor.common.faces.components.model.ViewModel;
import com.welvitor.common.faces.renderkit.ClientBinderRenderer;
import com.welvitor.common.jrender.emitter.BaseEmitter;
import com.welvitor.common.jrender.mediator.ExportException;
import com.welvitor.common.jrender.mediator.PageContext;

import java.io.IOException;
import java.io.Writer;
import java.util.List;

import javax.faces.component.UIForm;
import javax.faces.component.UISelectItems;
import javax.faces.component.html.HtmlInputText;
import javax.faces.component.html.HtmlSelectManyCheckbox;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.el.ValueBinding;

/**
 * <p>Title:SelManyCheckboxEmiiter</p>
 * <p>Description: 页面渲染组件</p>
 */
public class SelManyCheckboxEmiiter extends BaseEmitter {

	public void Export(Writer out, PageContext pageContext)
			throws ExportException, IOException {

	}

	public static SelManyCheckboxEmiiter getInstance() {
		return new SelManyCheckboxEmiiter();
	}

	public String exportByCheckbox(int dataModelIndex,UIForm parent, FacesContext context,
			ViewModel viewModel,
			DataModel dataModel) throws IOException {
		String data = "";
		ResponseWriter writer = context.getResponseWriter();
		HtmlSelectManyCheckbox checkbox = new HtmlSelectManyCheckbox();
		// The "check" suffix leaves the plain attribute id free for the hidden input.
		checkbox.setId(viewModel.getAttrId() + "check");
		checkbox.setParent(parent);
		
	

		List actionList = viewModel.getActionList();
		// Actions are written against the checkbox group's client id, yet the list goes to the
		// binder on the hidden input.
		List actions = writeActions(context, writer, actionList, checkbox.getClientId(context), viewModel.getComponentId());

		// A stored value takes precedence over the view default. With neither, an empty string is
		// still added.
		if (dataModel.getAttrValue() != null
				&& !dataModel.getAttrValue().equalsIgnoreCase("")) {
			data = selectDataJs(context, dataModel.getAttrValue(), dataModel
					.getAttrId());
		} else if (viewModel.getDefaultValue() != null
				&& !viewModel.getDefaultValue().equalsIgnoreCase("")) {
			data = selectDataJs(context, viewModel.getDefaultValue(), viewModel
					.getAttrId());
		}
		actions.add(data);
		
		// hidden field holding the checked values
		HtmlInputText textField = new HtmlInputText();
		textField.setId(viewModel.getAttrId());
		textField.setParent(parent);
		textField.setStyle("display: none");
		textField.encodeBegin(context);
		
		
		
		
		// add client binder
		UIClientBinder binder = new UIClientBinder();
		ValueBinding vb = Util.getValueBinding("#{pc_DynamicPageJSF.root.dataModels[" + dataModelIndex
						+ "].attrValue}");
		binder.setValueBinding("value", vb);
		binder.setParent(textField);

		// encode
		ClientBinderRenderer cbc = new ClientBinderRenderer();
		cbc.setActions(actions);
		cbc.encodeBegin(context, binder);
		cbc.encodeEnd(context, binder);

		textField.encodeEnd(context);
		// Set before checkbox.encodeBegin so the handler is part of the rendered group.
		checkbox
				.setOnclick("setCheckedValue('" + textField.getClientId(context) + "')");
		
		checkbox.encodeBegin(context);
		UISelectItems selectData = new UISelectItems();
		selectData.encodeBegin(context);
		selectData.encodeEnd(context);
		vb = Util.getValueBinding("#{pc_DynamicPageJSF.root.dataModels[" + dataModelIndex
						+ "].selectItems}");
		selectData.setValueBinding("value", vb);
		checkbox.getChildren().add(selectData);

		checkbox.encodeEnd(context);

		// Returns the hidden input's id rather than the group's, since that input holds the bound
		// value.
		return textField.getClientId(context);
	}
}
