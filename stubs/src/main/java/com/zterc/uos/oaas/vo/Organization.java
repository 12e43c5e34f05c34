/*
 * Stand-in for the staff/organisation service's organisation record (com.zterc.uos), which no
 * registry serves.
 */
package com.zterc.uos.oaas.vo;

import java.io.Serializable;

public class Organization implements Serializable {
	private int orgId;
	private String orgName;
	private int areaId;

	public int getOrgId() {
		return orgId;
	}

	public void setOrgId(int orgId) {
		this.orgId = orgId;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public int getAreaId() {
		return areaId;
	}

	public void setAreaId(int areaId) {
		this.areaId = areaId;
	}
}
