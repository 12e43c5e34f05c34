/*
 * Renders a dynamic form page as HTML through a JSF ResponseWriter. The page has a header with the
 * form title and a required order-title input, one label/value row per field, and a footer button
 * bar. generateJscriptByType uses each field's component code to choose the widget. Widgets are
 * built by local helpers or by singleton emitters. Each widget's client id and data type go to the
 * inherited construcMetaDataStr, and its value is bound with a UIClientBinder to an EL path under
 * pc_DynamicPageJSF.root. exportNaviBar reads the accumulated metadata when it is called, so it
 * must run after every field row for the submit button to cover them.
 */
package com.welvitor.common.jrender.emitter;

import com.sun.faces.util.Util;
import com.zterc.uos.oaas.vo.Organization;
import com.zterc.uos.oaas.vo.Staff;
import com.welvitor.common.faces.components.UIClientBinder;
import com.welvitor.common.faces.components.UIScriptCollector;
import com.welvitor.common.faces.components.model.BaseOrderInfo;
import com.welvitor.common.faces.components.model.DataModel;
import com.welvitor.common.faces.components.model.ViewModel;
import com.welvitor.common.faces.renderkit.ClientBinderRenderer;
import com.welvitor.common.jrender.emitter.dynamic.DynamicDialogEmitter;
import com.welvitor.common.jrender.emitter.dynamic.DynamicInputEmitter;
import com.welvitor.common.jrender.emitter.dynamic.DynamicRadioEmitter;
import com.welvitor.common.jrender.emitter.dynamic.FileUploadEmitter;
import com.welvitor.common.jrender.emitter.dynamic.OrgTreeListEmitter;
import com.welvitor.common.jrender.emitter.dynamic.SelManyCheckboxEmiiter;
import com.welvitor.common.jrender.emitter.dynamic.SelecOneMenuEmitter;
import com.welvitor.common.jrender.emitter.dynamic.StaffTreeEmitter;
import com.welvitor.common.jrender.mediator.ExportException;
import com.welvitor.common.jrender.mediator.PageContext;

import java.io.IOException;
import java.io.Writer;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.faces.component.UIForm;
import javax.faces.component.UIOutput;
import javax.faces.component.UISelectItems;
import javax.faces.component.html.HtmlCommandButton;
import javax.faces.component.html.HtmlInputText;
import javax.faces.component.html.HtmlInputTextarea;
import javax.faces.component.html.HtmlOutputText;
import javax.faces.component.html.HtmlSelectManyMenu;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.el.ValueBinding;
import javax.servlet.http.HttpServletRequest;

public class DynamicPageEmitter extends BaseEmitter {

	protected String _eObjectID;

	protected String _eReferenceName;

	protected String _modelName;

	/**
	 * Set by generateJscriptByType from the current FacesContext and read by exportInputArea, so
	 * the textarea path needs generateJscriptByType to run first.
	 */
	protected ResponseWriter responseWriter;

	public void Init() {
	}

	public void Export(Writer writer, PageContext pagecontext)
			throws ExportException, IOException {

	}

	/**
	 * The responseWriter parameter hides the field of the same name, so this method writes only to
	 * the writer it is given.
	 */
	public void exportBaseInfo(ResponseWriter responseWriter,
			BaseOrderInfo baseInfo, UIForm root, FacesContext facesContext)
			throws IOException {


		responseWriter.write("<table width=\"100%\"><tr class=\"tivoli_wpsPagingTableFooterStart\"><td width=\"100%\" align=\"center\">");
		HtmlOutputText ot = new HtmlOutputText();
		ot.setId("formTitlename");
		ot.setParent(root);
		ot.setStyle("FONT-SIZE: 16px; COLOR: #000000;text-align: center;");
		ot.setValue(baseInfo.getFormtitle());
		ot.encodeBegin(facesContext);
		ot.encodeEnd(facesContext);


	    responseWriter.write("</td></tr></table>");

		responseWriter.write("<table width=\"100%\" class=\"tivoli_wpsTable\">");
		responseWriter.write("<tr class=\"tivoli_wpsTableRow\">");
		responseWriter.write("<td width=\"16%\">");

		UIOutput ou = new UIOutput();
		ou.setId("orderTitlename");
		ou.setParent(root);
		ou.setValue("标 题");
		ou.encodeBegin(facesContext);
		ou.encodeEnd(facesContext);
		responseWriter.write("<font color=\"red\">*</font>");
		responseWriter.write("</td>");

		responseWriter.write("<td width=\"84%\">");
		HtmlInputText it = new HtmlInputText();
		it.setId("orderTitle");
		it.setParent(root);
		it.setStyle("width=\"70%\"");
		// The title input is described by a fresh ViewModel marked required (isMust 1) with data
		// type "A01", so it joins the metadata used by the submit button like any other mandatory
		// field.
		ViewModel viewModel = new ViewModel();
		viewModel.setIsMust(1);
		// The metadata is registered before encoding, and getClientId works here because the
		// parent root has already been set.
		construcMetaDataStr(facesContext, viewModel,
				"A01", it.getClientId(facesContext),
				type);
		it.encodeBegin(facesContext);
		// The binder ties the input to the order title on the page bean; its renderer writes
		// inside the input, between encodeBegin and encodeEnd.
		UIClientBinder binder = new UIClientBinder();
		ValueBinding vb = Util
				.getValueBinding("#{pc_DynamicPageJSF.root.baseInfo.orderTitle}");
		binder.setValueBinding("value", vb);
		binder.setParent(it);
		ClientBinderRenderer renderer = new ClientBinderRenderer();
		renderer.encodeBegin(facesContext, binder);
		renderer.encodeEnd(facesContext, binder);

		it.encodeEnd(facesContext);


		responseWriter.write("</td>");
		responseWriter.write("</tr>");
		responseWriter.write("</table>");

	}

	/**
	 * flowCd must be non-null. A value of "sucess" or "error", in any case, gives a close button.
	 * Any other value gives submit and reset buttons.
	 */
	public void exportNaviBar(FacesContext context,
			ResponseWriter responseWriter, String flowCd) throws IOException {

		responseWriter
				.write("<table width=\"100%\" class=\"tivoli_wpsFooterTable\">");
		responseWriter.write("<tr class=\"tivoli_wpsTableRow\">");

		// 占位
		responseWriter
				.write("<td width=\"80%\" class=\"tivoli_wpsPagingTableFooterStart\"></td>");
		if (flowCd.equalsIgnoreCase("sucess") || flowCd.equalsIgnoreCase("error")) {
			responseWriter
					.write("<td class=\"tivoli_wpsPagingTableFooterStart\">");
			HtmlCommandButton cancelBt = new HtmlCommandButton();
			cancelBt.setValue("关 闭");
			cancelBt.setType("button");
			cancelBt.setOnclick("javascript:closeWindow()");
			cancelBt.setId("cancelBt");
			cancelBt.encodeBegin(context);
			cancelBt.encodeEnd(context);
			responseWriter.write("</td>");
			// closeWindow refreshes a list in the opener window before closing, so this page must
			// be opened from a window that defines eomsWorkOrderListOper.
			String str = "<script language=\"javascript\">function closeWindow(){window.opener.eomsWorkOrderListOper.doRefresh();window.close();}</script>";
			responseWriter.write(str);

		} else {
			responseWriter
					.write("<td class=\"tivoli_wpsPagingTableFooterStart\">");
			HtmlCommandButton submitBt = new HtmlCommandButton();
			submitBt.setValue("提 交");
			submitBt.setType("submit");

			// The metadata array string is read at this moment, so only fields registered before
			// this call reach rtwindowdata. For example, if the navigation bar were written before
			// the rows, the rows would not be included.
			submitBt.setOnmouseover(new StringBuffer("rtwindowdata([").append(
					get_metaDataArrayString()).append("])").toString());
			submitBt.setId("submitBt");
			submitBt.encodeBegin(context);
			submitBt.encodeEnd(context);
			responseWriter.write("</td>");
			// 重置
			responseWriter
					.write("<td class=\"tivoli_wpsPagingTableFooterStart\">");
			HtmlCommandButton resetBt = new HtmlCommandButton();
			resetBt.setValue("重 置");
			resetBt.setType("button");
			resetBt.setOnclick("javascript:location.reload()");
			resetBt.setId("resetBt");
			resetBt.encodeBegin(context);
			resetBt.encodeEnd(context);

			responseWriter.write("</td>");
		}
		responseWriter.write("</tr></table>");
	}

	/**
	 * Writes one label cell and, for a known component code, one value cell. The code is matched
	 * ignoring case against C01 to C12. An unknown code leaves just the label cell. componentId
	 * must be non-null.
	 */
	public void generateJscriptByType(DataModel dataModel,
			ViewModel viewModel, UIScriptCollector scriptCollector, int i,
			UIForm root, FacesContext facesContext, int headWidth, int dataWidth) {
		// This caches the writer in the shared field, which exportInputArea (C02) uses later.
		responseWriter = facesContext.getResponseWriter();

		String attrName = viewModel.getAttrName();
		String componentId = viewModel.getComponentId();
		String metaData = "";
		try {
			// The label width is headWidth divided by 3 in integer arithmetic. For example, 30
			// gives 10% and 20 gives 6% (20/3 truncated).
			responseWriter.write("<td width=\"" + headWidth / 3 + "%\" "
					+ "class=\"align='left'\"" + ">");
			exportAttrName(i, root, facesContext, viewModel, attrName,
					responseWriter);
			responseWriter.write("</td>");

			// Most branches take a client id back from a singleton emitter and register it here.
			// C02, C04, C06 and C07 register their own metadata inside the local helpers instead.
			if (componentId.equalsIgnoreCase("C01")) {
				responseWriter.write("<td width=\"" + dataWidth + "%\" "
						+ "class=\"align='left'\"" + ">");
				metaData = DynamicInputEmitter.getInstance()
						.exportByInputText(i, root, facesContext, viewModel,
								dataModel);
				construcMetaDataStr(facesContext, viewModel, dataModel
						.getDataType(), metaData, type);
				responseWriter.write("</td>");
			} else if (componentId
					.equalsIgnoreCase("C03")) {
				responseWriter.write("<td width=\"" + dataWidth + "%\" "
						+ "class=\"align='left'\"" + ">");
				metaData = SelecOneMenuEmitter.getInstance().exportBySelectOneMenu(i, root,
						facesContext, viewModel, dataModel.getDataType(), dataModel);
				construcMetaDataStr(facesContext, viewModel, dataModel
						.getDataType(), metaData, type);
				responseWriter.write("</td>");
			} else if (componentId
					.equalsIgnoreCase("C02")) {
				responseWriter.write("<td width=\"" + dataWidth + "%\" "
						+ "class=\"align='left'\"" + ">");
				exportInputArea(i, root, facesContext, viewModel, dataModel);
				responseWriter.write("</td>");
			} else if (componentId
					.equalsIgnoreCase("C04")) {
				responseWriter.write("<td width=\"" + dataWidth + "%\" "
						+ "class=\"align='left'\"" + ">");
				exportBySelectMany(i, root, facesContext, dataModel, viewModel);
				responseWriter.write("</td>");
			} else if (componentId.equalsIgnoreCase("C05")) {
				responseWriter.write("<td width=\"" + dataWidth + "%\" "
						+ "class=\"align='left'\"" + ">");
				metaData = DynamicRadioEmitter.getInstance().exportByRadio(i,
						root, facesContext, viewModel, dataModel);
				construcMetaDataStr(facesContext, viewModel, dataModel
						.getDataType(), metaData, type);
				responseWriter.write("</td>");
			} else if (componentId
					.equalsIgnoreCase("C06")) {
				// 日期控件
				responseWriter.write("<td width=\"" + dataWidth + "%\" "
						+ "class=\"align='left'\"" + ">");
				exportByDatePicker(i, root, facesContext, viewModel, dataModel);
				responseWriter.write("</td>");

			} else if (componentId
					.equalsIgnoreCase("C07")) {
				// 日期-时间控件
				responseWriter.write("<td width=\"" + dataWidth + "%\" "
						+ "class=\"align='left'\"" + ">");
				exportByDateTimePicker(i, root, facesContext, viewModel,
						dataModel);
				responseWriter.write("</td>");
			} else if (componentId
					.equalsIgnoreCase("C08")) {
				// 查看选择框
				responseWriter.write("<td width=\"" + dataWidth + "%\" "
						+ "class=\"align='left'\"" + ">");
				metaData = DynamicDialogEmitter.getInstance().exportByDialog(i,
						dataModel, viewModel, root,facesContext);
				construcMetaDataStr(facesContext, viewModel, dataModel
						.getDataType(), metaData, type);
				responseWriter.write("</td>");
			} else if (componentId
					.equalsIgnoreCase("C09")) {
				// 组织树列表
				responseWriter.write("<td width=\"" + dataWidth + "%\" "
						+ "class=\"align='left'\"" + ">");
				metaData = OrgTreeListEmitter.getInstance().exportByOrgTree(
						dataModel, viewModel, i, root, facesContext);
				construcMetaDataStr(facesContext, viewModel, dataModel
						.getDataType(), metaData, type);
				responseWriter.write("</td>");
			} else if (componentId
					.equalsIgnoreCase("C10")) {
				// 员工树
				responseWriter.write("<td width=\"" + dataWidth + "%\" "
						+ "class=\"align='left'\"" + ">");
				metaData = StaffTreeEmitter.getInstance().exportByStaffTree(
						dataModel, viewModel, i, root, facesContext);
				construcMetaDataStr(facesContext, viewModel, dataModel
						.getDataType(), metaData, type);
				responseWriter.write("</td>");
			} else if (componentId
					.equalsIgnoreCase("C11")) {
				// 文件上传框FileUpload
				responseWriter.write("<td width=\"" + dataWidth + "%\" "
						+ "class=\"align='left'\"" + ">");
				metaData = FileUploadEmitter.getInstance().exportByFileUpload(
						dataModel, viewModel, i, root, facesContext);
				construcMetaDataStr(facesContext, viewModel, dataModel
						.getDataType(), metaData, type);
			} else if (componentId
					.equalsIgnoreCase("C12")) {
				// 复选框
				responseWriter.write("<td width=\"" + dataWidth + "%\" "
						+ "class=\"align='left'\"" + ">");
				metaData = SelManyCheckboxEmiiter.getInstance()
						.exportByCheckbox(i, root, facesContext, viewModel,
								dataModel);
				construcMetaDataStr(facesContext, viewModel, dataModel
						.getDataType(), metaData, type);
				responseWriter.write("</td>");
			}

		} catch (IOException e) {
			// IO failures are printed and swallowed, so the caller cannot tell that a row was cut
			// short.
			e.printStackTrace();
		}
	}

	/**
	 * Renders a multi-select list whose items are bound to dataModels[i].selectItems and whose
	 * value is bound to dataModels[i].attrValue. Index i must match the field's position in that
	 * list.
	 */
	private void exportBySelectMany(int i, UIForm root,
			FacesContext facesContext, DataModel datamodel, ViewModel viewModel)
			throws IOException {
		String metaData;
		String dataType = datamodel.getDataType();
		HtmlSelectManyMenu selectmany = new HtmlSelectManyMenu();
		selectmany.setId(viewModel.getAttrId());
		selectmany.setParent(root);
		selectmany.setStyle("width=\"70%\"");
		// The select tag is opened before the items child and binder are added. The binder renders
		// between the opening tag and the options, and the options between the binder and the
		// closing tag.
		selectmany.encodeBegin(facesContext);
		// 加入UISelectItems
		UISelectItems sl = new UISelectItems();
		ValueBinding itemBind = Util
				.getValueBinding(new StringBuffer(
						"#{pc_DynamicPageJSF.root.dataModels[").append(i)
						.append("].selectItems}").toString());
		sl.setValueBinding("value", itemBind);
		selectmany.getChildren().add(sl);

		metaData = selectmany.getClientId(facesContext);
		construcMetaDataStr(facesContext, viewModel, dataType, metaData, type);

		// 加入UIClientBinder
		UIClientBinder binder = new UIClientBinder();
		ValueBinding vb = Util
				.getValueBinding(new StringBuffer(
						"#{pc_DynamicPageJSF.root.dataModels[").append(i)
						.append("].attrValue}").toString());
		binder.setValueBinding("value", vb);
		binder.setParent(selectmany);
		ClientBinderRenderer renderer = new ClientBinderRenderer();
		renderer.encodeBegin(facesContext, binder);
		renderer.encodeEnd(facesContext, binder);

		sl.encodeBegin(facesContext);
		sl.encodeEnd(facesContext);

		selectmany.encodeEnd(facesContext);

		// A stored attrValue takes precedence over the view default. An empty string counts as
		// absent, and when both are absent no selection script is written. The script is written
		// by the binder renderer, after its binding.
		if (datamodel.getAttrValue() != null
				&& !datamodel.getAttrValue().equalsIgnoreCase("")) {
			renderer.setActions(Collections.singletonList(selectDataJs(facesContext, datamodel.getAttrValue(), datamodel
					.getAttrId())));
		} else {
			if (viewModel.getDefaultValue() != null
					&& !viewModel.getDefaultValue().equalsIgnoreCase("")) {
				renderer.setActions(Collections.singletonList(selectDataJs(facesContext, viewModel.getDefaultValue(),
						viewModel.getAttrId())));
			}
		}
	}

	/**
	 * Renders a date input with a "..." button that opens a calendar in year-month-day format. Its
	 * value is bound to dataModels[i].attrValue.
	 */
	private void exportByDatePicker(int i, UIForm root,
			FacesContext facesContext, ViewModel viewModel, DataModel dataModel)
			throws IOException {
		String metaData;
		String dataType = dataModel.getDataType();
		HtmlInputText it = new HtmlInputText();
		it.setId(viewModel.getAttrId());
		it.setParent(root);

		// 设置默认值
		if (viewModel.getDefaultValue() != null) {
			it.setOnblur(new StringBuffer("javascipt:setDefaultValue('").append(
					it.getClientId(facesContext)).append("','").append(
					viewModel.getDefaultValue()).append("')").toString());
		}

		// 数据校验元素加入客户端
		metaData = it.getClientId(facesContext);
		construcMetaDataStr(facesContext, viewModel, dataType, metaData, type);

		it.encodeBegin(facesContext);
		UIClientBinder dateBinder = new UIClientBinder();
		ValueBinding vb = Util
				.getValueBinding(new StringBuffer(
						"#{pc_DynamicPageJSF.root.dataModels[").append(i)
						.append("].attrValue}").toString());
		dateBinder.setValueBinding("value", vb);
		dateBinder.setParent(it);
		ClientBinderRenderer renderer = new ClientBinderRenderer();
		renderer.encodeBegin(facesContext, dateBinder);
		renderer.encodeEnd(facesContext, dateBinder);
		it.encodeEnd(facesContext);

		// 增加"..."
		HtmlCommandButton but1 = new HtmlCommandButton();
		but1.setValue("...");
		but1.setType("button");
		but1.setOnclick(new StringBuffer("return showCalendar('").append(
				it.getClientId(facesContext)).append(
				"','%Y-%m-%d');").toString());
		but1.encodeBegin(facesContext);
		but1.encodeEnd(facesContext);
	}

	/**
	 * Renders a date-time input and calendar button. A bind expression such as "${TIME}" can first
	 * supply a system value as the default.
	 */
	private void exportByDateTimePicker(int i, UIForm root,
			FacesContext facesContext, ViewModel viewModel, DataModel dataModel)
			throws IOException {
		String metaData;
		HtmlInputText it = new HtmlInputText();
		String dataType = dataModel.getDataType();
		String attrId = dataModel.getAttrId();

		it.setId(viewModel.getAttrId());
		it.setParent(root);
		it.setStyle("width=\"70%\"");

		String strBind = dataModel.getBindData();

		// 判断是否为基础数据变量
		if ((dataModel.getAttrValue() != null)
				&& (strBind != null && strBind.equalsIgnoreCase("${STAFF}"))) {
			// 支持当前活动人员
			it.setReadonly(true);

		} else if (strBind != null && strBind.startsWith("$")) {
			// This drops the first two characters and everything from the last "}". For example,
			// "${ORG}" gives "ORG". A bind that starts with "$" but has no "}" after index 2 makes
			// substring throw.
			strBind = strBind.substring(2, strBind.lastIndexOf("}"));// 去掉基础信息变量的符号信息
			// exportSysVarObj may set the view default, which the default-value check below then
			// picks up. This is why it runs first.
			exportSysVarObj(root, facesContext, viewModel, attrId, it, strBind);
		}

		// 设置默认值
		if (viewModel.getDefaultValue() != null
				&& !viewModel.getDefaultValue().equalsIgnoreCase("")) {
			it.setOnblur(new StringBuffer("javascipt:setDefaultValue('").append(
					it.getClientId(facesContext)).append("','").append(
					viewModel.getDefaultValue()).append("')").toString());
		}

		// 数据校验元素加入客户端
		metaData = it.getClientId(facesContext);
		construcMetaDataStr(facesContext, viewModel, dataType, metaData, type);

		it.encodeBegin(facesContext);
		UIClientBinder dateBinder = new UIClientBinder();
		ValueBinding vb = Util
				.getValueBinding(new StringBuffer(
						"#{pc_DynamicPageJSF.root.dataModels[").append(i)
						.append("].attrValue}").toString());
		dateBinder.setValueBinding("value", vb);
		dateBinder.setParent(it);
		ClientBinderRenderer renderer = new ClientBinderRenderer();
		renderer.encodeBegin(facesContext, dateBinder);
		renderer.encodeEnd(facesContext, dateBinder);
		it.encodeEnd(facesContext);

		// 增加"..."
		HtmlCommandButton but1 = new HtmlCommandButton();
		but1.setValue("...");
		but1.setType("button");
		but1.setOnclick(new StringBuffer("return showCalendar('").append(
				it.getClientId(facesContext)).append(
				"','%Y-%m-%d %H:%M:%S','24',true);").toString());
		but1.encodeBegin(facesContext);
		but1.encodeEnd(facesContext);
	}

	/**
	 * Renders a textarea sized from the view model and bound to dataModels[i].attrValue.
	 */
	private void exportInputArea(int i, UIForm root,
			FacesContext facesContext, ViewModel viewModel, DataModel datamodel)
			throws IOException {
		String metaData;
		String dataType = datamodel.getDataType();
		HtmlInputTextarea inputArea = new HtmlInputTextarea();
		inputArea.setId(viewModel.getAttrId());
		inputArea.setParent(root);
		// The width is taken as a percentage. For example, getWidth() of 80 gives the style
		// width="80%". getHeight() sets the row count directly.
		inputArea.setStyle(new StringBuffer("width=\"").append(
				viewModel.getWidth()).append("%\"").toString());
		inputArea.setRows(viewModel.getHeight());

		// 设置默认值
		if (viewModel.getDefaultValue() != null
				&& !viewModel.getDefaultValue().equalsIgnoreCase("")) {
			inputArea.setOnblur(new StringBuffer("javascipt:setDefaultValue('")
					.append(inputArea.getClientId(facesContext)).append("','")
					.append(viewModel.getDefaultValue()).append("')")
					.toString());
		}
		List actionList = viewModel.getActionList();
		// The action scripts are built before the textarea is encoded and handed to the binder
		// renderer below.
		List actionScripts = writeActions(facesContext, responseWriter, actionList, inputArea
				.getClientId(facesContext), viewModel.getComponentId());

		// 数据校验元素加入客户端
		metaData = inputArea.getClientId(facesContext);
		construcMetaDataStr(facesContext, viewModel, dataType, metaData, type);

		inputArea.encodeBegin(facesContext);
		UIClientBinder binder = new UIClientBinder();
		ValueBinding vb = Util
				.getValueBinding(new StringBuffer(
						"#{pc_DynamicPageJSF.root.dataModels[").append(i)
						.append("].attrValue}").toString());
		binder.setValueBinding("value", vb);
		binder.setParent(inputArea);
		ClientBinderRenderer renderer = new ClientBinderRenderer();
		// The actions are set before encodeBegin here, so the renderer has them for both of its
		// encode calls.
		renderer.setActions(actionScripts);
		renderer.encodeBegin(facesContext, binder);
		renderer.encodeEnd(facesContext, binder);
		inputArea.encodeEnd(facesContext);
	}

	/**
	 * Resolves a system variable name (matched ignoring case) into a default value. "TIME" uses
	 * the current time. "STAFF" and "ORG" use the session's logged-in user and organization. Any
	 * other name changes nothing.
	 */
	private void exportSysVarObj(UIForm root, FacesContext facesContext,
			ViewModel viewModel, String attrId, HtmlInputText it, String strBind)
			throws IOException {
		if (strBind.equalsIgnoreCase("TIME")) {
			// 系统当前时间
			strBind = new Date(System.currentTimeMillis()).toLocaleString();
			viewModel.setDefaultValue(strBind);
			it.setReadonly(true);

		} else if (strBind.equalsIgnoreCase("STAFF")) {
			// 当前登陆员工
			HttpServletRequest request = (HttpServletRequest) facesContext.getExternalContext().getRequest();

			// The session must hold a Staff under "staff", because getStaffName and getStaffId are
			// called on it directly.
			Staff stf = (Staff) request.getSession().getAttribute("staff");

			HtmlOutputText o = new HtmlOutputText();
			// The name label's id is attrId plus "name". For example, "A5" gives "A5name". A null
			// attrId gives "nullname" through String.valueOf.
			o.setId(new StringBuffer(String.valueOf(attrId)).append("name")
					.toString());
			o.setParent(root);
			o.setValue(stf.getStaffName());
			o.encodeBegin(facesContext);
			o.encodeEnd(facesContext);

			// The staff id becomes the default and the input is hidden. The user sees the name
			// label while the field holds the numeric id.
			viewModel.setDefaultValue(new Integer(stf.getStaffId()).toString());
			it.setStyle("display:none");

		} else if (strBind.equalsIgnoreCase("ORG")) {
			// 操作者所属部门
			HttpServletRequest request = (HttpServletRequest) facesContext.getExternalContext().getRequest();

			// The session must hold an Organization under "org", for the same reason as the staff
			// case.
			Organization org = (Organization) request.getSession()
					.getAttribute("org");

			HtmlOutputText o = new HtmlOutputText();
			o.setId(new StringBuffer(String.valueOf(attrId)).append("name")
					.toString());
			o.setParent(root);
			o.setValue(org.getOrgName());
			o.encodeBegin(facesContext);
			o.encodeEnd(facesContext);

			// This mirrors the staff case: the org name is shown, and the org id goes into the
			// hidden input as its default.
			viewModel.setDefaultValue(new Integer(org.getOrgId()).toString());
			it.setStyle("display:none");
		}
	}

	/**
	 * Writes the label text under the id attrId plus "name". Parameter i is not read here.
	 */
	private void exportAttrName(int i, UIForm root,
			FacesContext facesContext, ViewModel viewModel, String attrName,
			ResponseWriter responseWriter) throws IOException {
		HtmlOutputText ot = new HtmlOutputText();
		ot.setId(new StringBuffer(String.valueOf(viewModel.getAttrId()))
				.append("name").toString());
		ot.setValue(attrName);
		ot.setParent(root);
		ot.encodeBegin(facesContext);
		ot.encodeEnd(facesContext);

		// Only an isMust value of exactly 1 adds the red asterisk. Any other value means optional.
		if (viewModel.getIsMust() == 1) {
			responseWriter.write("<font color=\"red\">*</font>");
		}
	}

	/**
	 * Appends the cell helper to the inherited _attrArray, keeping insertion order and any
	 * duplicates.
	 */
	public void addCell(DynamicPageEmitterHelper cellHelper) {

		_attrArray.add(cellHelper);

	}

	public String get_eObjectID() {
		return _eObjectID;
	}

	public void set_eObjectID(String objectID) {
		_eObjectID = objectID;
	}

	public String get_eReferenceName() {
		return _eReferenceName;
	}

	public void set_eReferenceName(String referenceName) {
		_eReferenceName = referenceName;
	}

	public String get_modelName() {
		return _modelName;
	}

	public void set_modelName(String name) {
		_modelName = name;
	}

	/**
	 * type is inherited from BaseEmitter and is the value passed as the last argument to every
	 * construcMetaDataStr call in this class.
	 */
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
