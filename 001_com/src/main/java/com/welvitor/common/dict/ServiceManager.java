package com.welvitor.common.dict;

import com.drarazo.ibss.framework.ActionDispatch;
import com.drarazo.ibss.framework.DynamicDict;

import java.util.Map;

/**
 * Calls a service by name through ActionDispatch, in a transaction of its own.
 */
public class ServiceManager {
	/**
	 * Runs method of service svc with param as the call's "PARAMETER" and gives what it returns.
	 */
	public static Object callJavaBeanService(String svc, String method, Map param) throws Exception {
		DynamicDict dict = new DynamicDict();
		dict.setServiceName(svc);
		dict.setValueByName("execMethod", method);
		dict.setValueByName("PARAMETER", param);
		return ActionDispatch.dispatch(dict).getValueByName(DictAction.RESULT);
	}
}
