/*
 * View ids as int constants, listed alphabetically with values that rise in the same order and
 * never repeat, in a range apart from the drawable and layout tables. Being static final literals,
 * they are inlined into callers at compile time, so a changed value needs those callers rebuilt.
 */
package com.alipay.watch.res;

/**
* @Description:
view id
*/
public final class ViewIds {

    public static final int apv_root = 2131165297;

    public static final int buscode_open_scrollview = 2131165392;

    public static final int buscode_scan_add_label_5 = 2131165393;

    public static final int buscode_stop_label = 2131165394;

    public static final int close_buscode_qrcode = 2131165424;

    public static final int iv_addbuscode_qrcode_logo = 2131165549;

    public static final int iv_buscode_add_more = 2131165571;

    public static final int iv_buscode_logo = 2131165572;

    public static final int iv_buscode_qrcode = 2131165573;

    public static final int iv_buscode_qrcode_logo = 2131165574;

    public static final int iv_error_logo = 2131165605;

    public static final int iv_error_qrcode = 2131165606;

    public static final int iv_open_buscode_qrcode_logo = 2131165663;

    public static final int ll_buscode_item = 2131165770;

    public static final int ll_buscode_qrcode = 2131165771;

    public static final int ll_buscode_title = 2131165772;

    public static final int open_buscode_qrcode = 2131165910;

    public static final int rl_add_more = 2131166006;

    public static final int rl_buscode_qrcode = 2131166020;

    public static final int rl_error_indicator = 2131166036;

    public static final int rv_list = 2131166102;

    public static final int sv_add_more = 2131166163;

    /**
     * Gaps in the sequence, as between sv_root and tv_buscode_business, mean a value cannot be
     * worked out by counting from a neighbour, so each must be copied exactly as written.
     */
    public static final int sv_root = 2131166170;

    public static final int tv_buscode_business = 2131166276;

    public static final int tv_buscode_name = 2131166277;

    public static final int tv_buscode_qrcode_title = 2131166278;

    public static final int tv_buscode_refresh = 2131166279;

    public static final int tv_buscode_stop = 2131166280;

    public static final int tv_buscode_title = 2131166281;

    /**
     * tv_error_confirm and tv_error_msg hold adjacent values, so swapping the two numbers would
     * silently swap the views they select.
     */
    public static final int tv_error_confirm = 2131166341;

    public static final int tv_error_msg = 2131166342;

    public static final int v_buscode_mask = 2131166509;
    
}
