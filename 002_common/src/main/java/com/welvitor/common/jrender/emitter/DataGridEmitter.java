/*
 * Generates the HTML and inline script for one client-side data grid on a page. Callers configure
 * it through an Init overload or the setters and addColumn, then call Export. Export writes the
 * library script tags, a placeholder span and statements that create the grid, attach column
 * metadata, bind an adapter to a model object and register event handlers. Each Export takes a
 * fresh instance number from the PageContext, so several grids on one page get distinct script
 * variables.
 */
package com.welvitor.common.jrender.emitter;

import com.welvitor.common.jrender.mediator.ExportException;
import com.welvitor.common.jrender.mediator.PageContext;
import com.welvitor.common.jrender.util.DataGridEmitterHelper;
import com.welvitor.common.jrender.util.URLRewriter;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;

public class DataGridEmitter extends BaseEmitter {


    /**
     * _eObjectID is passed to findEObjectByXMIID in the emitted script to find the adapter's
     * parent object, and _eReferenceName becomes the adapter's propertyName.
     */
    protected String _eObjectID;
    protected String _eReferenceName;
    /**
     * Spliced into the script identifier WDO4JSModelRoot_ followed by this name and .Root, so it
     * has to form a valid identifier fragment.
     */
    protected String _modelName;

    /**
     * Cached result of constructMetaDataArrayString; Export rebuilds it every time, so it reflects
     * the columns present at export time.
     */
    protected String _metaDataArrayString;

    protected String _width;

    protected boolean _readOnlyFlag = false;

    /**
     * -1 is written through unchanged as PageSize unless a caller sets a value; Export always
     * switches AllowPaging on regardless.
     */
    protected int _pageSize = -1;

    /**
     * Either null or a script array literal built by the full Init; see the worked example there.
     */
    protected String _Selection = null;

    protected String _rowFilter = null;

    protected String _styleClass = null;


    /**
     * Holds DataGridEmitterHelper columns in the order added, and that order drives both the
     * constructor label array and the metadata array.
     */
    protected ArrayList _colArray = new ArrayList(7);


	/**
	 * Positions accepted by the full Init; any value outside 0 to 2 falls back to NAV_BAR_BOTTOM
	 * there.
	 */
	public static final int NAV_BAR_BOTTOM = 0;
	public static final int NAV_BAR_TOP = 1;
	public static final int NAV_BAR_BOTH = 2;
	
	protected int _navBarPosition =  NAV_BAR_BOTTOM;
	
	protected boolean _showRowIndex = false;
	
	/**
	 * Each handler field holds the name passed to addHandler in the emitted script; null or empty
	 * means that handler is not registered.
	 */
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
     * Defaults passed on: no width, selection disabled, selection width "-1", navigation bar at
     * the bottom, no row index, no handlers, and no filter or style class.
     */
    public void Init(String modelName, String eObjectID, String eReferenceName, boolean readOnlyFlag, int pageSize)
    {
        this.Init(modelName, eObjectID, eReferenceName, readOnlyFlag, null,pageSize, false, null, false, null, "-1", null, null,NAV_BAR_BOTTOM,false,null,null,null,null,null,null,null,null);
    }

    /**
     * Same defaults as the shorter overload, but keeps the given row filter and style class.
     */
    public void Init(String modelName, String eObjectID, String eReferenceName, boolean readOnlyFlag, int pageSize, String rowFilter, String styleClass)
    {
        this.Init(modelName, eObjectID, eReferenceName, readOnlyFlag, null,pageSize, false, null, false, null, "-1", rowFilter, styleClass,NAV_BAR_BOTTOM,false,null,null,null,null,null,null,null,null);
    }

    public void Init(String modelName, String eObjectID, String eReferenceName, boolean readOnlyFlag,String width, int pageSize, boolean selectionEnabled, String selectionValue, boolean selectionCheckbox, String selectionCallback, String selectionWidth, String rowFilter, String styleClass,int navBarPosition,boolean showRowIndex,String onhighlight,String onselect,String onunselect,String onpage,String onfilter,String onsort,String onselectall,String onunselectall)
    {
        this._eObjectID = eObjectID;
        this._eReferenceName = eReferenceName;
        this._modelName = modelName;
        this._readOnlyFlag = readOnlyFlag;
        this._pageSize = pageSize;
        this._width = width;
        // Builds the selection literal. For example, value "id", checkbox true, callback null and
        // width "-1" give ['id','checkbox',null,-1]. A null value or callback is concatenated as
        // the bare word null, which the script reads as a null entry.
        if (selectionEnabled)
            this._Selection = "[" + (selectionValue != null ? "'" + selectionValue + "'" : null) + "," +
                    "'" + (selectionCheckbox ? "checkbox" : "radio") + "'" + "," +
                    (selectionCallback != null ? "'" + selectionCallback + "'" : null) + "," + selectionWidth
                    + "]";
        else
            this._Selection = null;

        this._rowFilter = rowFilter;
        this._styleClass = styleClass;
        
        // Clamps the position; for example, 5 or -1 is stored as NAV_BAR_BOTTOM.
        if(navBarPosition >=NAV_BAR_BOTTOM && navBarPosition<=NAV_BAR_BOTH)
        	this._navBarPosition = navBarPosition;
        else
        	this._navBarPosition = NAV_BAR_BOTTOM;
        
        this._showRowIndex = showRowIndex;
        
        this._onhighlight = onhighlight;
        
        this._onselect = onselect;
        
        this._onunselect = onunselect;
        
        this._onpage = onpage;
        
        this._onfilter = onfilter;
        
        this._onsort = onsort;
        
        this._onselectall = onselectall;
        
        this._onunselectall = onunselectall;
        
    }

    public void setEObjectID(String eObjectID)
    {
        this._eObjectID = eObjectID;
    }

    public void setEReferenceName(String eReferenceName)
    {
        this._eReferenceName = eReferenceName;
    }

    public void setModelName(String modelName)
    {
        this._modelName = modelName;
    }

    public void setReadOnlyFlag(boolean readOnlyFlag)
    {
        this._readOnlyFlag = readOnlyFlag;
    }

    public void setPageSize(int pageSize)
    {
        this._pageSize = pageSize;
    }

    public void setRowFilter(String rowFilter)
    {
        this._rowFilter = rowFilter;
    }

    public void setStyleClass(String styleClass)
    {
        this._styleClass = styleClass;
    }

    public void addColumn(DataGridEmitterHelper col)
    {
        _colArray.add(col);
    }
    
    /**
     * Unlike the full Init, this stores the value without a range check.
     */
    public void setNavBarPosition(int navBarPosition)
    {
        this._navBarPosition = navBarPosition;
    }
    
    public void setShowRowIndex(boolean showRowIndex)
    {
        this._showRowIndex = showRowIndex;
    }
    
    public void setOnhighlight(String onhighlight)
    {
        this._onhighlight = onhighlight;
    }
    
    public void setOnselect(String onselect)
    {
        this._onselect = onselect;
    }
    
    public void setOnunselect(String onunselect)
    {
        this._onunselect = onunselect;
    }
    
    public void setOnpage(String onpage)
    {
        this._onpage = onpage;
    }
    
    public void setOnsort(String onsort)
    {
        this._onsort = onsort;
    }
    
    public void setOnfilter(String onfilter)
    {
        this._onfilter = onfilter;
    }
    public void setOnselectall(String onselectall)
    {
        this._onselectall = onselectall;
    }
    public void setOnunselectall(String onunselectall)
    {
        this._onunselectall = onunselectall;
    }
    
    public void setWidth(String width)
    {
        _width = width;
    }

    /**
     * Joins each column's metadata string with ", " inside brackets; columns A and B give [A, B],
     * and an empty column list gives [].
     */
    public void constructMetaDataArrayString()
    {
        String metaDataArray = "[";
        for(int i =0; i < _colArray.size(); i++)
        {
            DataGridEmitterHelper col = (DataGridEmitterHelper)_colArray.get(i);
            if (i==0)
                metaDataArray = metaDataArray + col.getMetaDataArrayString();
            else
                metaDataArray = metaDataArray + ", " + col.getMetaDataArrayString();
        }
        metaDataArray = metaDataArray + "]";
        this._metaDataArrayString = metaDataArray;
    }


    public void Export(Writer out, PageContext context) throws ExportException, IOException
    {
        // Takes a new instance number first, because every variable name and the span id below use
        // it.
        _varIndex = context.NextInstanceCount();

        //begin render datagrid
        out.write("<SCRIPT>ODCProgressBar.startRenderControl(datagrid);</SCRIPT>\n");
        URLRewriter rewriter = (URLRewriter)context.getContextVariable("URL_REWRITER");
        // debugFlag selects the two uncompressed script files instead of the single compressed
        // bundle.
        boolean debugFlag = context.getContextVariable("DEBUG_MODE") == "YES"?true:false;
        // The library script tags are written only when TestGuard returns false for the
        // DATAGRID_JS_FLAG key.
        if(!TestGuard(context, "DATAGRID_JS_FLAG"))
        {
            if (debugFlag)
            {
                out.write("\n<SCRIPT src=\"" + rewriter.Rewrite("jsl/datagrid/datagridcontrol.js") + "\"></SCRIPT>" +
                        "\n<SCRIPT src=\"" + rewriter.Rewrite("jsl/datagrid/datagridadapter.js") + "\"></SCRIPT>");
            }
            else
            {
                //compressed version
                out.write("<SCRIPT language=\"JavaScript\" src=\"" + rewriter.Rewrite("jsl/jsl_datagrid_c.js")
                        +"\"></SCRIPT>"+"\n");
            }
        }

        // The span is the grid's host element; the script fetches it by the same id into td before
        // constructing the grid.
        out.write("<SPAN id=\"" + CONTROL_VAR + _varIndex + "\"></SPAN>\n" +  //span placeholder
                "<SCRIPT>\n" +
                "var td = document.getElementById(\"" + CONTROL_VAR + _varIndex + "\");\n");//get the control placeholder
        //instantiate the data grid
        out.write("var " + CONTROL_VAR + _varIndex + " = new DataGrid(td, " + "new Array(");
        // Labels are written as double-quoted strings in column order, separated by commas, as the
        // arguments of new Array.
        for(int i =0; i < _colArray.size(); i++)
        {
            DataGridEmitterHelper col = (DataGridEmitterHelper)_colArray.get(i);
            if (i==0)
                out.write("\"" + col.getDisplayLabel() + "\"");
            else
                out.write(", \"" + col.getDisplayLabel() + "\"");
        }
        // URL_REWRITER_PREFIX is emitted as literal script text, so it names a script variable
        // rather than a Java value.
        out.write("), " + "URL_REWRITER_PREFIX" + ");\n");

        //set metaDataArray
        constructMetaDataArrayString();
        // Metadata is assigned right after construction. The adapter is then wired to the model
        // root, to the reference name and to the parent object found by _eObjectID.
        out.write(CONTROL_VAR + _varIndex + ".metaData = " + _metaDataArrayString + ";\n" +
                //Instantiate adapter var

                "var " + ADAPTER_VAR + _varIndex + " = new DatagridAdapter(" + CONTROL_VAR + _varIndex + ");\n" +
                ADAPTER_VAR + _varIndex + ".setModel(" + "WDO4JSModelRoot_" + _modelName + ".Root);\n" +
                ADAPTER_VAR + _varIndex + ".propertyName = \"" + _eReferenceName + "\";\n" +
                "var rootObject = findEObjectByXMIID(" + "WDO4JSModelRoot_" + _modelName + ".Root, \"" + _eObjectID + "\");\n" +
                ADAPTER_VAR + _varIndex + ".parentEObject = rootObject;\n");

        //set read only
        out.write(CONTROL_VAR + _varIndex + ".ReadOnly = " + _readOnlyFlag + ";\n");

        //set filter
        if(_rowFilter != null)
        {
            // Filter and style class are optional; a null value writes no statement for them.
            out.write(CONTROL_VAR + _varIndex + ".RowFilter = \"" + _rowFilter + "\";\n");
        }

        //set css class
        if(_styleClass != null)
            out.write(CONTROL_VAR + _varIndex + ".setStyleClass(\"" + _styleClass + "\");\n");

        //set paging property
        out.write(CONTROL_VAR + _varIndex + ".AllowPaging = true;\n" +
                CONTROL_VAR + _varIndex + ".PageSize = " + _pageSize + ";\n");
        // Written only when the full Init was called with selection enabled.
        if(_Selection != null)
        {
            out.write(CONTROL_VAR + _varIndex + ".selectCol = " + _Selection + ";\n");
        }
        
        // An empty width is treated like null and writes nothing.
        if(_width != null && !_width.equals(""))
        {
            out.write(CONTROL_VAR + _varIndex + ".setWidth("+"\""+_width+"\")"+";\n");
        }
        out.write(CONTROL_VAR + _varIndex + ".NavBarPosition = " + _navBarPosition + ";\n" +
        		  CONTROL_VAR + _varIndex + ".showRowIndex = " + _showRowIndex + ";\n");
        
        // Handlers are registered in a fixed order: highlight, select, unselect, select all,
        // unselect all, page, filter, sort. Each one is skipped when null or empty.
        if(_onhighlight != null && !_onhighlight.equals(""))
        {
        	out.write(CONTROL_VAR + _varIndex + ".addHandler(\"OnHighlight\"," + "\"" + _onhighlight + "\"" + ");\n");
        }
        if(_onselect != null && !_onselect.equals(""))
        {
        	out.write(CONTROL_VAR + _varIndex + ".addHandler(\"OnSelect\"," + "\"" + _onselect + "\"" + ");\n");
        }
        if(_onunselect != null && !_onunselect.equals(""))
        {
        	out.write(CONTROL_VAR + _varIndex + ".addHandler(\"OnUnSelect\"," + "\"" + _onunselect + "\"" + ");\n");
        }
        if(_onselectall != null && !_onselectall.equals(""))
        {
        	out.write(CONTROL_VAR + _varIndex + ".addHandler(\"OnSelectAll\"," + "\"" + _onselectall + "\"" + ");\n");
        }
        if(_onunselectall != null && !_onunselectall.equals(""))
        {
        	out.write(CONTROL_VAR + _varIndex + ".addHandler(\"OnUnSelectAll\"," + "\"" + _onunselectall + "\"" + ");\n");
        }
        if(_onpage != null && !_onpage.equals(""))
        {
        	out.write(CONTROL_VAR + _varIndex + ".addHandler(\"OnPage\"," + "\"" + _onpage + "\"" + ");\n");
        }
        if(_onfilter != null && !_onfilter.equals(""))
        {
        	out.write(CONTROL_VAR + _varIndex + ".addHandler(\"OnFilter\"," + "\"" + _onfilter + "\"" + ");\n");
        }
        if(_onsort != null && !_onsort.equals(""))
        {
        	out.write(CONTROL_VAR + _varIndex + ".addHandler(\"OnSort\"," + "\"" + _onsort + "\"" + ");\n");
        }
        // bind and ShowGrid are written only after every property and handler statement above
        // them, followed by the closing progress call.
        out.write(ADAPTER_VAR + _varIndex + ".bind();\n" +
                  CONTROL_VAR + _varIndex + ".ShowGrid();\n");

        //end
        out.write("ODCProgressBar.endRenderControl(datagrid);\n" +
                "</SCRIPT>\n");
    }
}
