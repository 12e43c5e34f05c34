/*
 * Message codes paired with their texts, plus a code-to-message map that is built once and then
 * shared.
 */
package com.welvitor.crm.business.common.exception;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>Description:业务声明的一些消息类</p>
 */
public enum Msg {

	/** 操作数据库异常 */
    DB_ERROR("99001", "数据库异常! "),

   	//更改后的地址必须比标准地址更详细
	STANDARD_ADDRESS_ERROR("90002","更改后的地址必须比标准地址更详细!标准地址为:"),
	
	POINT_SUB_ADD_RULE_ERROR("90003","积分扣减与赠送规则处理失败"),
	
	POINT_RULE_TIME_ERROR("90004","积分扣减规则规则触发时机有误，请检查规则配置"),
	
	/** 加载基础销售品信息有误*/
	LOAD_COMPINST_ERROR("9005","加载基础销售品信息有误!");

    public String code;
    public String message;

    Msg(String code, String message) {
        this.code = code;
        this.message = message;
    }

    private static Map map;

    /**
     * The method is synchronized, so the map is filled only once. Every later call returns that
     * same HashMap, so a change made through it is seen by all callers.
     */
    public static synchronized Map asMap() {
        if(null == map) {
            map = new HashMap();
            for (Msg s : Msg.values()) {
                // If a code appeared twice, only the last constant's message would be kept.
                map.put(s.code, s.message);
            }
        }
        return map;
    }

}
