/*
 * Serializable bean for an order's heading data: title, type, creator, creation time, content and
 * form title. It has no logic of its own. RootModel fills some of these values through the
 * setters, and callers read them through the matching getters.
 */
package com.welvitor.common.faces.components.model;

import java.io.Serializable;
import java.util.Date;

public class BaseOrderInfo implements Serializable {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;
    private String orderTitle;
    private String orderType;
    private String orderCreator;
    /**
     * A mutable Date. The getter and setter hand over the same instance, so a caller that changes
     * the object also changes this bean's value.
     */
    private Date	orderCreatime;
    private String orderContent;
    private String formtitle;
    public String getFormtitle() {
        return formtitle;
    }
    public void setFormtitle(String formtitle) {
        this.formtitle = formtitle;
    }
    public String getOrderContent() {
        return orderContent;
    }
    public void setOrderContent(String orderContent) {
        this.orderContent = orderContent;
    }
    public Date getOrderCreatime() {
        return orderCreatime;
    }
    public void setOrderCreatime(Date orderCreatime) {
        this.orderCreatime = orderCreatime;
    }
    public String getOrderCreator() {
        return orderCreator;
    }
    public void setOrderCreator(String orderCreator) {
        this.orderCreator = orderCreator;
    }
    public String getOrderTitle() {
        return orderTitle;
    }
    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }
    public String getOrderType() {
        return orderType;
    }
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
