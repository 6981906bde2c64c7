/*
 * Integer constants grouped under one class and read by name. Most are compile-time constants that
 * other classes inline when compiled; the one set in the static block is not, so readers fetch it
 * at run time.
 */
package com.alipay.watch.resource2;

public final class DrawableIds{

  public static final int background_tips = 2131099872;
  public static final int camera_not_open = 2131099972;
  public static final int common_error_icon = 2131100006;
  public static final int icon_no_network_scan = 2131100351;
  /**
   * Declared blank and assigned in the static block below, so it is not a compile-time constant
   * and is not copied into classes that read it.
   */
  public static final int scan_aimingbox_lu;
  public static final int scan_ray = 2131100607;
  public static final int toast_content_bg = 2131100671;
  public static final int transparent_bg = 2131100675;
  public static final int upgrade_left_btn_bg = 2131100693;
  public static final int upgrade_right_btn_bg = 2131100694;
  public static final int upgrade_single_btn_bg = 2131100695;

  static {
    scan_aimingbox_lu = 2131100604;
  }
}
