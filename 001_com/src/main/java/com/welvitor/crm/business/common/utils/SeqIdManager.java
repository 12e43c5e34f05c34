package com.welvitor.crm.business.common.utils;

import com.drarazo.ibss.framework.FrameException;

/**
 * SeqIdManager
 * Description: 使用序列管理流水ID
 */
public class SeqIdManager {

    /**
     * 在序列中取下一个值
     * @param table
     * @param field
     * @return String
     * @throws FrameException
     */
    public static String getNextVal(String table, String field) throws FrameException {
        // FrameException from the sequence lookup is not caught here and reaches the caller.
        return SeqUtil.getInst().getNext(table, field);
    }
}
