/*
 * Holds named int values in a final class. Initialized fields are compile-time constants that are
 * inlined into reading classes, so those classes need recompiling if a value changes. The fields
 * set in the static block are read from this class at run time and cannot be switch case labels.
 * Values rise in declaration order.
 */
package com.alipay.watch.r;

public final class LayoutRes {

    public static final int activity_app_center_home = 0x7f0a001e;

    public static final int activity_error = 0x7f0a002e;

    /**
     * Set to 0x7f0a0055 in the static block.
     */
    public static final int activity_red_packet_claim_success;

    /**
     * Set to 0x7f0a0056 in the static block.
     */
    public static final int activity_red_packet_guide;

    /**
     * Set to 0x7f0a0057 in the static block.
     */
    public static final int activity_red_packet_list;

    /**
     * Set to 0x7f0a0067 in the static block, below circle_dialog_common_yes_or_no.
     */
    public static final int activity_unify_pay_success_layout;

    public static final int circle_dialog_common_yes_or_no = 0x7f0a0073;

    public static final int common_auth_dialog = 0x7f0a0078;

    public static final int common_guide_login_layout = 0x7f0a007a;

    public static final int common_item_custom_rank_friend = 0x7f0a007b;

    public static final int common_item_no_more = 0x7f0a007c;

    public static final int common_item_rank_myself = 0x7f0a007d;

    public static final int common_layout_custom_rank_bottom = 0x7f0a007e;

    public static final int common_layout_custom_rank_myself = 0x7f0a007f;

    public static final int common_layout_rank_friend = 0x7f0a0080;

    public static final int common_net_error_tips = 0x7f0a0081;

    public static final int common_permission_dialog = 0x7f0a0083;

    public static final int common_state_select_tip_layout = 0x7f0a0084;

    public static final int common_state_tip_layout = 0x7f0a0085;

    public static final int custom_input_editview = 0x7f0a0087;

    public static final int dialog_common_single_button = 0x7f0a008e;

    public static final int dialog_common_yes_or_no = 0x7f0a008f;

    public static final int dialog_progress_common = 0x7f0a0095;

    public static final int dialog_upgrade = 0x7f0a0099;

    /**
     * Set to 0x7f0a00ea in the static block.
     */
    public static final int item_red_packet;

    /**
     * Set to 0x7f0a00eb in the static block.
     */
    public static final int item_red_packet_footer;

    /**
     * Set to 0x7f0a00ec in the static block.
     */
    public static final int item_red_packet_header;

    /**
     * Set to 0x7f0a00f2 in the static block, below layout_apply.
     */
    public static final int item_unify_pay_success_acitivities;

    public static final int layout_apply = 0x7f0a00f6;

    public static final int layout_common_qrcode = 0x7f0a00f8;

    public static final int layout_error = 0x7f0a00fa;

    public static final int layout_lottie_guide = 0x7f0a0104;

    public static final int layout_offline_page = 0x7f0a0106;

    public static final int layout_open_guide = 0x7f0a0107;

    public static final int ranking_auth_no_support = 0x7f0a014b;

    public static final int toast_layout = 0x7f0a0164;

    public static final int toast_square_layout = 0x7f0a0165;

    public static final int try_out_finished_dialog = 0x7f0a0168;

    static {
        // Runs once, at class initialization. Each blank final above must be assigned exactly once
        // here, or the class fails to compile.
        activity_red_packet_claim_success = 0x7f0a0055;
        activity_red_packet_guide = 0x7f0a0056;
        activity_red_packet_list = 0x7f0a0057;
        activity_unify_pay_success_layout = 0x7f0a0067;
        item_red_packet = 0x7f0a00ea;
        item_red_packet_footer = 0x7f0a00eb;
        item_red_packet_header = 0x7f0a00ec;
        item_unify_pay_success_acitivities = 0x7f0a00f2;
    }
}
