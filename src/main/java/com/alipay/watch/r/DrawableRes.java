/*
 * Holds named int values in a final class. Fields with an initializer are compile-time constants,
 * which the Java compiler copies into each class that reads them, so changing one means
 * recompiling those classes. Fields set in the static block are not constants, so callers load
 * them from this class at run time and cannot use them as switch case labels or annotation values.
 * Values increase in declaration order, the static-block ones included.
 */
package com.alipay.watch.r;

/**
 * Declared final with only static fields, so no subclass can add to this set of values.
 */
public final class DrawableRes {

    public static final int avatar_default_friend = 0x7f0600c0;

    public static final int avatar_default_myself = 0x7f0600c1;

    public static final int bg_paybiz_red_packet_claim_success = 0x7f060104;

    public static final int bg_paybiz_red_packet_claim_threshold = 0x7f060105;

    public static final int bg_paybiz_red_packet_footer = 0x7f060106;

    public static final int bg_paybiz_red_packet_guide_header = 0x7f060107;

    public static final int bg_paybiz_red_packet_item = 0x7f060108;

    public static final int bg_paybiz_unify_pay_success_confirm = 0x7f060109;

    /**
     * Set to 0x7f06010a in the static block, which fills the gap between its neighbours 0x7f060109
     * and 0x7f06010d.
     */
    public static final int bg_paybiz_unify_pay_success_light;

    /**
     * Set to 0x7f06010b in the static block, so it is read from this class rather than inlined.
     */
    public static final int bg_paybiz_unify_pay_success_minor_activities;

    /**
     * Set to 0x7f06010c in the static block, one below
     * bg_paybiz_unify_pay_success_minor_activity_desc.
     */
    public static final int bg_paybiz_unify_pay_success_minor_activities_light;

    public static final int bg_paybiz_unify_pay_success_minor_activity_desc = 0x7f06010d;

    public static final int bg_paybiz_unify_pay_success_red_packet = 0x7f06010e;

    public static final int bg_paybiz_unify_pay_success_red_packet_light = 0x7f06010f;

    public static final int bind_phone_num_fail = 0x7f060125;

    public static final int bind_phone_num_success = 0x7f060126;

    public static final int btn_bg_square = 0x7f06012d;

    public static final int common_auth_dialog_bg = 0x7f060160;

    public static final int common_btn_blue_bg = 0x7f060162;

    public static final int common_double_cancel_btn = 0x7f060165;

    public static final int common_error_icon = 0x7f060166;

    public static final int common_error_logo = 0x7f060167;

    public static final int common_error_logo_new = 0x7f060168;

    public static final int common_guide_login_bg = 0x7f060169;

    public static final int common_guide_login_click_tip_icon = 0x7f06016a;

    public static final int common_keyboard_background_1 = 0x7f06016b;

    public static final int common_keyboard_background_2 = 0x7f06016c;

    public static final int common_keyboard_background_3 = 0x7f06016d;

    public static final int common_keyboard_bg_delete_big = 0x7f06016e;

    public static final int common_keyboard_delete_small = 0x7f06016f;

    public static final int common_keyboard_key_ok_bg_normal = 0x7f060170;

    public static final int common_keyboard_key_ok_bg_pressed = 0x7f060171;

    public static final int common_keybord_key_ok_bg = 0x7f060172;

    public static final int common_left_btn_bg = 0x7f060173;

    public static final int common_money_input_delete = 0x7f060174;

    public static final int common_pay_success_logo = 0x7f060175;

    public static final int common_qrcode_alipay_icon = 0x7f060179;

    public static final int common_qrcode_title_bg = 0x7f06017a;

    public static final int common_right_btn_bg = 0x7f06017b;

    /**
     * Set to 0x7f06017c in the static block, so a switch over these values cannot list it as a
     * case label.
     */
    public static final int common_single_btn_bg;

    public static final int common_single_disable_btn_bg = 0x7f06017e;

    public static final int common_white_bg = 0x7f060180;

    public static final int custom_rank_1 = 0x7f060185;

    public static final int custom_rank_2 = 0x7f060186;

    public static final int custom_rank_3 = 0x7f060187;

    public static final int default_head_icon = 0x7f060188;

    public static final int fg_paybiz_red_packet_footer = 0x7f06019f;

    public static final int fg_paybiz_red_packet_item = 0x7f0601a0;

    /**
     * Set to 0x7f0601a1 in the static block, one above fg_paybiz_red_packet_item.
     */
    public static final int fg_paybiz_unify_pay_success_rewards;

    /**
     * Set to 0x7f0601a2 in the static block, right after fg_paybiz_unify_pay_success_rewards.
     */
    public static final int fg_paybiz_unify_pay_success_rewards_light;

    /**
     * Set to 0x7f06025e in the static block, one below ic_paybiz_red_packet_guide_bill_list.
     */
    public static final int ic_pay_biz_red_packet_share;

    public static final int ic_paybiz_red_packet_guide_bill_list = 0x7f06025f;

    public static final int ic_paybiz_red_packet_guide_bus_code = 0x7f060260;

    public static final int ic_paybiz_red_packet_guide_claim = 0x7f060261;

    public static final int ic_paybiz_red_packet_guide_faq = 0x7f060262;

    public static final int ic_paybiz_red_packet_guide_header = 0x7f060263;

    public static final int ic_paybiz_red_packet_guide_myaccount = 0x7f060264;

    public static final int ic_paybiz_red_packet_guide_pay = 0x7f060265;

    public static final int ic_paybiz_red_packet_guide_rewards = 0x7f060266;

    /**
     * Set to 0x7f060267 in the static block, one above ic_paybiz_red_packet_guide_rewards.
     */
    public static final int ic_paybiz_red_packet_guide_rewards_content;

    /**
     * Set to 0x7f060268 in the static block, one below ic_paybiz_unify_pay_success.
     */
    public static final int ic_paybiz_red_packet_guide_rewards_content_more;

    public static final int ic_paybiz_unify_pay_success = 0x7f060269;

    public static final int ic_paybiz_unify_pay_success_red_packet = 0x7f06026a;

    public static final int icon_fail = 0x7f06029d;

    public static final int net_error_icon = 0x7f060345;

    public static final int password_num_input_bg = 0x7f060366;

    public static final int password_num_input_false_focus = 0x7f060367;

    public static final int password_num_input_focus_bg = 0x7f060368;

    public static final int progressbar_color = 0x7f06038a;

    public static final int rank_1_icon = 0x7f0603b4;

    public static final int rank_2_icon = 0x7f0603b5;

    public static final int rank_3_icon = 0x7f0603b6;

    public static final int ranking_auth_update_icon = 0x7f0603b8;

    public static final int toast_content_bg = 0x7f0603ff;

    public static final int transparent_bg = 0x7f060403;

    public static final int try_finished_title = 0x7f060407;

    public static final int upgrade_left_btn_bg = 0x7f060415;

    public static final int upgrade_right_btn_bg = 0x7f060416;

    public static final int upgrade_single_btn_bg = 0x7f060417;

    static {
        // Runs once, when the class is initialized, and reading any blank final above triggers it
        // first. Each of those fields must be assigned exactly once here, or the class fails to
        // compile.
        bg_paybiz_unify_pay_success_light = 0x7f06010a;
        bg_paybiz_unify_pay_success_minor_activities = 0x7f06010b;
        bg_paybiz_unify_pay_success_minor_activities_light = 0x7f06010c;
        common_single_btn_bg = 0x7f06017c;
        fg_paybiz_unify_pay_success_rewards = 0x7f0601a1;
        fg_paybiz_unify_pay_success_rewards_light = 0x7f0601a2;
        ic_pay_biz_red_packet_share = 0x7f06025e;
        ic_paybiz_red_packet_guide_rewards_content = 0x7f060267;
        ic_paybiz_red_packet_guide_rewards_content_more = 0x7f060268;
    }
}
