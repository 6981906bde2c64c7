/*
 * Holds a single integer constant, assigned in the static block.
 */
package com.alipay.watch.resource2;

public final class RawIds{

  public static final int beep;

  static {
    beep = 2131427328;
  }
}
