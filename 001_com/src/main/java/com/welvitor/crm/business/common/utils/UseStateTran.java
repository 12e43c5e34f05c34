/*
 * Turns a user's use-state code into readable text and rewrites it for stop and resume offers.
 * TransUseState cuts the first eight characters into four two-digit fields and passes each to
 * TransUseStateSub, which reads the field's low four bits as stop flags. Each non-empty result
 * gets its category label, and an all-empty outcome becomes "正常". calcnUseState is independent and
 * edits the raw code string directly.
 */
package com.welvitor.crm.business.common.utils;

import com.welvitor.common.util.StringUtils;

/**
 * UseStateTran
 * Description: 用户使用状态转换
 */
public class UseStateTran {

    public static String TransUseState(String ause_state) {
        String ls_usestate_name = "";
        String ls_usestate_name_sub = null;

        if (ause_state == null) {
            return ls_usestate_name;
        }
        if (ause_state.equalsIgnoreCase("")) {
            return ls_usestate_name;
        }

        // Codes shorter than eight characters skip decoding and end as "正常"; characters past the
        // eighth are ignored.
        if (ause_state.length() >= 8) {
            ls_usestate_name_sub = TransUseStateSub(ause_state.substring(0, 2));
            if (!ls_usestate_name_sub.equalsIgnoreCase("")) {
                ls_usestate_name = "用户自报" + ls_usestate_name_sub + " ";
            }

            ls_usestate_name_sub = TransUseStateSub(ause_state.substring(2, 4));
            if (!ls_usestate_name_sub.equalsIgnoreCase("")) {
                ls_usestate_name += "用户欠费" + ls_usestate_name_sub + " ";
            }

            ls_usestate_name_sub = TransUseStateSub(ause_state.substring(4, 6));
            if (!ls_usestate_name_sub.equalsIgnoreCase("")) {
                ls_usestate_name += "用户违章" + ls_usestate_name_sub + " ";
            }

            ls_usestate_name_sub = TransUseStateSub(ause_state.substring(6, 8));
            if (!ls_usestate_name_sub.equalsIgnoreCase("")) {
                ls_usestate_name += "用户预拆机" + ls_usestate_name_sub + " ";
            }
        }
        // For example, "00000000" decodes every field to "" and so yields "正常".
        if (ls_usestate_name.equalsIgnoreCase("")) {
            ls_usestate_name = "正常";
        }

        return ls_usestate_name;
    }

    public static String TransUseStateSub(String ause_state_sub) {
        String ls_usestate_name = "";
        int li_state = 0;
        int li_len = 0;
        String ls_binary = null;

        if (ause_state_sub == null) {
            return ls_usestate_name;
        }
        if (ause_state_sub.equalsIgnoreCase("")) {
            return ls_usestate_name;
        }

        // The two characters are parsed as decimal, not binary, and non-numeric text throws
        // NumberFormatException; "03" becomes 3, then binary "11".
        li_state = (new Integer(ause_state_sub)).intValue();
        // 取二进制
        ls_binary = Integer.toBinaryString(li_state);
        if (ls_binary == null) {
            return ls_usestate_name;
        }
        if (ls_binary.equalsIgnoreCase("")) {
            return ls_usestate_name;
        }

        // bit1-2
        // 可能的状态：停呼入，停呼出/停机
        // 先判断bit1-2
        li_len = ls_binary.length();
        // The lowest bit alone gives the first label, which the two-bit checks below may
        // overwrite: 1 gives "停呼入", 3 gives "停机", 2 gives "停呼出".
        if (ls_binary.substring(li_len - 1).equalsIgnoreCase("1")) {
            ls_usestate_name = "停呼入";
        }
        if (li_len - 2 >= 0) {
            if (ls_binary.substring(li_len - 2).equalsIgnoreCase("11")) {
                ls_usestate_name = "停机";
            }
            if (ls_binary.substring(li_len - 2).equalsIgnoreCase("10")) {
                ls_usestate_name = "停呼出";
            }
        }
        // bit3: 停端口
        if (li_len - 3 >= 0) {
            // Bit 3 (value 4) is appended after a comma, so 6 ("110") gives "停呼出,停端口".
            if (ls_binary.substring(li_len - 3, li_len - 2).equalsIgnoreCase("1")) {
                if (ls_usestate_name.equalsIgnoreCase("")) {
                    ls_usestate_name = "停端口";
                } else {
                    ls_usestate_name += ",停端口";
                }
            }
        }

        // bit4: 停帐号
        if (li_len - 4 >= 0) {
            // Bit 4 (value 8) is the last one read, so 16 ("10000") gives "".
            if (ls_binary.substring(li_len - 4, li_len - 3).equalsIgnoreCase("1")) {
                if (ls_usestate_name.equalsIgnoreCase("")) {
                    ls_usestate_name = "停帐号";
                } else {
                    ls_usestate_name += ",停帐号";
                }
            }
        }
        return ls_usestate_name;
    }

    /**
     * Only "tingji" and "fuji" change the code; other ids return use_state unchanged. For those
     * two, a null use_state throws NullPointerException. Fast stop sets characters 10–11 to "11"
     * and needs at least 12 characters. Otherwise the first two characters are replaced by
     * StringUtils.xor of them with stop_type.
     */
    public static String calcnUseState(String service_offer_id, String use_state, String stop_type, String stopFastFlag) {
        String beginstr = "";
        String endstr = "";
        if ("tingji".equals(service_offer_id) || "fuji".equals(service_offer_id)) {//包停/包付
            if ("1".equals(stopFastFlag) && "tingji".equals(service_offer_id)) {//包停快停
                use_state = use_state.substring(0, 10) + "11" + use_state.substring(12);
            } else {
                beginstr = use_state.substring(0, 2);
                endstr = StringUtils.xor(beginstr, stop_type);
                use_state = endstr + use_state.substring(2);
            }
        }
        return use_state;
    }
}
