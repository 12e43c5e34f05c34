/*
 * Renders a file-attachment field. A hidden input carries the attribute's value, bound through a
 * UIClientBinder to dataModels[index].attrValue. It is followed by an attachment tree-list, add
 * and delete buttons, and a script that seeds the globals filelist and clientid. The add button
 * and clientid both name the hidden input, which links the client script to the bound value. The
 * input's client id is returned.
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

public class FileUploadEmitter extends BaseEmitter{
	public static FileUploadEmitter getInstance(){
		return new FileUploadEmitter();
	}
	public void Export(Writer out, PageContext pageContext)
			throws ExportException, IOException {

	}
	public String exportByFileUpload(DataModel dataModel, ViewModel viewModel, int index,UIForm parent, FacesContext context) throws IOException{
		ResponseWriter writer = context.getResponseWriter();
		dataModel.getDataType();
		String id = dataModel.getAttrId();

		HtmlInputText textField = new HtmlInputText();
		textField.setId(id);
		textField.setParent(parent);
		// The input is hidden; the attachment list written below is the visible part.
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
		
		writer.write("<ZTESOFTSORT:treelist id=\"tlDoc\" class=\"treelist\" width=\"100%\" height=\"100\">");
		writer.write("<ZTESOFTSORT:columns>");
		writer.write("<ZTESOFTSORT:column width=\"70%\" display=\"true\" displayText=\"附件\" propertyName=\"fileName\" />");
		writer.write("<ZTESOFTSORT:column width=\"30%\" display=\"true\" displayText=\"下载\" propertyName=\"download\" linkFunction=\"fileUpload.downloadDoc()\"/>");
		writer.write("<ZTESOFTSORT:column display=\"false\" propertyName=\"fileId\" />");
		writer.write("</ZTESOFTSORT:columns>");
		writer.write("</ZTESOFTSORT:treelist>");
		writer.write("<div class=\"div_cont_btn\">");
		writer.write("<input type =\"button\" class=\"button\" id=\"addDocBtn\" value=\"添加\" onclick=\"fileUpload.doUpLoad('fileUpload','"+textField.getClientId(context)+"');\">");
		writer.write("<input type =\"button\" class=\"button\" id=\"delDocBtn\" value=\"删除\" onclick=\"fileUpload.delDoc()\">");
		writer.write("</div>");
		// Closes a table cell that is not opened here, so this output expects to sit inside an
		// open td.
		writer.write("</td>");

		writer.write("<script language = 'javascript'>var filelist;var clientid;");
		// With a null value the two variables are declared but left undefined. A present value is
		// escaped by jsStringContent before it goes between single quotes.
		if(dataModel.getAttrValue()!=null){
			writer.write("filelist = '"+jsStringContent(dataModel.getAttrValue())+"';");
			writer.write("clientid = '"+textField.getClientId(context)+"';");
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
