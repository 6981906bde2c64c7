/*
 * Republishes the message center's drawable resource ids as constants copied from R.drawable, so
 * other code refers to them through this class. Some fields are set in their declarations and the
 * rest in the static block; Java runs both during class initialization, so every field holds its
 * id before first use.
 */
package com.alipay.watch.msgcenter.resource;

import com.eg.android.AlipayGphone.x.R;

public final class MsgCenterDrawableIds {
    public static final int bg_msg_center_detail_main_btn = R.drawable.bg_msg_center_detail_main_btn;
    public static final int bg_msg_center_main_btn;
    public static final int bg_msg_center_notify_flipper;
    public static final int bg_msg_center_white_list_item = R.drawable.bg_msg_center_white_list_item;
    public static final int bg_msg_center_white_logo = R.drawable.bg_msg_center_white_logo;
    public static final int ic_msg_notify_arrow = R.drawable.ic_msg_notify_arrow;
    public static final int ic_msg_notify_bubble = R.drawable.ic_msg_notify_bubble;
    public static final int ic_msg_pub_welfare;

    static {
        bg_msg_center_main_btn = R.drawable.bg_msg_center_main_btn;
        bg_msg_center_notify_flipper = R.drawable.bg_msg_center_notify_flipper;
        ic_msg_pub_welfare = R.drawable.ic_msg_pub_welfare;
    }
}
