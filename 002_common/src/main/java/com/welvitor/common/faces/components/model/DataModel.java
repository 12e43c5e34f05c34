/*
 * Serializable bean for one form attribute: its id, name, data-type code, current value, flags and
 * bind expression, plus the list of choices offered for it. The choices are kept in a growable
 * list internally but are exposed to JSF as a SelectItem array. Callers can also add or remove
 * single choices.
 */
package com.welvitor.common.faces.components.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;

public class DataModel implements Serializable {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;
    private String attrId ; 
    private String attrName;
    private String dataType;
    private String attrValue;
    private String isPerformer;
    private String isFormData;
    private String bindData;
    /**
     * Both constructors create this list, so addSelectItem works straight away; 20 is only the
     * initial capacity.
     */
    private List   selectItems;
    private Map    valueMap;

    public DataModel(){
        selectItems = new ArrayList(20);
    }
    
    public DataModel(String attrId ,String attrName ,String dataType ,String attrValue){
        this.attrId = attrId ; 
        this.attrName = attrName ; 
        this.dataType = dataType ; 
        this.attrValue = attrValue ; 
        selectItems = new ArrayList(20);
    }
    
    public Map getValueMap() {
        return valueMap;
    }

    public void setValueMap(Map valueMap) {
        this.valueMap = valueMap;
    }

    public String getAttrId() {
        return attrId;
    }
    public void setAttrId(String attrId) {
        this.attrId = attrId;
    }
    public String getAttrName() {
        return attrName;
    }
    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }
    public String getDataType() {
        return dataType;
    }
    public void setDataType(String dataType) {
        this.dataType = dataType;
    }
    public String getAttrValue() {
        return attrValue;
    }
    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }
    /**
     * Copies the list into a new array on each call, so changing the returned array leaves the
     * model unchanged.
     */
    public SelectItem[] getSelectItems() {
        return (SelectItem[]) selectItems.toArray(new SelectItem[selectItems.size()]);
    }
    /**
     * Wraps the array in a new ArrayList rather than keeping the fixed-size Arrays.asList view, so
     * addSelectItem and removeSelectItem keep working after this call. A null array throws
     * NullPointerException.
     */
    public void setSelectItems(SelectItem[] selectItems) {
        this.selectItems = new ArrayList(Arrays.asList(selectItems));
    }
    
    public void addSelectItem(SelectItem item){
        this.selectItems.add(item);
    }
    
    /**
     * Removes only the first matching occurrence and does nothing if the item is absent.
     */
    public void removeSelectItem(SelectItem item){
        this.selectItems.remove(item);
    }
    public String getIsFormData() {
        return isFormData;
    }
    public void setIsFormData(String isFormData) {
        this.isFormData = isFormData;
    }
    public String getIsPerformer() {
        return isPerformer;
    }
    public void setIsPerformer(String isPerformer) {
        this.isPerformer = isPerformer;
    }
    public String getBindData() {
        return bindData;
    }
    public void setBindData(String bindData) {
        this.bindData = bindData;
    }
}
