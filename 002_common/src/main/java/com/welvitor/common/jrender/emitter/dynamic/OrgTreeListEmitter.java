/*
 * Renders a department picker. A hidden input is bound through a UIClientBinder to
 * dataModels[index].attrValue. Two tree-lists follow, one for available and one for selected
 * departments; their double-click handlers receive that input's client id. A script then seeds the
 * global orglist from the current value. The input's client id is returned.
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

import javax.faces.component.UIForm;
import javax.faces.component.html.HtmlInputText;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.el.ValueBinding;

/**
 * <p>Title:OrgTreeListEmitter</p>
 * <p>Description: 页面渲染组件</p>
 */
public class OrgTreeListEmitter extends BaseEmitter {

	public void Export(Writer out, PageContext pageContext)
			throws ExportException, IOException {

	}
	public static OrgTreeListEmitter getInstance() {
		return new OrgTreeListEmitter();
	}
	public String exportByOrgTree(DataModel dataModel, ViewModel viewModel, int index,UIForm parent, FacesContext context) throws IOException{
		ResponseWriter writer = context.getResponseWriter();
		dataModel.getDataType();
		String id = dataModel.getAttrId();

		HtmlInputText textField = new HtmlInputText();
		textField.setId(id);
		textField.setParent(parent);
		// The input stays hidden; the tree-lists are what the user sees, and their handlers carry
		// this input's client id.
		textField.setStyle("display: none");
		textField.encodeBegin(context);
		
		// add client binder
		UIClientBinder binder = new UIClientBinder();
		ValueBinding vb = Util.getValueBinding("#{pc_DynamicPageJSF.root.dataModels[" + index
						+ "].attrValue}");
		binder.setValueBinding("value", vb);
		binder.setParent(textField);

		// encode
		ClientBinderRenderer cbc = new ClientBinderRenderer();
		cbc.encodeBegin(context, binder);
		cbc.encodeEnd(context, binder);

		textField.encodeEnd(context);

		// The wrapper div's id is the input's client id plus "div", which ties it to this
		// attribute's input.
		writer.write("<div id ='"+textField.getClientId(context)+"div'>");
		writer.write("<table border='0' cellpadding='0' cellspacing='0' width='100%'>");
		writer.write("<tr><td><b>可选部门</b><font color='blue'>（双击添加）</font></td></tr><tr><td>");
		// A single click in either list calls workOrderOper.loadStaffByOrgId(). A double click
		// here calls addPerformOrg with the hidden input's client id; in the selected list below
		// it calls delPerformOrg.
		writer.write("<WELVITOR:treelist id='tlOrg' class='treelist' height='150' width='100%' onItemClick='workOrderOper.loadStaffByOrgId()' onItemDblClick='workOrderOper.addPerformOrg(\"" + textField.getClientId(context) + "\")'>");
		writer.write("<WELVITOR:columns>");
		writer.write("<WELVITOR:column width='100%' display='true' displayText='部门' propertyName='name' />");
		writer.write("<WELVITOR:column propertyName='id' />");
		writer.write("</WELVITOR:columns>");
		writer.write("</WELVITOR:treelist>");
		writer.write("</td></tr>");
		writer.write("<tr><td><b>已选部门</b><font color='blue'>（双击删除）</font></td></tr><tr><td>");
		writer.write("<WELVITOR:treelist id='tlOrgSelected' class='treelist' height='160' width='100%' onItemClick='workOrderOper.loadStaffByOrgId()' onItemDblClick='workOrderOper.delPerformOrg(\"" + textField.getClientId(context) + "\")'>");
		writer.write("<WELVITOR:columns>");
		writer.write("<WELVITOR:column width='100%' display='true' displayText='部门' propertyName='name' />");
		writer.write("<WELVITOR:column propertyName='id' />");
		writer.write("</WELVITOR:columns>");
		writer.write("</WELVITOR:treelist>");
		writer.write("</td></tr></table>");
		writer.write("</div>"); 
		// orglist is declared on every call but assigned only when the value is non-null. The
		// value is escaped by jsStringContent for the single quotes.
		writer.write("<script language = 'javascript'>var orglist;");
		if(dataModel.getAttrValue()!=null){
			writer.write("orglist = '"+jsStringContent(dataModel.getAttrValue())+"';");
		}
		writer.write("</script>");
		
		return textField.getClientId(context);		
	}

	private static String jsStringContent(String value) {
		StringBuffer sb = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>'
					|| c == '&' || c < 0x20 || c == 0x2028 || c == 0x2029) {
				String hex = Integer.toHexString(c);
				sb.append("\\u");
				for (int j = hex.length(); j < 4; j++) {
					sb.append('0');
				}
				sb.append(hex);
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
