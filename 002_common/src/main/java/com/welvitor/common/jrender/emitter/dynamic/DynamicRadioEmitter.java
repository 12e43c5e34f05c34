/*
 * Renders a dynamic-form attribute as a JSF radio group whose options and selected value are bound
 * to the data model at dataModelIndex. exportByRadio gathers client actions through writeActions
 * and appends a selection script. It passes them to a ClientBinderRenderer tied to attrValue. The
 * binder and the select items are encoded between the radio's begin and end. The radio's client id
 * is returned.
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
import javax.faces.component.html.HtmlSelectOneRadio;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.el.ValueBinding;

/**
 * <p>Title:DynamicRadioEmitter</p>
 * <p>Description: 页面渲染组件</p>
 */
public class DynamicRadioEmitter extends BaseEmitter {

	public void Export(Writer out, PageContext pageContext)
			throws ExportException, IOException {

	}

	public static DynamicRadioEmitter getInstance() {
		return new DynamicRadioEmitter();
	}

	public String exportByRadio(int dataModelIndex,UIForm parent, FacesContext context,
			ViewModel viewModel,
			DataModel dataModel) throws IOException {
		String data = "";
		ResponseWriter writer = context.getResponseWriter();
		HtmlSelectOneRadio radio = new HtmlSelectOneRadio();
		radio.setId(viewModel.getAttrId());
		radio.setParent(parent);
		radio.setStyle("width=\"70%\"");
		
		List actionList = viewModel.getActionList();
		// The returned list also receives the selection script below before it is handed to the
		// binder renderer.
		List actions = writeActions(context, writer, actionList, radio.getClientId(context), viewModel.getComponentId());
	
		// A stored value takes precedence over the view default. When both are null or empty, data
		// stays "" and that empty string is still added.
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
		
		radio.encodeBegin(context);
		// add select data
		UISelectItems selectData = new UISelectItems();
		// Bound to the model's selectItems, so the options come from the data model at this index.
		ValueBinding vb = Util.getValueBinding("#{pc_DynamicPageJSF.root.dataModels[" + dataModelIndex + "].selectItems}");
		selectData.setValueBinding("value", vb);
		radio.getChildren().add(selectData);

		// add client binder
		UIClientBinder binder = new UIClientBinder();
		vb = Util.getValueBinding("#{pc_DynamicPageJSF.root.dataModels[" + dataModelIndex + "].attrValue}");
		binder.setValueBinding("value", vb);
		binder.setParent(radio);

		// encode
		ClientBinderRenderer cbc = new ClientBinderRenderer();
		cbc.setActions(actions);
		cbc.encodeBegin(context, binder);
		cbc.encodeEnd(context, binder);
		
		selectData.encodeBegin(context);
		selectData.encodeEnd(context);
		// Ending the radio only after the binder and the items are written keeps their output
		// inside it.
		radio.encodeEnd(context);
		return radio.getClientId(context);
	}
}
