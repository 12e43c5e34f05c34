/*
 * Holds six nullable values, five Long ids or codes and a String title, as a serializable bean
 * with one plain getter and setter each. Nothing checks, converts or derives a value, so every
 * field stays null until its setter is called.
 */
package com.welvitor.eoms.flowmanager.dto;

import java.io.Serializable;

/**
 * The head of a work order to create.
 */
public class EtaskOrderDto implements Serializable {
	/**
	 * Each id is a boxed Long rather than a long, so an unset value stays null, not zero, when the
	 * bean is serialized or read back.
	 */
	private Long createStaffId;
	private Long uosAreaId;
	private Long belongOrgId;
	private Long orderType;
	private Long sourceType;
	private String orderTitle;

	public Long getCreateStaffId() {
		return createStaffId;
	}

	public void setCreateStaffId(Long createStaffId) {
		this.createStaffId = createStaffId;
	}

	public Long getUosAreaId() {
		return uosAreaId;
	}

	public void setUosAreaId(Long uosAreaId) {
		this.uosAreaId = uosAreaId;
	}

	public Long getBelongOrgId() {
		return belongOrgId;
	}

	public void setBelongOrgId(Long belongOrgId) {
		this.belongOrgId = belongOrgId;
	}

	public Long getOrderType() {
		return orderType;
	}

	public void setOrderType(Long orderType) {
		this.orderType = orderType;
	}

	public Long getSourceType() {
		return sourceType;
	}

	public void setSourceType(Long sourceType) {
		this.sourceType = sourceType;
	}

	public String getOrderTitle() {
		return orderTitle;
	}

	public void setOrderTitle(String orderTitle) {
		this.orderTitle = orderTitle;
	}
}
