package com.welvitor.common.dict;

import com.drarazo.ibss.framework.DynamicDict;
import com.drarazo.ibss.framework.IAction;

/**
 * Base of the services: perform runs the method named by the call's "execMethod" with the call,
 * and puts what it returns into the call under RESULT.
 */
public class DictAction implements IAction {
	public static final String RESULT = "RESULT";

	/**
	 * Gives 0 once the method has run; what the method throws comes wrapped in an
	 * InvocationTargetException.
	 */
	public int perform(DynamicDict dict) throws Exception {
		String method = (String) dict.getValueByName("execMethod");
		Object result = getClass().getMethod(method, DynamicDict.class).invoke(this, dict);
		dict.setValueByName(RESULT, result);
		return 0;
	}
}
