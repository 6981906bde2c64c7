/*
 * Holds named int values in a final class. Fields with an initializer are compile-time constants
 * that the Java compiler copies into every reading class, so changing one means recompiling those
 * classes. The blank finals get their values in the static block, which makes them ordinary fields
 * that are read at run time and cannot serve as switch case labels. Values increase in declaration
 * order, static-block values included.
 */
package com.alipay.watch.r;

public final class IdRes {

    public static final int ap_apply = 0x7f070046;

    public static final int ap_upgrade = 0x7f070047;

    public static final int apl_guide = 0x7f070053;

    public static final int apl_open = 0x7f070055;

    public static final int apv = 0x7f07005b;

    /**
     * Set to 0x7f070067 in the static block, which places it between apv at 0x7f07005b and
     * apv_red_packet_footer at 0x7f070070.
     */
    public static final int apv_guide;

    /**
     * Set to 0x7f07006a in the static block.
     */
    public static final int apv_main;

    public static final int apv_red_packet_footer = 0x7f070070;

    public static final int apv_root = 0x7f070071;

    public static final int authCode = 0x7f070074;

    public static final int auth_btn_back = 0x7f070075;

    public static final int auth_btn_next = 0x7f070076;

    public static final int auth_content = 0x7f070077;

    public static final int auth_layout = 0x7f070078;

    public static final int auth_no_support_ok = 0x7f070079;

    public static final int auth_title = 0x7f07007a;

    public static final int auto_px_resized_tag = 0x7f07007c;

    public static final int awu_lottie_resources_tag = 0x7f07007e;

    public static final int btn_back = 0x7f070091;

    public static final int btn_bind_phone_num = 0x7f070093;

    public static final int btn_contact = 0x7f070099;

    public static final int btn_dialog_cancel = 0x7f07009a;

    public static final int btn_dialog_confirm = 0x7f07009b;

    public static final int btn_go = 0x7f0700a3;

    public static final int btn_main = 0x7f0700b0;

    public static final int btn_next = 0x7f0700b1;

    public static final int common_guide_login_root = 0x7f0700f6;

    public static final int common_state_select_cancel_btn = 0x7f0700f9;

    public static final int common_state_select_confirm_btn = 0x7f0700fa;

    public static final int common_state_select_iv = 0x7f0700fb;

    public static final int common_state_select_tv = 0x7f0700fc;

    public static final int ctmv_self = 0x7f070104;

    public static final int ep_error = 0x7f070118;

    /**
     * Set to 0x7f07013c in the static block, one below gp_guide.
     */
    public static final int glv_red_packet;

    public static final int gp_guide = 0x7f07013d;

    public static final int input_pwd_view_container = 0x7f070159;

    public static final int input_text_edit_view = 0x7f07015a;

    public static final int input_text_view_container = 0x7f07015b;

    public static final int iv_avatar = 0x7f070174;

    public static final int iv_bind_phone_num_state = 0x7f07017d;

    /**
     * Set to 0x7f0701aa in the static block.
     */
    public static final int iv_first_bg;

    /**
     * Set to 0x7f0701ab in the static block, right after iv_first_bg.
     */
    public static final int iv_first_fg;

    /**
     * Set to 0x7f0701b3 in the static block.
     */
    public static final int iv_guide_bill_list;

    /**
     * Set to 0x7f0701b4 in the static block.
     */
    public static final int iv_guide_bus_code;

    /**
     * Set to 0x7f0701b6 in the static block.
     */
    public static final int iv_guide_more_rewards;

    /**
     * Set to 0x7f0701b7 in the static block.
     */
    public static final int iv_guide_myaccount;

    /**
     * Set to 0x7f0701b8 in the static block, below iv_header at 0x7f0701ba.
     */
    public static final int iv_guide_pay;

    public static final int iv_header = 0x7f0701ba;

    public static final int iv_logo = 0x7f0701ca;

    /**
     * Set to 0x7f0701cb in the static block, one above iv_logo.
     */
    public static final int iv_logo_0;

    /**
     * Set to 0x7f0701cc in the static block.
     */
    public static final int iv_logo_1;

    /**
     * Set to 0x7f0701cd in the static block.
     */
    public static final int iv_logo_2;

    /**
     * Set to 0x7f0701d3 in the static block.
     */
    public static final int iv_major_activity;

    public static final int iv_open_fg = 0x7f0701e1;

    public static final int iv_open_fg_flex = 0x7f0701e2;

    public static final int iv_pic = 0x7f0701e9;

    public static final int iv_qrcode = 0x7f0701f5;

    public static final int iv_rank_crown = 0x7f0701fc;

    public static final int iv_title = 0x7f070213;

    public static final int iv_title_img = 0x7f070214;

    public static final int key_dot_delete = 0x7f07021c;

    public static final int key_enter = 0x7f07021d;

    public static final int key_num_0 = 0x7f07021e;

    public static final int key_num_1 = 0x7f07021f;

    public static final int key_num_2 = 0x7f070220;

    public static final int key_num_3 = 0x7f070221;

    public static final int key_num_4 = 0x7f070222;

    public static final int key_num_5 = 0x7f070223;

    public static final int key_num_6 = 0x7f070224;

    public static final int key_num_7 = 0x7f070225;

    public static final int key_num_8 = 0x7f070226;

    public static final int key_num_9 = 0x7f070227;

    public static final int lav_guide = 0x7f070230;

    /**
     * Set to 0x7f070247 in the static block, below ll_container at 0x7f070250.
     */
    public static final int ll_amount;

    public static final int ll_container = 0x7f070250;

    public static final int ll_img = 0x7f070261;

    public static final int ll_key_area_num = 0x7f070264;

    public static final int ll_list = 0x7f070265;

    /**
     * Set to 0x7f07026b in the static block.
     */
    public static final int ll_minor_activities;

    public static final int ll_red_packet = 0x7f070274;

    public static final int ll_word = 0x7f07027f;

    public static final int money = 0x7f0702b8;

    public static final int ogp_open = 0x7f0702d3;

    public static final int op_offline = 0x7f0702d5;

    public static final int page_error = 0x7f0702d9;

    public static final int password = 0x7f0702e6;

    public static final int permission_detail = 0x7f0702f4;

    public static final int permission_name = 0x7f0702f5;

    public static final int phoneNum = 0x7f0702f9;

    public static final int progressbar = 0x7f07030c;

    /**
     * Set to 0x7f070332 in the static block, the first of three consecutive rl_activity values.
     */
    public static final int rl_activity_0;

    /**
     * Set to 0x7f070333 in the static block.
     */
    public static final int rl_activity_1;

    /**
     * Set to 0x7f070334 in the static block.
     */
    public static final int rl_activity_2;

    /**
     * Set to 0x7f07033e in the static block.
     */
    public static final int rl_bg;

    public static final int rl_bind_phone_num_state_content = 0x7f070340;

    public static final int rl_bottom = 0x7f070341;

    /**
     * Set to 0x7f070342 in the static block, one above rl_bottom.
     */
    public static final int rl_bottom_btn;

    public static final int rl_claim = 0x7f070345;

    public static final int rl_confirm_cancelable = 0x7f070349;

    public static final int rl_confirm_open = 0x7f07034a;

    public static final int rl_container = 0x7f07034b;

    /**
     * Set to 0x7f07034c in the static block, one above rl_container.
     */
    public static final int rl_discount;

    public static final int rl_faq = 0x7f070355;

    public static final int rl_item = 0x7f070358;

    public static final int rl_main = 0x7f07035d;

    public static final int rl_memo = 0x7f070363;

    public static final int rl_more_rewards = 0x7f070366;

    public static final int rl_myself = 0x7f070367;

    public static final int rl_qrcode = 0x7f070373;

    public static final int rl_qrcode_title = 0x7f070374;

    /**
     * Set to 0x7f07037b in the static block, one below rl_root.
     */
    public static final int rl_red_packet_empty;

    public static final int rl_root = 0x7f07037c;

    public static final int rl_top = 0x7f070385;

    public static final int row1_frame_num = 0x7f07038b;

    public static final int row2_frame_num = 0x7f07038c;

    public static final int row3_frame_num = 0x7f07038d;

    public static final int row4_frame_num = 0x7f07038e;

    /**
     * Set to 0x7f07039c in the static block.
     */
    public static final int rv_red_packet;

    public static final int smalle_clear_btn = 0x7f0703be;

    /**
     * Set to 0x7f0703d8 in the static block, one below sv_open.
     */
    public static final int sv_main;

    public static final int sv_open = 0x7f0703d9;

    public static final int tv_account = 0x7f07041a;

    public static final int tv_agreement = 0x7f070428;

    /**
     * Set to 0x7f070429 in the static block, one above tv_agreement.
     */
    public static final int tv_amount;

    /**
     * Set to 0x7f07042a in the static block.
     */
    public static final int tv_amount_symbol;

    public static final int tv_bind_phone_num = 0x7f07043f;

    /**
     * Set to 0x7f070456 in the static block, one below tv_content.
     */
    public static final int tv_confirm;

    public static final int tv_content = 0x7f070457;

    public static final int tv_data = 0x7f07045d;

    public static final int tv_desc = 0x7f07045f;

    /**
     * Set to 0x7f070460 in the static block, one above tv_desc.
     */
    public static final int tv_desc_0;

    /**
     * Set to 0x7f070461 in the static block.
     */
    public static final int tv_desc_1;

    /**
     * Set to 0x7f070462 in the static block.
     */
    public static final int tv_desc_2;

    public static final int tv_dialog_body = 0x7f070467;

    public static final int tv_dialog_subBody = 0x7f070469;

    public static final int tv_dialog_title = 0x7f07046a;

    /**
     * Set to 0x7f07046b in the static block, one above tv_dialog_title.
     */
    public static final int tv_discount_amount;

    /**
     * Set to 0x7f070487 in the static block.
     */
    public static final int tv_expiration;

    public static final int tv_go = 0x7f07048a;

    /**
     * Set to 0x7f07048e in the static block.
     */
    public static final int tv_guide_bill_list;

    /**
     * Set to 0x7f07048f in the static block, one below tv_guide_login_tip.
     */
    public static final int tv_guide_bus_code;

    public static final int tv_guide_login_tip = 0x7f070490;

    /**
     * Set to 0x7f070491 in the static block, between tv_guide_login_tip and tv_guide_pay.
     */
    public static final int tv_guide_more_rewards;

    public static final int tv_guide_pay = 0x7f070492;

    public static final int tv_left = 0x7f070499;

    public static final int tv_left_cancel = 0x7f07049a;

    public static final int tv_main_title = 0x7f0704a2;

    /**
     * Set to 0x7f0704a6 in the static block.
     */
    public static final int tv_memo;

    public static final int tv_more = 0x7f0704aa;

    public static final int tv_name = 0x7f0704ac;

    public static final int tv_next_step = 0x7f0704af;

    public static final int tv_no_more = 0x7f0704b4;

    public static final int tv_progress = 0x7f0704ce;

    public static final int tv_pwd_text_1 = 0x7f0704e6;

    public static final int tv_pwd_text_2 = 0x7f0704e7;

    public static final int tv_pwd_text_3 = 0x7f0704e8;

    public static final int tv_pwd_text_4 = 0x7f0704e9;

    public static final int tv_pwd_text_5 = 0x7f0704ea;

    public static final int tv_pwd_text_6 = 0x7f0704eb;

    public static final int tv_pwd_title = 0x7f0704ec;

    public static final int tv_rank = 0x7f0704ef;

    /**
     * These three are set to the consecutive values 0x7f0704f8, 0x7f0704f9 and 0x7f0704fa in the
     * static block.
     */
    public static final int tv_rest_times;
    public static final int tv_rest_times_prefix;
    public static final int tv_rest_times_suffix;

    public static final int tv_right = 0x7f0704fc;

    public static final int tv_right_confirm = 0x7f0704fd;

    /**
     * Set to 0x7f070500 in the static block.
     */
    public static final int tv_share;

    /**
     * Set to 0x7f070515 in the static block, two below tv_tips.
     */
    public static final int tv_threshold;

    public static final int tv_tips = 0x7f070517;

    /**
     * Set to 0x7f070518 in the static block, between tv_tips at 0x7f070517 and tv_toast at
     * 0x7f070519.
     */
    public static final int tv_title;

    public static final int tv_toast = 0x7f070519;

    public static final int tv_wording = 0x7f070521;

    public static final int v_confirm_cancelable = 0x7f07052f;

    public static final int v_friend = 0x7f070534;

    public static final int v_guide = 0x7f070535;

    public static final int v_myself = 0x7f070537;

    public static final int view_myself_bg = 0x7f07053c;

    static {
        // Runs once, when the class is initialized, and reading any blank final above triggers it.
        // Each of those fields must be assigned exactly once here, or the class fails to compile.
        apv_guide = 0x7f070067;
        apv_main = 0x7f07006a;
        glv_red_packet = 0x7f07013c;
        iv_first_bg = 0x7f0701aa;
        iv_first_fg = 0x7f0701ab;
        iv_guide_bill_list = 0x7f0701b3;
        iv_guide_bus_code = 0x7f0701b4;
        iv_guide_more_rewards = 0x7f0701b6;
        iv_guide_myaccount = 0x7f0701b7;
        iv_guide_pay = 0x7f0701b8;
        iv_logo_0 = 0x7f0701cb;
        iv_logo_1 = 0x7f0701cc;
        iv_logo_2 = 0x7f0701cd;
        iv_major_activity = 0x7f0701d3;
        ll_amount = 0x7f070247;
        ll_minor_activities = 0x7f07026b;
        rl_activity_0 = 0x7f070332;
        rl_activity_1 = 0x7f070333;
        rl_activity_2 = 0x7f070334;
        rl_bg = 0x7f07033e;
        rl_bottom_btn = 0x7f070342;
        rl_discount = 0x7f07034c;
        rl_red_packet_empty = 0x7f07037b;
        rv_red_packet = 0x7f07039c;
        sv_main = 0x7f0703d8;
        tv_amount = 0x7f070429;
        tv_amount_symbol = 0x7f07042a;
        tv_confirm = 0x7f070456;
        tv_desc_0 = 0x7f070460;
        tv_desc_1 = 0x7f070461;
        tv_desc_2 = 0x7f070462;
        tv_discount_amount = 0x7f07046b;
        tv_expiration = 0x7f070487;
        tv_guide_bill_list = 0x7f07048e;
        tv_guide_bus_code = 0x7f07048f;
        tv_guide_more_rewards = 0x7f070491;
        tv_memo = 0x7f0704a6;
        tv_rest_times = 0x7f0704f8;
        tv_rest_times_prefix = 0x7f0704f9;
        tv_rest_times_suffix = 0x7f0704fa;
        tv_share = 0x7f070500;
        tv_threshold = 0x7f070515;
        tv_title = 0x7f070518;
    }
}
