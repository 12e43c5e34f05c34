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
        // new BigDecimal(float) takes the float's exact binary value, so a value stored just under
        // the half may round down. A null num throws NullPointerException.
        BigDecimal b = new BigDecimal(num.floatValue());
        Float f1 = b.setScale(roundNum, BigDecimal.ROUND_HALF_UP).floatValue();
        return f1;
    }
}
