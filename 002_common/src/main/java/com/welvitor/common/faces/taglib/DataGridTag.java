/*
 * Carries the attributes of the data grid tag from the page to the component. Each setter only
 * stores the attribute text. When the tag creates its component, setProperties passes every field
 * to TagUtil.overrideProperty. The calls that add Boolean.class or Integer.class name the type for
 * those settings, and the rest stay strings.
 */
package com.welvitor.common.faces.taglib;

import com.welvitor.common.faces.util.TagUtil;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentTag;

/**
 * JSP tag for the data grid: value is the list or array of the client model that it shows, the
 * other attributes are the settings that DataGridRenderer reads. The columns are dataGridCol tags.
 */
public class DataGridTag extends UIComponentTag
{
    /**
     * Each field holds the attribute exactly as written in the page, including any #{...}
     * expression, and stays null when the page omits the attribute.
     */
    private String value, allowRowAddAndDelete, width, pageSize, rowFilter, styleClass,
                   navBarPosition, showRowIndex, showSelectionColumn, multiSelection,
                   selectionColName, selectionColAlignment, selectionColWidth, onhighlight,
                   onselect, onunselect, onpage, onsort, onfilter, onselectall, onunselectall;

    public void setValue(String value) {this.value = value;}
    public void setAllowRowAddAndDelete(String allowRowAddAndDelete) {this.allowRowAddAndDelete = allowRowAddAndDelete;}
    public void setWidth(String width) {this.width = width;}
    public void setPageSize(String pageSize) {this.pageSize = pageSize;}
    public void setRowFilter(String rowFilter) {this.rowFilter = rowFilter;}
    public void setStyleClass(String styleClass) {this.styleClass = styleClass;}
    public void setNavBarPosition(String navBarPosition) {this.navBarPosition = navBarPosition;}
    public void setShowRowIndex(String showRowIndex) {this.showRowIndex = showRowIndex;}
    public void setShowSelectionColumn(String showSelectionColumn) {this.showSelectionColumn = showSelectionColumn;}
    public void setMultiSelection(String multiSelection) {this.multiSelection = multiSelection;}
    public void setSelectionColName(String selectionColName) {this.selectionColName = selectionColName;}
    public void setSelectionColAlignment(String selectionColAlignment) {this.selectionColAlignment = selectionColAlignment;}
    public void setSelectionColWidth(String selectionColWidth) {this.selectionColWidth = selectionColWidth;}
    public void setOnhighlight(String onhighlight) {this.onhighlight = onhighlight;}
    public void setOnselect(String onselect) {this.onselect = onselect;}
    public void setOnunselect(String onunselect) {this.onunselect = onunselect;}
    public void setOnpage(String onpage) {this.onpage = onpage;}
    public void setOnsort(String onsort) {this.onsort = onsort;}
    public void setOnfilter(String onfilter) {this.onfilter = onfilter;}
    public void setOnselectall(String onselectall) {this.onselectall = onselectall;}
    public void setOnunselectall(String onunselectall) {this.onunselectall = onunselectall;}

    /*
     * Methods from UIComponentTag
     */
    public String getRendererType() {return("DataGrid");}
    /**
     * UIComponentTag asks the application for a component of this type, so the string must match a
     * registered component type.
     */
    public String getComponentType() {return("cn.ccb.xmdc.faces.UIDataGrid");}

    /**
     * UIComponentTag calls this only when it creates the component. It is not called on later
     * requests that find the component already in the restored view, so a changed literal
     * attribute does not reach a component whose state was restored.
     */
    protected void setProperties(UIComponent component)
    {
        // The base call applies the standard properties, such as rendered and the renderer type
        // from getRendererType, before the grid settings are copied.
        super.setProperties(component);
        // A value reference such as "#{bean.x}" becomes a value binding, a literal the value itself.
        TagUtil.overrideProperty(component, "value", value);
        // Passing Boolean.class marks this setting as a boolean; showRowIndex, showSelectionColumn
        // and multiSelection below are passed the same way.
        TagUtil.overrideProperty(component, "allowRowAddAndDelete", allowRowAddAndDelete, Boolean.class);
        TagUtil.overrideProperty(component, "width", width);
        // pageSize and navBarPosition are the only settings here passed with Integer.class, so
        // they name a number rather than text.
        TagUtil.overrideProperty(component, "pageSize", pageSize, Integer.class);
        TagUtil.overrideProperty(component, "rowFilter", rowFilter);
        TagUtil.overrideProperty(component, "styleClass", styleClass);
        TagUtil.overrideProperty(component, "navBarPosition", navBarPosition, Integer.class);
        TagUtil.overrideProperty(component, "showRowIndex", showRowIndex, Boolean.class);
        TagUtil.overrideProperty(component, "showSelectionColumn", showSelectionColumn, Boolean.class);
        TagUtil.overrideProperty(component, "multiSelection", multiSelection, Boolean.class);
        TagUtil.overrideProperty(component, "selectionColName", selectionColName);
        TagUtil.overrideProperty(component, "selectionColAlignment", selectionColAlignment);
        TagUtil.overrideProperty(component, "selectionColWidth", selectionColWidth);
        // The event attributes from here to the end are all passed as plain strings with no type
        // argument.
        TagUtil.overrideProperty(component, "onhighlight", onhighlight);
        TagUtil.overrideProperty(component, "onselect", onselect);
        TagUtil.overrideProperty(component, "onunselect", onunselect);
        TagUtil.overrideProperty(component, "onpage", onpage);
        TagUtil.overrideProperty(component, "onsort", onsort);
        TagUtil.overrideProperty(component, "onfilter", onfilter);
        TagUtil.overrideProperty(component, "onselectall", onselectall);
        TagUtil.overrideProperty(component, "onunselectall", onunselectall);
    }
}
