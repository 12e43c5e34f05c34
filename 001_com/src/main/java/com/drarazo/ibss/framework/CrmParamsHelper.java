/*
 * Reads integer limits from CrmParamsConfig and falls back to fixed defaults.
 */
package com.drarazo.ibss.framework;

import com.welvitor.common.util.CrmParamsConfig;
import com.welvitor.crm.business.common.utils.StrTools;

public class CrmParamsHelper {
	public CrmParamsHelper() {
	}

	/**
	 * Returns 2000 when the parameter is empty or cannot be parsed, because a
	 * NumberFormatException lands in the catch.
	 */
	public static int getDB_GET_LIST_MAX_NUM(){
		try{
			int retNum = 2000;
			String dbMaxNum  = CrmParamsConfig.getInstance()
											  .getParamValue("DB_GET_LIST_MAX_NUM");
			if (!StrTools.isEmpty(dbMaxNum)){
				retNum = Integer.valueOf(dbMaxNum);
			}
			return retNum;
		}catch(Exception e){
			return 2000;
		}
	}
	/**
	 * cacheName is used directly as the parameter key. The default is 1000 when the value is empty
	 * or not a number.
	 */
	public static int getSpecDataCacheMaxNum(String cacheName){
		try{
			int retNum = 1000;
			String dbMaxNum  = CrmParamsConfig.getInstance()
											  .getParamValue(cacheName);
			if (!StrTools.isEmpty(dbMaxNum)){
				retNum = Integer.valueOf(dbMaxNum);
			}
			return retNum;
		}catch(Exception e){
			return 1000;
		}
	}
}
