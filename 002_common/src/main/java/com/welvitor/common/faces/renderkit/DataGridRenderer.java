/*
 * Renders a data grid bound to a list in three steps. encodeBegin creates a DataGridEmitter and
 * stores it on the UIDataGrid, so that column renderers, which look it up on their parent, can add
 * columns to it before encodeEnd exports it. encodeEnd reads the grid's attributes and event
 * handlers, then initializes the emitter with them. It also passes the export ID and reference
 * name taken from the WDO4JSEmitter that ClientDataRenderer stored for the same model. It then
 * writes the HTML, registers the client control, and restores any saved UI state. decode stores
 * the submitted state string, and encodeEnd writes that string back to the client.
 */
package com.welvitor.common.faces.renderkit;

import com.welvitor.common.faces.components.BrowserFramework;
import com.welvitor.common.faces.components.UIDataGrid;
import com.welvitor.common.faces.helper.ContextHelper;
import com.welvitor.common.faces.util.ELUtil;
import com.welvitor.common.jrender.emitter.DataGridEmitter;
import com.welvitor.common.jrender.emitter.WDO4JSEmitter;
import com.welvitor.common.jrender.mediator.PageContext;
import com.welvitor.common.jrender.util.JSUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.el.PropertyNotFoundException;

/**
 * 用于UIDataGrid组件的绘制、解码的对象
 */
public class DataGridRenderer extends BaseFrameworkRenderer
{
	/**
	 * 根据提交上来的数据，更新UIDataGrid组件的前端状态值.
	 * 
	 * @param context FacesContext
	 * @param component UI组件
	 * @exception NullPointerException context为空
	 */
	public void decode(FacesContext context, UIComponent component)
	{
		if (context == null)
		{
			throw new NullPointerException();
		}

		String strState = null;
		Map requestMap = context.getExternalContext().getRequestParameterMap();

		//提取Datagrid的前端状态值
		strState = (String) requestMap.get(component.getClientId(context) + "UIS");
		((UIDataGrid) component).setStateString(strState);
	}

	/**
	 * 为<DataGrid>创建绘制时使用的DataGridEmitter
	 * 
	 * @param context  FacesContext
	 * @param component UI组件
	 * @exception IOException
	 * @exception NullPointerException FacesContext为空
	 */
	public void encodeBegin(FacesContext context, UIComponent component) throws IOException
	{
		//执行一些初始化工作。
		//这里要注意，不要在此方法中绘制东西

		if (context == null)
		{
			throw new NullPointerException();
		}

		super.encodeBegin(context, component);

		//创建DataGridEmitter对象
		DataGridEmitter dem = new DataGridEmitter();
		((UIDataGrid) component).setModelemiter(dem);
	}

	/**
	 * 完成组件输出标签的绘制 写出由UI组件传递的<dataGrid>标签
	 * 
	 * @param context  FacesContext
	 * @param component UI组件
	 * @exception IOException
	 * @exception NullPointerException FacesContext为空
	 */
	public void encodeEnd(FacesContext context, UIComponent component) throws IOException
	{
		if (context == null)
		{
			throw new NullPointerException();
		}

		super.encodeEnd(context, component);
		ELUtil elUtil = new ELUtil(component);

		//检查绑定是否合法
		if (!elUtil.isListBinding())
		{
			throw new IOException("The datagrid " + component.getId() + " must be bound to a list type");
		}

		ResponseWriter out = context.getResponseWriter();

		//属性

		//行的添加和删除怎么显示
		Boolean allowRowAddAndDelete = (Boolean) component.getAttributes().get("allowRowAddAndDelete");
		// The grid is read-only unless allowRowAddAndDelete is explicitly TRUE; null or false both
		// leave it read-only.
		boolean isDatagridReadOnly = true;
		if (allowRowAddAndDelete != null && allowRowAddAndDelete.booleanValue())
			isDatagridReadOnly = false;
		else
			isDatagridReadOnly = true;

		//可见网格的宽
		String width = (String) component.getAttributes().get("width");

		//行数
		Integer pageSize = (Integer) component.getAttributes().get("pageSize");

		//过滤显示数据的条件
		String rowFilter = (String) component.getAttributes().get("rowFilter");

		//Datagrid的样式名
		String styleClass = (String) component.getAttributes().get("styleClass");

		//导航条的位置
		Integer navBarPosition = (Integer) component.getAttributes().get("navBarPosition");
		if (navBarPosition == null)
			navBarPosition = new Integer(0);

		//是否显示行号
		Boolean showRowIndex = (Boolean) component.getAttributes().get("showRowIndex");
		if (showRowIndex == null)
			showRowIndex = new Boolean(false);

		//是否在行前增加一个选择框
		Boolean showSelectionColumn = (Boolean) component.getAttributes().get("showSelectionColumn");

		String selectionColName = null;

		Boolean multiSelection = null;

		String selectionColAlignment = null;

		String selectionColWidth = null;

		// The selection attributes are read only when showSelectionColumn is true; otherwise they
		// stay null and Init receives false and a width of "1".
		if (showSelectionColumn != null)
		{
			if (showSelectionColumn.booleanValue() == true)
			{
				multiSelection = (Boolean) component.getAttributes().get("multiSelection");
				selectionColAlignment = (String) component.getAttributes().get("selectionColAlignment");
				selectionColWidth = (String) component.getAttributes().get("selectionColWidth");
				selectionColName = (String) component.getAttributes().get("selectionColName");
			}
		}

		//事件
		String onhighlight = JSUtil.trimEventHandler(((UIDataGrid) component).getOnhighlight());
		String onselect = JSUtil.trimEventHandler(((UIDataGrid) component).getOnselect());
		String onunselect = JSUtil.trimEventHandler(((UIDataGrid) component).getOnunselect());
		String onpage = JSUtil.trimEventHandler(((UIDataGrid) component).getOnpage());
		String onsort = JSUtil.trimEventHandler(((UIDataGrid) component).getOnsort());
		String onfilter = JSUtil.trimEventHandler(((UIDataGrid) component).getOnfilter());
		String onselectall = JSUtil.trimEventHandler(((UIDataGrid) component).getOnselectall());
		String onunselectall = JSUtil.trimEventHandler(((UIDataGrid) component).getOnunselectall());

		Object root = null;

		//本 DataGrid绑定到模型数据中的对象
		Object ojbListOrMapInRoot = null;

		try
		{
			root = elUtil.getRootObject();
			ojbListOrMapInRoot = elUtil.getLastObject();
		}
		catch (PropertyNotFoundException pnfe)
		{
			//绑定的属性不存在，不绘制
			return;
		}

		//检查业务数据是否为空
		if (root == null)
			throw new NullPointerException();

		//取得在 encodeBegin中设置的解析器
		DataGridEmitter dem = (DataGridEmitter) ((UIDataGrid) component).getModelemiter();

		//初始化大量的属性
		try
		{
			WDO4JSEmitter mdjsParser = (WDO4JSEmitter) ContextHelper.getEmitter(context, elUtil.getModelName());
			// The export ID identifies the bound list object within the model already exported by
			// the client data emitter, so that emitter must have been stored earlier in the same
			// render.
			String ExportId = mdjsParser.getExportIDByObject(ojbListOrMapInRoot);
			// Absent values get these defaults: page size -1, multiSelection false and selection
			// column width "1". In the Init argument order, onfilter comes before onsort.
			dem.Init(
				elUtil.getModelName(),
				ExportId,
				mdjsParser.getReferenceName(root, elUtil.getLastToken()),
				isDatagridReadOnly,
				width,
				pageSize != null ? pageSize.intValue() : -1,
				showSelectionColumn != null ? showSelectionColumn.booleanValue() : false,
				selectionColName,
				multiSelection != null ? multiSelection.booleanValue() : false,
				selectionColAlignment,
				selectionColWidth != null ? selectionColWidth : "1",
				rowFilter,
				styleClass,
				navBarPosition.intValue(),
				showRowIndex.booleanValue(),
				onhighlight,
				onselect,
				onunselect,
				onpage,
				onfilter,
				onsort,
				onselectall,
				onunselectall);

			//取得当前的页面上下文
			PageContext pc = ContextHelper.getPageContext(context);

			//输出html
			dem.Export(new PrintWriter(out), pc);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new IOException();
		}

		//到这儿，html文本输出完毕，然后输出客户端代码

		//形成客户端对应的控件变量名
		String controllerVarname = null;

		// The client variable is the emitter's CONTROL_VAR followed by the export ID, e.g. "dg"
		// and "7" give "dg7".
		controllerVarname = new StringBuffer(String.valueOf(dem.CONTROL_VAR)).append(dem.getExportID()).toString();

		out.startElement("script", component);

		//增加UI控件注册列表
		JSUtil.registerControl(context, component, controllerVarname);

		out.endElement("script");

		//输出恢复信息

		//取得最新的状态值
		String strState = ((BrowserFramework) component).getStateString();

		// State is restored only when a non-empty state string is present, such as one stored by
		// decode.
		if ((strState != null) && !(strState.equals("")))
		{
			out.startElement("script", component);
			out.write(controllerVarname + ".restoreUIState" + "(\"" + escapeJsString(strState) + "\");");

			out.endElement("script");
		}
	}

	/**
	 * 将文本转换为可放入JavaScript双引号字符串中的形式
	 */
	private static String escapeJsString(String s)
	{
		StringBuffer sb = new StringBuffer(s.length() + 16);
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			if (c < 0x20 || c == '"' || c == '\'' || c == '\\' || c == '<' || c == '>' || c == '&' || c == '\u2028' || c == '\u2029')
			{
				String hex = Integer.toHexString(c);
				sb.append("\\u");
				for (int j = hex.length(); j < 4; j++)
					sb.append('0');
				sb.append(hex);
			}
			else
			{
				sb.append(c);
			}
		}
		return sb.toString();
	}
}
