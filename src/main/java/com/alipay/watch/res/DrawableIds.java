/*
 * Drawable resource ids held as int constants, listed alphabetically with values that rise in the
 * same order and never repeat. As static final literals they are inlined into the code that reads
 * them, so a changed value reaches a caller only after that caller is recompiled.
 */
package com.alipay.watch.res;

/**
* @Description:
drawable id
*/
public final class DrawableIds {

    public static final int buscode_btn_blue_bg = 2131099966;

    public static final int buscode_open_banner = 2131099968;

    public static final int buscode_qrcode = 2131099969;

    public static final int buscode_title = 2131099970;

    /**
     * From here the values run consecutively, one per entry, through v2_buscode_switch_bg.
     */
    public static final int v2_buscode_add_more = 2131100696;
    
    public static final int v2_buscode_add_more_content = 2131100697;

    public static final int v2_buscode_add_more_content_child = 2131100698;

    public static final int v2_buscode_add_more_title = 2131100699;

    public static final int v2_buscode_btn_gray_bg = 2131100700;

    public static final int v2_buscode_error_icon = 2131100701;

    public static final int v2_buscode_item_selected = 2131100702;

    public static final int v2_buscode_item_selected_bg = 2131100703;

    public static final int v2_buscode_item_unselected = 2131100704;

    public static final int v2_buscode_item_unselected_bg = 2131100705;

    public static final int v2_buscode_mask_bg = 2131100706;

    public static final int v2_buscode_mian_btn_bg = 2131100707;

    public static final int v2_buscode_switch_bg = 2131100708;
    
}
