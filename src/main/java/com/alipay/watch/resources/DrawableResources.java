/*
 * Gathers drawable ids as int constants grouped by feature, such as avatars, lucky money pages,
 * phone binding, ranking, the password keyboard, buttons and common icons, so other code names a
 * drawable instead of writing a number. Every value is a literal written here, unlike
 * AnimResources, which reads its values from R.anim. A static final int set from a literal is a
 * compile-time constant that javac copies into each class using it, so a changed value reaches
 * those classes only when they are recompiled.
 */
package com.alipay.watch.resources;

/**
 * 提供封装资源
 */
public final class DrawableResources {

    public final static int avatar_default_friend = 2131099840;
    public final static int avatar_default_myself = 2131099841;

    public final static int bg_white_list_item = 2131099934;

    /**
     * Declaration order says nothing about value order: bg_lucky_money_main_btn is the smallest of
     * these four at 2131099894 and bg_lucky_money_toast the largest at 2131099897.
     */
    public final static int bg_gift_white_logo = 2131099891;
    public final static int bg_lucky_money_open_page = 2131099896;
    public final static int bg_lucky_money_main_yuyoyo = 2131099895;
    public final static int bg_lucky_money_main_btn = 2131099894;
    public final static int bg_lucky_money_toast = 2131099897;

    /**
     * Together with lucky_money_red_package_bg declared further down, the lucky_money_ values fill
     * 2131100398 to 2131100414 without gaps and rise with the names sorted alphabetically, e.g.
     * arrow_left 2131100398, btn_left_bg 2131100399, btn_right_bg 2131100400.
     */
    public final static int lucky_money_default_bg = 2131100402;
    public final static int lucky_money_downlaod_pic_icon = 2131100403;
    public final static int lucky_money_btn_right_bg = 2131100400;
    public final static int lucky_money_btn_set_avatar_bg = 2131100401;
    public final static int lucky_money_arrow_left = 2131100398;
    public final static int lucky_money_marketing = 2131100405;
    public final static int lucky_money_btn_left_bg = 2131100399;
    public final static int lucky_money_top_light_bg = 2131100413;
    public final static int lucky_money_top_tip_bg = 2131100414;
    public final static int lucky_money_show_bg = 2131100411;
    public final static int lucky_money_red_point = 2131100408;
    public final static int lucky_money_gift_list_tip = 2131100404;
    public final static int lucky_money_response_bg = 2131100409;
    public final static int lucky_money_show_wish_bg = 2131100412;
    public final static int lucky_money_response_qr_bg = 2131100410;
    public final static int lucky_money_marking_btn_bg = 2131100406;
    /**
     * The ic_lucky_money_ values likewise fill 2131100232 to 2131100244 in alphabetical name
     * order, so the yuyoyo_prefix and yuyoyo_suffix pair are adjacent at 2131100239 and
     * 2131100240.
     */
    public final static int ic_lucky_money_marketing_bg = 2131100241;
    public final static int ic_lucky_money_invalid_page_default_yuyoyo = 2131100234;
    public final static int ic_lucky_money_invalid_page_bottom = 2131100233;
    public final static int ic_lucky_money_invalid_page_yuyoyo_days = 2131100235;
    public final static int ic_lucky_money_open_page_title = 2131100244;
    public final static int ic_lucky_money_open_page_end_title = 2131100243;
    public final static int ic_lucky_money_open_page_content = 2131100242;
    public final static int ic_lucky_money_main_page_logo = 2131100237;
    public final static int ic_lucky_money_main_page_default_yuyoyo = 2131100236;
    public final static int ic_lucky_money_main_page_yuyoyo_prefix = 2131100239;
    public final static int ic_lucky_money_main_page_yuyoyo_suffix = 2131100240;
    public final static int ic_lucky_money_main_page_yeb_logo = 2131100238;
    public final static int ic_lucky_money_auth_page_invisible_amount = 2131100232;

    public final static int bind_phone_num_fail = 2131099941;
    public final static int bind_phone_num_success = 2131099942;

    public final static int try_finished_title = 2131100679;
    /**
     * Each rank trio steps by one, so rank n maps to rank_1_icon + n - 1 or custom_rank_1 + n - 1;
     * rank 3 gives 2131100596 + 2 = 2131100598, the value of rank_3_icon, and this holds only for
     * the literals as written.
     */
    public final static int rank_1_icon = 2131100596;
    public final static int rank_2_icon = 2131100597;
    public final static int rank_3_icon = 2131100598;
    public final static int custom_rank_1 = 2131100037;
    public final static int custom_rank_2 = 2131100038;
    public final static int custom_rank_3 = 2131100039;
    public final static int ranking_auth_update_icon = 2131100600;

    public final static int progressbar_color = 2131100554;
    public final static int default_head_icon = 2131100040;
    public final static int icon_fail = 2131100317;

    public final static int net_error_icon = 2131100485;
    /**
     * lucky_money_red_package_bg is declared apart from the lucky_money_ block above, yet its
     * value 2131100407 lies inside that block's range.
     */
    public final static int lucky_money_red_package_bg = 2131100407;

    /**
     * 通用密码输入框键盘
     */
    public final static int common_keyboard_background_1 = 2131100011;
    /**
     * The three background variants are consecutive from 2131100011, and the key_ok normal,
     * pressed and combined bg fields follow at 2131100016 to 2131100018.
     */
    public final static int common_keyboard_background_2 = 2131100012;
    public final static int common_keyboard_background_3 = 2131100013;
    public final static int common_keyboard_key_ok_bg_normal = 2131100016;
    public final static int common_keyboard_key_ok_bg_pressed = 2131100017;
    public final static int common_keybord_key_ok_bg = 2131100018;
    public final static int common_keyboard_bg_delete_big = 2131100014;
    public final static int common_keyboard_delete_small = 2131100015;
    public final static int password_num_input_bg = 2131100518;
    public final static int password_num_input_false_focus = 2131100519;
    public final static int password_num_input_focus_bg = 2131100520;


    ///////////// common_ bg
    public final static int common_left_btn_bg = 2131100019;
    public final static int common_right_btn_bg = 2131100027;
    public final static int common_single_btn_bg = 2131100028;
    public final static int common_single_disable_btn_bg = 2131100030;
    public final static int common_auth_dialog_bg = 2131100000;
    /**
     * The upgrade_ buttons are separate drawables from the common_ left, right and single buttons
     * above, with their own consecutive values 2131100693 to 2131100695.
     */
    public final static int upgrade_left_btn_bg = 2131100693;
    public final static int upgrade_right_btn_bg = 2131100694;
    public final static int upgrade_single_btn_bg = 2131100695;
    public final static int transparent_bg = 2131100675;


    /////// other //////
    public final static int common_double_cancel_btn = 2131100005;
    public final static int common_pay_success_logo = 2131100021;

    /**
     * common_error_logo (2131100007) and common_error_logo_new (2131100008) are distinct values,
     * so swapping one name for the other changes the drawable used.
     */
    public final static int common_error_icon = 2131100006;
    public final static int common_error_logo_new = 2131100008;
    public final static int common_error_logo = 2131100007;
    public final static int common_money_input_delete = 2131100020;
    public final static int toast_content_bg = 2131100671;

    public final static int common_btn_blue_bg = 2131100002;

    public final static int common_white_bg = 2131100032;

    public final static int common_qrcode_title_bg = 2131100026;
    public final static int common_qrcode_alipay_icon = 2131100025;

    public final static int btn_bg_square = 2131099949;


}
