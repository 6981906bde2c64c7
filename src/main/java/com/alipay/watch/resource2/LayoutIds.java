/*
 * Holds three integer constants, all assigned in the static initializer, so they are read at run
 * time rather than inlined.
 */
package com.alipay.watch.resource2;

public final class LayoutIds{

  public static final int activity_scan;
  public static final int torch_layout;
  public static final int view_ma_tool_top;

  static {
    activity_scan = 2131361883;
    torch_layout = 2131362150;
    view_ma_tool_top = 2131362165;
  }
}
