/*
 * Stand-in for the staff/organisation service's job record (com.zterc.uos), which no registry
 * serves.
 */
package com.zterc.uos.oaas.vo;

import java.io.Serializable;

public class Job implements Serializable {
	private int jobId;
	private String jobName;

	public int getJobId() {
		return jobId;
	}

	public void setJobId(int jobId) {
		this.jobId = jobId;
	}

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}
}
