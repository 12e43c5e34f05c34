package com.welvitor.crm.business.common.utils;

import java.math.BigDecimal;

/**
 * MathUtil
 * Description: 数字处理类
 */
public final class MathUtil {

    private MathUtil() {
    }

    public static Float roundHalf(Float num, int roundNum) {
        // The float's shortest decimal string is used, so a value shown as a half rounds up.
        // A null num throws NullPointerException.
        BigDecimal b = new BigDecimal(Float.toString(num.floatValue()));
        return b.setScale(roundNum, BigDecimal.ROUND_HALF_UP).floatValue();
    }
}
