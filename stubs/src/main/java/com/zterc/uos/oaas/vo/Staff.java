/*
 * Stand-in for the staff/organisation service's staff record (com.zterc.uos), which no registry
 * serves: the staff of the STAFF table, with the job and organisation the sign-in gives them.
 */
package com.zterc.uos.oaas.vo;

import java.io.Serializable;

public class Staff implements Serializable {
	private int staffId;
	private String staffName;
	private int jobId;
	private String jobName;
	private int orgId;
	private String orgName;

	public int getStaffId() {
		return staffId;
	}

	public void setStaffId(int staffId) {
		this.staffId = staffId;
	}

	public String getStaffName() {
		return staffName;
	}

	public void setStaffName(String staffName) {
		this.staffName = staffName;
	}

	public void setJobId(int jobId) {
		this.jobId = jobId;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public void setOrgId(int orgId) {
		this.orgId = orgId;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
}
