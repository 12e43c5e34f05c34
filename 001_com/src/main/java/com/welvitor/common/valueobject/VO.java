/*
 * Declares a serializable value object that copies its fields to and from a HashMap and reports
 * its key fields and table name.
 */
package com.welvitor.common.valueobject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public abstract interface VO
  extends Serializable
{
  public abstract HashMap unloadToHashMap();
  
  public abstract void loadFromHashMap(HashMap map);
  
  public abstract List getKeyFields();
  
  public abstract String getTableName();
}
