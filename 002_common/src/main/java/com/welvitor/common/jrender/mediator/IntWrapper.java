/*
 * Holds one mutable int that several callers can share and change in place, since a Java int
 * argument is passed by value; every method reads or updates the single field directly.
 */
package com.welvitor.common.jrender.mediator;

/**
 *  Wrapper around an int for callbacks
 */
public class IntWrapper {
  
  /**
   * No range check is made: increment and decrement wrap on int overflow, so incrementing
   * Integer.MAX_VALUE gives Integer.MIN_VALUE.
   */
  protected int _i;
  
  // ===========================================================================
  // Construction/Initialization
  // ===========================================================================
  public IntWrapper(int i) {
    _i = i;
  }
  
  // ===========================================================================
  // Public Interface
  // ===========================================================================
  public final void setValue(int i) {
    _i = i;
  }
  
  public final int getValue() {
    return _i;
  }
  
  public final void increment() {
    ++_i;
  }
  
  public final void increment(int i) {
    _i += i;
  }
  
  public final void decrement() {
    --_i;
  }
  
  public final void decrement(int i) {
    _i -= i;
  }
}
