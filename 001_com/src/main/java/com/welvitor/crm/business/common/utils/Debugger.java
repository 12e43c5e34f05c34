/*
 * Logs large DTOs for debugging. logDynamicDict scans the dto's values, stops at the first
 * ArrayList longer than QueryHelper.MAX_SIZE, and inserts one dict_dto_params row. The row holds
 * the service name, execMethod, the PARAMETER text and the list size. Any Throwable, including a
 * failed insert, is swallowed, so the caller's work goes on unaffected.
 */
package com.welvitor.crm.business.common.utils;

import com.drarazo.ibss.framework.DynamicDict;
import com.drarazo.ibss.framework.QueryHelper;
import com.welvitor.crm.business.common.query.SqlMapExe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 辅助调试用途
 *
 */
public class Debugger {
	private static  SqlMapExe sqlmapexe = SqlMapExe.getInstance();	
	//插入表dict_dto_params
	public static final String DICT_DTO_PARAMS="insert into dict_dto_params(service_name,method_name,paramvalue,list_size) values(?,?,?,?)";
	
	/**
	 * 记录DTO
	 */
	public static void logDynamicDict(DynamicDict dto) {
		try {
			Map values 	= dto.m_Values;
			Object obj 	= null;			
			List<String> sqlParams = new ArrayList<String>();
			
			if(MapUtil.isEmpty(values)){
				return;
			}
			Iterator it = values.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry entry = (Map.Entry) it.next();
				if(entry == null)
					continue;
				obj = entry.getValue();
				// Matching is on the text of the runtime class name. Other List types such as
				// LinkedList are skipped. A matched class that is not an ArrayList fails the cast,
				// which ends the call silently.
				if(obj != null && obj.getClass().getName().indexOf("ArrayList")!=-1){
					List objList 	= (ArrayList)obj;
					// 发现list，同时会对list进行长度考虑
					if(!ListUtil.isEmpty(objList) && objList.size() > QueryHelper.MAX_SIZE){
						// The method and parameter come from the dto's execMethod and PARAMETER
						// entries, not from the list. A missing one is stored as an empty string.
						Object oMethodName 	= dto.getValueByName("execMethod");
						Object oParamValue 	= dto.getValueByName("PARAMETER");
						String sMethodName 	= oMethodName == null ? "" : (String)oMethodName;
						String sParamValue 	= oParamValue == null ? "" : oParamValue.toString();
						if(sParamValue.length()>1900) sParamValue = sParamValue.substring(0,1900);						
						sqlParams.add(dto.getServiceName());						
						sqlParams.add(sMethodName);
						sqlParams.add(sParamValue);
						sqlParams.add(objList.size()+"");
						sqlmapexe.excuteUpdate(DICT_DTO_PARAMS,sqlParams);
						return;
					}						
				}
		
			}
		} catch (Throwable e) {
			// 记录日志放弃，不能对原程序有影响
		}
		
	}
}
