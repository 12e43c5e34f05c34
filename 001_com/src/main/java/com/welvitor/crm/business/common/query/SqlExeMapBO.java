/*
 * Calls a method by reflection. It reads the method name, the argument array and optional
 * parameter types from the dto's parameter map. It then invokes that public method on the shared
 * SqlMapExe instance and returns the result. If no exact signature matches, findCompatibleMethod
 * takes the first public method whose parameters accept the given types.
 */
package com.welvitor.crm.business.common.query;

import com.drarazo.ibss.framework.Const;
import com.drarazo.ibss.framework.DynamicDict;
import com.welvitor.common.dict.DictAction;

import java.lang.reflect.Method;
import java.util.Map;

public class SqlExeMapBO extends DictAction{
	private SqlMapExe instance = SqlMapExe.getInstance();
	public Object execute(DynamicDict dto) throws Exception {
		Map parameterMap = Const.getParam(dto);
		
		String methodName = Const.getStrValue(parameterMap, "execute_method");
		Object[] params = (Object[]) parameterMap.get("parameter");
		Class[] parameterTypes = (Class[]) parameterMap.get("method_parameter_type");
		// 未指定参数类型时按实参的运行时类型查找方法
		if(parameterTypes==null&&params!=null&&params.length>0){
			parameterTypes = new Class[params.length];
			for (int i = 0; i < params.length; i++) {
				// A null element in params would fail here, because getClass is called on each
				// element.
				parameterTypes[i] = params[i].getClass();
			}
		}
		Object ret = null;
		try{
			Class clazz = instance.getClass();
			Method method;
			try{
				// getMethod needs the declared types to match exactly, so an ArrayList argument
				// will not find a method declared with List. The fallback below covers that case.
				method = clazz.getMethod(methodName, parameterTypes);
			}catch(NoSuchMethodException nsme){
				method = findCompatibleMethod(clazz, methodName, parameterTypes);
				if(method==null){
					throw nsme;
				}
			}
			ret = method.invoke(instance,params);
		}catch(Exception e){
			e.printStackTrace();
			throw e;
		}
		return ret;
	}

	/**
	 * Returns null when types is null, and the caller then rethrows the original
	 * NoSuchMethodException.
	 */
	private static Method findCompatibleMethod(Class clazz, String name, Class[] types) {
		if(types==null){
			return null;
		}
		// getMethods gives no fixed order, so if several overloads are compatible, which one is
		// chosen is not fixed.
		Method[] methods = clazz.getMethods();
		for (int i = 0; i < methods.length; i++) {
			Class[] declared = methods[i].getParameterTypes();
			if(!methods[i].getName().equals(name)||declared.length!=types.length){
				continue;
			}
			boolean match = true;
			for (int j = 0; j < declared.length; j++) {
				if(!declared[j].isAssignableFrom(types[j])){
					match = false;
					break;
				}
			}
			if(match){
				return methods[i];
			}
		}
		return null;
	}

}
