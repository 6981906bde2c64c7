/*
 * Layout resource ids as int constants, listed alphabetically with consecutive values, one per
 * entry. Like the other id tables, they are inlined into callers at compile time.
 */
package com.alipay.watch.res;

/**
* @Description:
layout id
*/
public final class LayoutIds {

    public static final int v1_buscode_close_layout = 2131362156;

    public static final int v1_buscode_open_layout = 2131362157;

    public static final int v2_buscode_add_more_layout = 2131362158;

    public static final int v2_buscode_layout = 2131362159;

    public static final int v2_buscode_list_layout = 2131362160;

    public static final int v2_buscode_phone_process_layout = 2131362161;

    public static final int v2_item_buscode_card_item = 2131362162;

    public static final int v2_item_buscode_card_title = 2131362163;
}
