/*
 * Republishes the view ids used by message center layouts as constants copied from R.id, for
 * lookups such as findViewById. Some fields are set in their declarations and the rest in the
 * static block. Java runs both during class initialization, so every field is filled before any
 * code reads it.
 */
package com.alipay.watch.msgcenter.resource;

import com.eg.android.AlipayGphone.x.R;

public final class MsgCenterViewIds {
    public static final int iv_logo;
    public static final int iv_notify_arrow;
    public static final int iv_notify_logo;
    public static final int rl_item = R.id.rl_item;
    public static final int rl_logo = R.id.rl_logo;
    public static final int rl_root;
    public static final int rv_msg;
    public static final int tv_confirm;
    public static final int tv_desc;
    public static final int tv_no_more = R.id.tv_no_more;
    public static final int tv_notify_title;
    public static final int tv_time;
    public static final int tv_title;
    public static final int vf_notify;

    static {
        iv_logo = R.id.iv_logo;
        iv_notify_arrow = R.id.iv_notify_arrow;
        iv_notify_logo = R.id.iv_notify_logo;
        rl_root = R.id.rl_root;
        rv_msg = R.id.rv_msg;
        tv_confirm = R.id.tv_confirm;
        tv_desc = R.id.tv_desc;
        tv_notify_title = R.id.tv_notify_title;
        tv_time = R.id.tv_time;
        tv_title = R.id.tv_title;
        vf_notify = R.id.vf_notify;
    }
}
