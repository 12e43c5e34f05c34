package com.drarazo.ibss.framework;

import java.util.HashMap;
import java.util.Map;

/**
 * One service call: the service's name and its values by name ("execMethod", the method to run;
 * "PARAMETER", its parameter map; and after the call the method's result).
 */
public class DynamicDict {
	public Map m_Values = new HashMap();
	private String serviceName;

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public Object getValueByName(String name) {
		return m_Values.get(name);
	}

	public void setValueByName(String name, Object value) {
		m_Values.put(name, value);
	}
}
