/*
 * Gives images, icons and backgrounds fixed int identifiers that other code refers to by name. The
 * class is final and has only static final int fields set to literals, so each field is a
 * compile-time constant that Java copies into every class using it; a changed value here reaches
 * those classes only after they are recompiled.
 */
package com.alipay.watch.resource;

public final class DrawableRes {
    public static final int bind_phone_num_fail = 2131099941;
    public static final int bind_phone_num_success = 2131099942;

    /**
     * The three rank icons take consecutive values 2131100596 to 2131100598, so rank_1_icon plus
     * one equals rank_2_icon, though nothing in this class depends on that.
     */
    public static final int rank_1_icon = 2131100596;
    public static final int rank_2_icon = 2131100597;
    public static final int rank_3_icon = 2131100598;
    public static final int toast_content_bg = 2131100671;

    public static final int default_head_icon = 2131100040;
    public static final int avatar_default_friend = 2131099840;
    public static final int avatar_default_myself = 2131099841;

    /**
     * custom_rank_1 to custom_rank_3 are also consecutive (2131100037 to 2131100039), and
     * default_head_icon follows at 2131100040; they are separate constants from the rank_N_icon
     * group above.
     */
    public static final int custom_rank_1 = 2131100037;
    public static final int custom_rank_2 = 2131100038;
    public static final int custom_rank_3 = 2131100039;

    public static final int net_error_icon = 2131100485;
    /**
     * The password input backgrounds are not in value order: the focus background is 2131100520
     * and the false-focus one is 2131100519, so callers must use the names rather than assume
     * declaration order matches numeric order.
     */
    public static final int password_num_input_bg = 2131100518;
    public static final int password_num_input_focus_bg = 2131100520;
    public static final int password_num_input_false_focus = 2131100519;

    public static final int ranking_auth_update_icon = 2131100600;
    public static final int btn_bg_square = 2131099949;
    public static final int transparent_bg = 2131100675;

    public static final int try_finished_title = 2131100679;
    public static final int common_error_icon = 2131100006;
    public static final int common_pay_success_logo = 2131100021;

    public static final int icon_fail = 2131100317;
    public static final int common_error_logo = 2131100007;
    public static final int common_error_logo_new = 2131100008;

    public static final int icon_network_one = 2131100347;
    public static final int icon_network_two = 2131100348;
    public static final int network_title_one = 2131100486;
    public static final int network_title_two = 2131100487;

    public static final int progressbar_color = 2131100554;

    public static final int common_double_cancel_btn = 2131100005;
    public static final int common_right_btn_bg = 2131100027;
    public static final int common_single_btn_bg = 2131100028;
    public static final int common_single_disable_btn_bg = 2131100030;

    public static final int upgrade_left_btn_bg = 2131100693;
    public static final int upgrade_right_btn_bg = 2131100694;
    public static final int upgrade_single_btn_bg = 2131100695;
    public static final int common_auth_dialog_bg = 2131100000;

    public static final int common_btn_blue_bg = 2131100002;

    /**
     * Keyboard backgrounds 1 to 3 run 2131100011 to 2131100013, and the delete and OK-key entries
     * fill 2131100014 to 2131100018, with the plain OK background declared first although it has
     * the highest of them.
     */
    public static final int common_keyboard_background_1 = 2131100011;
    public static final int common_keyboard_background_2 = 2131100012;
    public static final int common_keyboard_background_3 = 2131100013;
    public static final int common_keybord_key_ok_bg = 2131100018;
    public static final int common_keyboard_bg_delete_big = 2131100014;
    public static final int common_keyboard_delete_small = 2131100015;

    public static final int common_keyboard_key_ok_bg_normal = 2131100016;
    public static final int common_keyboard_key_ok_bg_pressed = 2131100017;

    public static final int common_left_btn_bg = 2131100019;

    public static final int common_qrcode_alipay_icon = 2131100025;
    public static final int common_qrcode_title_bg = 2131100026;
    public static final int common_white_bg = 2131100032;
    public static final int common_guide_login_bg = 2131100009;
    public static final int common_guide_login_click_tip_icon = 2131100010;

    public static final int common_money_input_delete = 2131100020;
}
