package com.drarazo.ibss.framedata.vo;

import java.util.Map;

/**
 * A service: its TFM_SERVICES row with the class_name of its TFM_SERV_CLASS_DEF row.
 */
public class TfmServicesVO {
	private String env_id;
	private String class_name;

	public TfmServicesVO(Map row) {
		this.env_id = (String) row.get("env_id");
		this.class_name = (String) row.get("class_name");
	}

	public String getEnv_id() {
		return env_id;
	}

	public String getClass_name() {
		return class_name;
	}
}
