/*
 * State letters for agreement records: one set for the formal table and one for the temporary
 * table. Also holds names for the template search settings.
 */
package com.welvitor.crm.business.common.utils;

/**
 * 协议相关静态编码
 *
 */
public class AgreeStaticCode {
	//ins_agreement_info的states的值（正式表用）
	public static final String AGT_STATE_C = "C";
	public static final String AGT_STATE_P = "P";
	public static final String AGT_STATE_A = "A";
	public static final String AGT_STATE_M = "M";
	public static final String AGT_STATE_X = "X";
	public static final String AGT_STATE_I = "I";
	public static final String AGT_STATE_H = "H";
	public static final String AGT_STATE_B = "B";
	//agreement_temp_info表中的state的值（临时表用)
	public static final String AGT_TEM_STATE_C = "C";
	public static final String AGT_TEM_STATE_P = "P";
	public static final String AGT_TEM_STATE_A = "A";
	public static final String AGT_TEM_STATE_M = "M";
	public static final String AGT_TEM_STATE_X = "X";
	//AGR_TEMPLATE_INFO表中的AGR_SEARCH_LAN
	public static final String AGR_SEARCH_LAN = "AGR_SEARCH_LAN";
	//AGR_TEMPLATE_INFO表中的AGR_SEARCH_PROVINCE
	public static final String AGR_SEARCH_PROVINCE = "AGR_SEARCH_PROVINCE";
	//AGR_TEMPLATE_INFO表中的AGR_TEM_SEARCH_LAN
	public static final String AGR_TEM_SEARCH_LAN = "AGR_TEM_SEARCH_LAN";
	//AGR_TEMPLATE_INFO表中的AGR_TEM_SEARCH_PROVINCE
	public static final String AGR_TEM_SEARCH_PROVINCE = "AGR_TEM_SEARCH_PROVINCE";
}
