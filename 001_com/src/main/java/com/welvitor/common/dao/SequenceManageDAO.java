/*
 * Declares how callers get the next value of a named sequence as a string, optionally per intfType
 * or formatted to a length.
 */
package com.welvitor.common.dao;

public interface SequenceManageDAO{
    
    public String getNextSequence(String sequencName,String intfType);
    
    public String getNextSequence(String sequencName);
    
    public String getNextSequenceFormat(String sequencName, String strFormat,int length);
}
