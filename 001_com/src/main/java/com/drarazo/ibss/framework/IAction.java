/*
 * Single-method contract that acts on a DynamicDict and returns an int.
 */
package com.drarazo.ibss.framework;

public interface IAction {
  public abstract int perform(DynamicDict dict) throws Exception;

}
