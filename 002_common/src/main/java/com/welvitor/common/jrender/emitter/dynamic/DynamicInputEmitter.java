/*
 * Renders one dynamic-form attribute as a JSF text input and writes its markup straight to the
 * response writer. exportByInputText chooses by data type. An ordinary field may first be filled
 * from a system variable by exportSysVarObj and given an onblur default by setDefaulValue, then
 * gets a UIClientBinder tied to dataModels[index].attrValue. An "EL" field instead gets a written
 * JavaScript function that computes its value from other fields, and the input is rendered
 * read-only. exportSysVarObj stores its result as the view default, so it must run before the
 * default check. Both paths return the input's client id.
 */
package com.welvitor.common.jrender.emitter.dynamic;

import com.sun.faces.util.Util;
import com.zterc.uos.oaas.vo.Organization;
import com.zterc.uos.oaas.vo.Staff;
import com.welvitor.common.faces.components.UIClientBinder;
import com.welvitor.common.faces.components.model.DataModel;
import com.welvitor.common.faces.components.model.ViewModel;
import com.welvitor.common.faces.renderkit.ClientBinderRenderer;
import com.welvitor.common.faces.util.StringUtil;
import com.welvitor.common.jrender.emitter.BaseEmitter;
import com.welvitor.common.jrender.mediator.ExportException;
import com.welvitor.common.jrender.mediator.PageContext;
import com.welvitor.eoms.common.helper.CodeHelper;

import java.io.IOException;
import java.io.Writer;
import java.util.Date;

import javax.faces.component.UIForm;
import javax.faces.component.html.HtmlInputText;
import javax.faces.component.html.HtmlOutputText;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.el.ValueBinding;
import javax.servlet.http.HttpServletRequest;

/**
 * <p>Title:DynamicInputEmitter</p>
 * <p>Description: 页面渲染组件</p>
 */
public class DynamicInputEmitter extends BaseEmitter {

	public void Export(Writer out, PageContext pageContext)
			throws ExportException, IOException {

	}

	public static DynamicInputEmitter getInstance() {
		return new DynamicInputEmitter();
	}

	/**
	 * index must equal the model's position in pc_DynamicPageJSF.root.dataModels, because it is
	 * baked into the value-binding expression.
	 */
	public String exportByInputText(int index, UIForm parent,
			FacesContext context, ViewModel vm, DataModel dm)
			throws IOException {
		ResponseWriter out = context.getResponseWriter();

		String dataType = dm.getDataType();
		String id = dm.getAttrId();
		if(!dataType.equalsIgnoreCase("EL")){
		
			HtmlInputText textField = new HtmlInputText();
			textField.setId(id);
			textField.setParent(parent);
			textField.setStyle("width=\"70%\"");
			String bindData = dm.getBindData();
			// A bind value such as "${TIME}" is cut from index 2 up to the last '}', giving
			// "TIME". It must contain a closing brace, or substring throws.
			if (bindData != null && bindData.startsWith("$")) {
				bindData = bindData.substring(2, bindData.lastIndexOf("}"));
				exportSysVarObj(parent, context, vm, id, textField, bindData);
			}
			// This runs after exportSysVarObj, so a default it just set for TIME, STAFF or ORG is
			// seen here. A model that already has a value gets no default handler.
			if (dm.getAttrValue() == null
					&& vm.getDefaultValue() != null
					&& !vm.getDefaultValue().equalsIgnoreCase("")) {
				try {
					setDefaulValue(vm, context, textField);
	
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
	
			textField.encodeBegin(context);
	
			// add client binder
			UIClientBinder binder = new UIClientBinder();
			ValueBinding vb = Util.getValueBinding("#{pc_DynamicPageJSF.root.dataModels["
							+ index + "].attrValue}");
			binder.setValueBinding("value", vb);
			binder.setParent(textField);
	
			// encode
			ClientBinderRenderer cbc = new ClientBinderRenderer();
			cbc.encodeBegin(context, binder);
			cbc.encodeEnd(context, binder);
	
			textField.encodeEnd(context);
			return textField.getClientId(context);
		}else{
			// bind data format: expression|...|comma separated referenced attribute ids
			String dataBind = dm.getBindData();
			// Expects at least three '|'-separated parts: infos[0] is the expression and infos[2]
			// lists the ids of the fields it reads, separated by commas.
			String[] infos = StringUtil.splitToArray(dataBind,"|".charAt(0));
			String[] refattrs = StringUtil.splitToArray(infos[2],",".charAt(0));
			for (int i = 0; i < refattrs.length; i++) {
				if (refattrs[i] != null) {
					// Only the last occurrence is tested. If it follows a character other than
					// ':', every occurrence is replaced, and replaceAll reads the id as a regular
					// expression. The ':' test skips an id that already sits inside a
					// 'DynamicPageSubmit:' lookup. For "a1+a2": a1 is at 0, so only its first
					// occurrence is replaced; a2 follows '+', so it is replaced everywhere. An id
					// that is not found is left alone.
					int attrindex = infos[0].lastIndexOf(refattrs[i]);
					if (attrindex > 0
							&& infos[0].charAt(attrindex - 1) != ":".charAt(0)) {
						infos[0] = infos[0].replaceAll(refattrs[i],
								"document.getElementById('DynamicPageSubmit:" + refattrs[i] +
								"').value");
					}else if (attrindex == 0) {
						infos[0] = infos[0].replaceFirst(refattrs[i],
						"document.getElementById('DynamicPageSubmit:" + refattrs[i] +  
								"').value");
					}
				}
			}
			// The function writes the evaluated expression into this field. Every lookup assumes
			// the form's client id is DynamicPageSubmit.
			out.write("<SCRIPT language=\"JavaScript\">\n");
			String jsfunction = "function excutEL" + id
					+ "(){\n";
			jsfunction += "var object = document.getElementById('DynamicPageSubmit:"+id+"');\n";
			jsfunction += "object.value =" + infos[0] + ";\n}";
			out.write(jsfunction);
			
			out.write("</SCRIPT>\n");
			HtmlInputText textField = new HtmlInputText();
			textField.setId(id);
			textField.setReadonly(true);
			textField.setParent(parent);
			textField.setOnmousemove("javascipt:excutEL" + id + "()");
			textField.encodeBegin(context);
			textField.encodeEnd(context);
				return textField.getClientId(context);
	}

	}
	
	/**
	 * Acts on the names TIME, STAFF and ORG, compared ignoring case; any other name changes
	 * nothing. TIME puts the current locale-formatted date in the view default and makes the input
	 * read-only. STAFF and ORG read the "staff" or "org" session attribute, render its name as an
	 * output with id suffix "name", store its numeric id as the default and hide the input. A
	 * missing session attribute throws NullPointerException.
	 */
	private void exportSysVarObj(UIForm parent, FacesContext context,
			ViewModel vm, String id, HtmlInputText textField, String bindData)
			throws IOException {
		if (bindData.equalsIgnoreCase("TIME")) {
			bindData = (new Date(System.currentTimeMillis()))
					.toLocaleString();
			vm.setDefaultValue(bindData);
			textField.setReadonly(true);
		} else if (bindData.equalsIgnoreCase("STAFF")) {
			HttpServletRequest request=(HttpServletRequest)context.getExternalContext().getRequest();
			Staff staff = (Staff) request.getSession().getAttribute(
					"staff");
			HtmlOutputText name = new HtmlOutputText();
			name.setId(id + "name");
			name.setParent(parent);
			name.setValue(staff.getStaffName());
			name.encodeBegin(context);
			name.encodeEnd(context);
			vm.setDefaultValue((new Integer(staff.getStaffId())).toString());
			textField.setStyle("display:none");
		} else if (bindData.equalsIgnoreCase("ORG")) {
			HttpServletRequest request=(HttpServletRequest)context.getExternalContext().getRequest();
			Organization org = (Organization) request.getSession().getAttribute(
					 "org");
			System.out.println(request.getSession().getAttributeNames().toString());
			HtmlOutputText name = new HtmlOutputText();
			name.setId(id + "name");
			name.setParent(parent);
			name.setValue(org.getOrgName());
			name.encodeBegin(context);
			name.encodeEnd(context);
			vm.setDefaultValue((new Integer(org.getOrgId())).toString());
			textField.setStyle("display:none");
		}
	}
	
	/**
	 * Sets onblur to call the client setDefaultValue with this input's client id and the default.
	 * A default such as "#{X}" is cut to "X" and replaced by the result of
	 * CodeHelper.getorderCodeByJSJ. Other defaults are inserted as they are, without escaping.
	 */
	private void setDefaulValue(ViewModel vm, FacesContext context,
			HtmlInputText textField) throws Exception {
		if (vm.getDefaultValue() != null
				&& !vm.getDefaultValue().equalsIgnoreCase("")) {
			String defaultValue = vm.getDefaultValue();
			if (defaultValue.startsWith("#")) {
				defaultValue = defaultValue.substring(2, defaultValue
						.lastIndexOf("}"));
				
				CodeHelper codeHelper = new CodeHelper();
				defaultValue = codeHelper.getorderCodeByJSJ(defaultValue);
			}
			textField.setOnblur("javascipt:setDefaultValue('"
                    + textField.getClientId(context) + "','" + defaultValue
                    + "')");
		}
	}
}
