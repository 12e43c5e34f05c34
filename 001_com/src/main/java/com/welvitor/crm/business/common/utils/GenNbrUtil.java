/*
 * Builds a product instance number from the product's row in product_number_req. It returns an
 * empty string when there is no rule or when select_nbr is T. Otherwise it takes the next value of
 * the rule's sequence and pads it with zeros between prefix and suffix up to nbr_len. For
 * rule_code vpn_rule, the prefix is replaced by the lan_code of the given lan_id.
 */
package com.welvitor.crm.business.common.utils;

import com.drarazo.ibss.framework.Const;
import com.welvitor.crm.business.common.query.SqlMapExe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * GenNbrUtil
 * 产品号码生成
 */
public class GenNbrUtil {
	private SqlMapExe sqlMapExe = SqlMapExe.getInstance();

	public static String genProdInstNbr(String product_id,String lan_id) {
		//1.得到当前号码生成规则
		String getNbrRuleSql = "SELECT prefix, suffix, seq_code, nbr_len, rule_code,select_nbr FROM "
			+" product_number_req WHERE product_id= ?" ;
		
		List params=new ArrayList();
		params.add(product_id);
		List nbrRules = SqlMapExe.getInstance().queryForMapListBySql(getNbrRuleSql, params);
		if(ListUtil.isEmpty(nbrRules)){
			return "";
		}
		// If several rule rows match, only the first is used.
		HashMap nbrRuleMap = (HashMap)nbrRules.get(0);	
		String prefix = Const.getStrValue(nbrRuleMap,"prefix");				// 前缀
		String suffix = Const.getStrValue(nbrRuleMap,"suffix");				// 后缀
		String seq_code = Const.getStrValue(nbrRuleMap,"seq_code");
		String nbr_len = Const.getStrValue(nbrRuleMap,"nbr_len");
		String rule_code = Const.getStrValue(nbrRuleMap,"rule_code");
		String select_nbr = Const.getStrValue(nbrRuleMap,"select_nbr");// 是否继续抽号
		//1.需要选号时，一律返回空串
		if("T".equals(select_nbr)){
			return "";
		}
		
		if("vpn_rule".equals(rule_code)){//2.vpn规则以地区编码作为前缀
			String getlanCode = "select lan_code from rr_lan where lan_id = ? ";
			List lanParams = new ArrayList();
			lanParams.add(lan_id);
			List lanRows = SqlMapExe.getInstance().queryForMapListBySql(getlanCode, lanParams);
			// An unknown lan_id gives an empty prefix, not the configured one.
			prefix = ListUtil.isEmpty(lanRows) ? "" : Const.getStrValue((HashMap)lanRows.get(0),"lan_code");
		}

		//3.得到seq_code的下一个序列	
		String getSeqId = "select "+seq_code+".nextval from dual";
		String seqId = SqlMapExe.getInstance().querySingleValue(getSeqId);
		//4.根据生成号码的规则，获得号码
		return __computeSeq(nbr_len, prefix, suffix, seqId);
	}
	
	/**
	 * 根据生成号码的规则，获得号码
	 * @param nbr_len 总长度
	 * @param prefix    前缀
	 * @param suffix    后缀
	 * @param seqId 序列值
	 * @return
	 */
	private static String __computeSeq(String nbr_len,String prefix, String suffix, String seqId) {
		
		// Example: nbr_len 11, prefix 731, empty suffix and seqId 12345 give 11-3-0-5 = 3 zeros,
		// so the result is 73100012345. If the length is negative, no zeros are added and the
		// result is longer than nbr_len.
		int length = Integer.parseInt(nbr_len)-prefix.length()-suffix.length()-seqId.length();
		String zeroStr = "";
		//根据总长度，补零
		for(int i=0; i<length;i++) {
			zeroStr = zeroStr + "0";
		}
		return prefix +zeroStr +seqId + suffix;
	}
}
