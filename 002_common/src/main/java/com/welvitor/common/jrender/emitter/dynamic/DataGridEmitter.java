/*
 * Writes the HTML and inline script that build a client-side DataGrid bound to an object in a
 * named model root. Callers set it up through an Init overload or the setters, add columns with
 * addColumn, then call Export. Export writes the grid's script includes when TestGuard returns
 * false, then a placeholder span. It then writes the grid constructor with the column labels, the
 * column metadata, and an adapter tied to a property of an object looked up by id. Optional
 * settings and event handlers follow. Labels and metadata are read from the same column list, so
 * their order matches, and string values placed in script literals pass through escapeJs.
 */
package com.welvitor.common.jrender.emitter.dynamic;

import com.welvitor.common.jrender.emitter.BaseEmitter;
import com.welvitor.common.jrender.mediator.ExportException;
import com.welvitor.common.jrender.mediator.PageContext;
import com.welvitor.common.jrender.util.DataGridEmitterHelper;
import com.welvitor.common.jrender.util.URLRewriter;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;

public class DataGridEmitter extends BaseEmitter
{

	protected String _eObjectID;

	protected String _eReferenceName;

	protected String _modelName;

	protected String _metaDataArrayString;

	protected String _width;

	protected boolean _readOnlyFlag = false;

	/**
	 * Stays -1 until Init or setPageSize sets it; Export writes the value as PageSize unchanged.
	 */
	protected int _pageSize = -1;

	/**
	 * Holds a prebuilt script array literal for selectCol, built in the full Init, or null when
	 * there is no selection column; Export writes it without further escaping because its quoted
	 * parts were escaped when it was built.
	 */
	protected String _Selection = null;

	protected String _rowFilter = null;

	protected String _styleClass = null;

	/**
	 * Holds DataGridEmitterHelper columns in display order. Export reads this list twice, once for
	 * labels and once for metadata, so index i in both refers to the same column.
	 */
	protected ArrayList _colArray = new ArrayList(7);

	/**
	 *常量 - 导航栏位置（底部）
	 */
	public static final int NAV_BAR_BOTTOM = 0;

	/**
	 * 常量 - 导航栏位置（顶部）
	 */
	public static final int NAV_BAR_TOP = 1;

	/**
	 * 常量 - 导航栏位置（顶部和底部）
	 */
	public static final int NAV_BAR_BOTH = 2;

	/**
	 * Only the three constants 0, 1 and 2 are accepted by the full Init; any other value there
	 * falls back to bottom.
	 */
	protected int _navBarPosition = NAV_BAR_BOTTOM;

	protected boolean _showRowIndex = false;

	// Event
	protected String _onhighlight;

	protected String _onselect;

	protected String _onunselect;

	protected String _onpage;

	protected String _onsort;

	protected String _onfilter;

	protected String _onselectall;

	protected String _onunselectall;

	public DataGridEmitter()
	{
		super("ODCDataGrid");
	}

	/**
	 * Shorthand with no width, no selection, bottom navigation, no row index and no handlers. The
	 * "-1" selection column it passes is never used because hasSelection is false.
	 */
	public void Init(String modelName, String eObjectID, String eReferenceName, boolean readOnlyFlag,
			int pageSize)
	{
		Init(modelName, eObjectID, eReferenceName, readOnlyFlag, null, pageSize, false, null, false,
				null, "-1", null, null, NAV_BAR_BOTTOM, false, null, null, null, null,
				null, null, null, null);
	}

	public void Init(String modelName, String eObjectID, String eReferenceName, boolean readOnlyFlag,
			int pageSize, String rowFilter, String styleClass)
	{
		Init(modelName, eObjectID, eReferenceName, readOnlyFlag, null, pageSize, false, null, false,
				null, "-1", rowFilter, styleClass, NAV_BAR_BOTTOM, false, null, null, null, null,
				null, null, null, null);
	}

	/**
	 * 初始化DataGrid
	 * @param modelName
	 * @param eObjectID
	 * @param eReferenceName
	 * @param readOnlyFlag
	 * @param width
	 * @param pageSize
	 * @param hasSelection
	 * @param selectionName
	 * @param checkboxMode
	 * @param selectionValue
	 * @param selectionColumn
	 * @param rowFilter
	 * @param styleClass
	 * @param navBarPosition
	 * @param showRowIndex
	 * @param onhighlight
	 * @param onselect
	 * @param onunselect
	 * @param onpage
	 * @param onfilter
	 * @param onsort
	 * @param onselectall
	 * @param onunselectall
	 */
	public void Init(String modelName, String eObjectID, String eReferenceName, boolean readOnlyFlag,
			String width, int pageSize, boolean hasSelection, String selectionName,
			boolean checkboxMode, String selectionValue, String selectionColumn, String rowFilter,
			String styleClass, int navBarPosition, boolean showRowIndex, String onhighlight,
			String onselect, String onunselect, String onpage, String onfilter, String onsort,
			String onselectall, String onunselectall)
	{
		_eObjectID = eObjectID;
		_eReferenceName = eReferenceName;
		_modelName = modelName;
		_readOnlyFlag = readOnlyFlag;
		_pageSize = pageSize;
		_width = width;

		// Example: selectionName "sel", checkboxMode true, selectionValue "42", selectionColumn
		// "2" give ['sel','checkbox','42',2]. A null name or value goes through
		// StringBuffer.append(String) and becomes the bare word null, so the defaults give
		// [null,'radio',null,-1].
		if (hasSelection)
		{
			_Selection = new StringBuffer("[")
					.append(
							(selectionName != null) ? new StringBuffer("'").append(escapeJs(selectionName))
									.append("'").toString() : null).append(",'").append(
							checkboxMode ? "checkbox" : "radio").append("',").append(
							(selectionValue != null) ? new StringBuffer("'").append(escapeJs(selectionValue))
									.append("'").toString() : null).append(",").append(
							selectionColumn).append("]").toString();
		}
		else
			_Selection = null;

		_rowFilter = rowFilter;
		_styleClass = styleClass;
		// Values outside 0..2 are replaced with NAV_BAR_BOTTOM; for example, 5 is stored as 0.
		if (navBarPosition >= NAV_BAR_BOTTOM && navBarPosition <= NAV_BAR_BOTH)
			_navBarPosition = navBarPosition;
		else
			_navBarPosition = NAV_BAR_BOTTOM;

		_showRowIndex = showRowIndex;
		_onhighlight = onhighlight;
		_onselect = onselect;
		_onunselect = onunselect;
		_onpage = onpage;
		_onfilter = onfilter;
		_onsort = onsort;
		_onselectall = onselectall;
		_onunselectall = onunselectall;

	}

	public void setEObjectID(String eObjectID)
	{
		_eObjectID = eObjectID;
	}

	public void setEReferenceName(String eReferenceName)
	{
		_eReferenceName = eReferenceName;
	}

	public void setModelName(String modelName)
	{
		_modelName = modelName;
	}

	public void setReadOnlyFlag(boolean readOnlyFlag)
	{
		_readOnlyFlag = readOnlyFlag;
	}

	public void setPageSize(int pageSize)
	{
		_pageSize = pageSize;
	}

	public void setRowFilter(String rowFilter)
	{
		_rowFilter = rowFilter;
	}

	public void setStyleClass(String styleClass)
	{
		_styleClass = styleClass;
	}

	public void addColumn(DataGridEmitterHelper datagridemitterhelper)
	{
		_colArray.add(datagridemitterhelper);
	}

	/**
	 * Stores the value as given, without the 0..2 range check that the full Init applies.
	 */
	public void setNavBarPosition(int navBarPosition)
	{
		_navBarPosition = navBarPosition;
	}

	public void setShowRowIndex(boolean showRowIndex)
	{
		_showRowIndex = showRowIndex;
	}

	public void setOnhighlight(String onhighlight)
	{
		_onhighlight = onhighlight;
	}

	public void setOnselect(String onselect)
	{
		_onselect = onselect;
	}

	public void setOnunselect(String onunselect)
	{
		_onunselect = onunselect;
	}

	public void setOnpage(String onpage)
	{
		_onpage = onpage;
	}

	public void setOnsort(String onsort)
	{
		_onsort = onsort;
	}

	public void setOnfilter(String onfilter)
	{
		_onfilter = onfilter;
	}

	public void setOnselectall(String onselectall)
	{
		_onselectall = onselectall;
	}

	public void setOnunselectall(String onunselectall)
	{
		_onunselectall = onunselectall;
	}

	public void setWidth(String width)
	{
		_width = width;
	}

	private static String escapeJs(String s)
	{
		if (s == null)
			return null;
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			switch (c)
			{
				case '\\': sb.append("\\\\"); break;
				case '"': sb.append("\\\""); break;
				case '\'': sb.append("\\'"); break;
				case '\n': sb.append("\\n"); break;
				case '\r': sb.append("\\r"); break;
				case '<': sb.append("\\u003C"); break;
				case '>': sb.append("\\u003E"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Joins each column's metadata string with ", " inside brackets; for example, columns giving
	 * "{a}" and "{b}" produce "[{a}, {b}]", and an empty column list produces "[]". Export calls
	 * this every time, so the result reflects the columns present at export.
	 */
	public void constructMetaDataArrayString()
	{
		String metaData = "[";

		for (int i = 0; i < _colArray.size(); i++)
		{
			DataGridEmitterHelper datagridemitterhelper = (DataGridEmitterHelper) _colArray.get(i);

			if (i == 0)
				metaData += datagridemitterhelper.getMetaDataArrayString();
			else
				metaData += (", " + datagridemitterhelper.getMetaDataArrayString());
		}
		metaData += "]";
		_metaDataArrayString = metaData;
	}

	public void Export(Writer writer, PageContext pageContext) throws ExportException, IOException
	{
		// Each export takes a new instance number from the page context; it suffixes both the
		// control and adapter variable names, which keeps several grids on one page distinct.
		_varIndex = pageContext.NextInstanceCount();

		// Opened here and closed by the endRenderControl call at the end of the script.
		writer.write("<SCRIPT>ODCProgressBar.startRenderControl(datagrid);</SCRIPT>\n");

		URLRewriter urlRewriter = (URLRewriter) pageContext.getContextVariable("URL_REWRITER");
		// Debug mode chooses the two separate script files; otherwise the single combined file is
		// included.
		boolean debugMode = pageContext.getContextVariable("DEBUG_MODE") == "YES";

		// The includes are written only when TestGuard returns false for DATAGRID_JS_FLAG.
		if (!TestGuard(pageContext, "DATAGRID_JS_FLAG"))
		{
			if (debugMode)
				writer.write(new StringBuffer("\n<SCRIPT src=\"").append(
						urlRewriter.Rewrite("jsl/datagrid/datagridcontrol.js")).append("\"></SCRIPT>")
						.append("\n<SCRIPT src=\"").append(
								urlRewriter.Rewrite("jsl/datagrid/datagridadapter.js")).append(
								"\"></SCRIPT>").toString());
			else
				writer.write(new StringBuffer("<SCRIPT language=\"JavaScript\" src=\"").append(
						urlRewriter.Rewrite("jsl/jsl_datagrid_c.js")).append("\"></SCRIPT>\n")
						.toString());
		}

		// The span is the element the grid renders into; the script looks it up by the same id and
		// hands it to the DataGrid constructor as td.
		writer.write(new StringBuffer("<SPAN id=\"").append(CONTROL_VAR).append(_varIndex).append(
				"\"></SPAN>\n").append("<SCRIPT>\n").append("var td = document.getElementById(\"")
				.append(CONTROL_VAR).append(_varIndex).append("\");\n").toString());

		writer.write(new StringBuffer("var ").append(CONTROL_VAR).append(_varIndex).append(
				" = new DataGrid(td, new Array(").toString());

		for (int i = 0; i < _colArray.size(); i++)
		{
			DataGridEmitterHelper datagridemitterhelper = (DataGridEmitterHelper) _colArray.get(i);

			if (i != 0)
				writer.write(", ");

			// String.valueOf turns a null label into the text "null" rather than failing.
			writer.write(new StringBuffer("\"").append(escapeJs(String.valueOf(datagridemitterhelper.getDisplayLabel())))
					.append("\"").toString());
		}

		writer.write("), URL_REWRITER_PREFIX);\n");

		// Rebuilt here, after the labels are written, so the metadata matches the current column
		// list.
		constructMetaDataArrayString();

		// Sets the metadata, creates the adapter on the grid, and points it at the model root
		// named by _modelName. The adapter gets _eReferenceName as its property and, as parent,
		// the object whose XMI id is _eObjectID. Model name and ReadOnly are written as raw
		// script, while the two ids are escaped into string literals.
		writer.write(new StringBuffer(String.valueOf(CONTROL_VAR)).append(_varIndex).append(
				".metaData = ").append(_metaDataArrayString).append(";\n").append("var ").append(
				ADAPTER_VAR).append(_varIndex).append(" = new DatagridAdapter(").append(CONTROL_VAR)
				.append(_varIndex).append(");\n").append(ADAPTER_VAR).append(_varIndex).append(
				".setModel(WDO4JSModelRoot_").append(_modelName).append(".Root);\n").append(
				ADAPTER_VAR).append(_varIndex).append(".propertyName = \"").append(escapeJs(_eReferenceName))
				.append("\";\n").append("var rootObject = findEObjectByXMIID(WDO4JSModelRoot_")
				.append(_modelName).append(".Root, \"").append(escapeJs(_eObjectID)).append("\");\n").append(
						ADAPTER_VAR).append(_varIndex).append(".parentEObject = rootObject;\n")
				.append(CONTROL_VAR).append(_varIndex).append(".ReadOnly = ").append(_readOnlyFlag)
				.append(";\n").toString());

		// RowFilter and the style class are written only when non-null; an empty string still
		// produces the call.
		if (_rowFilter != null)
		{
			writer.write(new StringBuffer(String.valueOf(CONTROL_VAR)).append(_varIndex).append(
					".RowFilter = \"").append(escapeJs(_rowFilter)).append("\";\n").toString());
		}

		if (_styleClass != null)
		{
			writer.write(new StringBuffer(String.valueOf(CONTROL_VAR)).append(_varIndex).append(
					".setStyleClass(\"").append(escapeJs(_styleClass)).append("\");\n").toString());
		}

		// write out the pageing information
		writer.write(new StringBuffer(String.valueOf(CONTROL_VAR)).append(_varIndex).append(
				".AllowPaging = true;\n").append(CONTROL_VAR).append(_varIndex).append(
				".PageSize = ").append(_pageSize).append(";\n").toString());

		// Present only when the full Init was called with hasSelection true.
		if (_Selection != null)
		{
			writer.write(new StringBuffer(String.valueOf(CONTROL_VAR)).append(_varIndex).append(
					".selectCol = ").append(_Selection).append(";\n").toString());
		}

		//set the width
		if (_width != null && !_width.equals(""))
		{
			// Unlike row filter and style class, the width is also skipped when it is an empty
			// string.
			writer.write(new StringBuffer(String.valueOf(CONTROL_VAR)).append(_varIndex).append(
					".setWidth(\"").append(escapeJs(_width)).append("\");\n").toString());
		}

		// Both values are always written, using the defaults (0 and false) when unset.
		writer.write(new StringBuffer(String.valueOf(CONTROL_VAR)).append(_varIndex).append(
				".NavBarPosition = ").append(_navBarPosition).append(";\n").append(CONTROL_VAR)
				.append(_varIndex).append(".showRowIndex = ").append(_showRowIndex).append(";\n")
				.toString());

		// Each handler is registered only when it is non-null and non-empty. The handler text is
		// passed as an escaped string, not as a function reference.
		if (_onhighlight != null && !_onhighlight.equals(""))
			writer.write(new StringBuffer(String.valueOf(CONTROL_VAR)).append(_varIndex).append(
					".addHandler(\"OnHighlight\",\"").append(escapeJs(_onhighlight)).append("\");\n")
					.toString());
		if (_onselect != null && !_onselect.equals(""))
			writer.write(new StringBuffer(String.valueOf(CONTROL_VAR)).append(_varIndex).append(
					".addHandler(\"OnSelect\",\"").append(escapeJs(_onselect)).append("\");\n").toString());

		if (_onunselect != null && !_onunselect.equals(""))
			writer.write(new StringBuffer(String.valueOf(CONTROL_VAR)).append(_varIndex).append(
					".addHandler(\"OnUnSelect\",\"").append(escapeJs(_onunselect)).append("\");\n").toString());
		
		if (_onselectall != null && !_onselectall.equals(""))
			writer.write(new StringBuffer(String.valueOf(CONTROL_VAR)).append(_varIndex).append(
					".addHandler(\"OnSelectAll\",\"").append(escapeJs(_onselectall)).append("\");\n").toString());
		
		if (_onunselectall != null && !_onunselectall.equals(""))
			writer.write(new StringBuffer(String.valueOf(CONTROL_VAR)).append(_varIndex).append(
					".addHandler(\"OnUnSelectAll\",\"").append(escapeJs(_onunselectall)).append("\");\n").toString());
		
		if (_onpage != null && !_onpage.equals(""))
			writer.write(new StringBuffer(String.valueOf(CONTROL_VAR)).append(_varIndex).append(
					".addHandler(\"OnPage\",\"").append(escapeJs(_onpage)).append("\");\n").toString());
		if (_onfilter != null && !_onfilter.equals(""))
			writer.write(new StringBuffer(String.valueOf(CONTROL_VAR)).append(_varIndex).append(
					".addHandler(\"OnFilter\",\"").append(escapeJs(_onfilter)).append("\");\n").toString());
		if (_onsort != null && !_onsort.equals(""))
			writer.write(new StringBuffer(String.valueOf(CONTROL_VAR)).append(_varIndex).append(
					".addHandler(\"OnSort\",\"").append(escapeJs(_onsort)).append("\");\n").toString());

		// Closes the script after binding the adapter and showing the grid, and ends the
		// progress-bar call opened at the start.
		writer.write(new StringBuffer(String.valueOf(ADAPTER_VAR)).append(_varIndex).append(
				".bind();\n").append(CONTROL_VAR).append(_varIndex).append(".ShowGrid();\n").append(
				"ODCProgressBar.endRenderControl(datagrid);\n").append("</SCRIPT>\n").toString());

	}

}
