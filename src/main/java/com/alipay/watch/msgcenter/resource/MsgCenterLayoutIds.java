/*
 * Republishes the message center's layout resource ids from R.layout as constants, all assigned in
 * the static block during class initialization. Screens and list rows inflate their layouts
 * through these names.
 */
package com.alipay.watch.msgcenter.resource;

import com.eg.android.AlipayGphone.x.R;

public final class MsgCenterLayoutIds {
    public static final int activity_msg_detail;
    public static final int activity_msg_list;
    public static final int item_msg_no_more;
    public static final int item_msg_notify_flipper;
    public static final int item_msg_template_2;
    public static final int item_msg_title;
    public static final int layout_msg_pop;

    static {
        activity_msg_detail = R.layout.activity_msg_detail;
        activity_msg_list = R.layout.activity_msg_list;
        item_msg_no_more = R.layout.item_msg_no_more;
        item_msg_notify_flipper = R.layout.item_msg_notify_flipper;
        item_msg_template_2 = R.layout.item_msg_template_2;
        item_msg_title = R.layout.item_msg_title;
        layout_msg_pop = R.layout.layout_msg_pop;
    }
}
