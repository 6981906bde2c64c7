package com.huawei.alipay;

/**
 * 自定义资源id类
 *
 */
public final class R {
    private R() {}

    public static final class attr {
        private attr() {}
        public static final int civ_border_color = com.eg.android.AlipayGphone.x.R.attr.civ_border_color;
        public static final int civ_border_overlay = com.eg.android.AlipayGphone.x.R.attr.civ_border_overlay;
        public static final int civ_border_width = com.eg.android.AlipayGphone.x.R.attr.civ_border_width;
        public static final int civ_circle_background_color = com.eg.android.AlipayGphone.x.R.attr.civ_circle_background_color;
        public static final int inputHint = com.eg.android.AlipayGphone.x.R.attr.inputHint;
        public static final int inputLength = com.eg.android.AlipayGphone.x.R.attr.inputLength;
        public static final int inputType = com.eg.android.AlipayGphone.x.R.attr.inputType;
        public static final int isRound = com.eg.android.AlipayGphone.x.R.attr.isRound;
        public static final int left_bottom_radius = com.eg.android.AlipayGphone.x.R.attr.left_bottom_radius;
        public static final int left_top_radius = com.eg.android.AlipayGphone.x.R.attr.left_top_radius;
        public static final int lottie_autoPlay = com.eg.android.AlipayGphone.x.R.attr.lottie_autoPlay;
        public static final int radius = com.eg.android.AlipayGphone.x.R.attr.radius;
        public static final int resourceTag = com.eg.android.AlipayGphone.x.R.attr.resourceTag;
        public static final int right_bottom_radius = com.eg.android.AlipayGphone.x.R.attr.right_bottom_radius;
        public static final int right_top_radius = com.eg.android.AlipayGphone.x.R.attr.right_top_radius;
        public static final int stroke = com.eg.android.AlipayGphone.x.R.attr.stroke;
    }

    public static final class dimen {
        private dimen() {}
        public static final int content_text_margin_square = 0x7f050067;
        public static final int height_btn_square = 0x7f05006e;
        public static final int text_size_btn = 0x7f0500ca;
        public static final int text_size_content = 0x7f0500cb;
        public static final int text_size_tip = 0x7f0500cd;
        public static final int text_size_title = 0x7f0500ce;
        public static final int title_margin_top_square = 0x7f0500d2;
    }

    public static final class drawable {
        private drawable() {}
        public static final int avatar_default_friend = 0x7f0600c0;
        public static final int avatar_default_myself = 0x7f0600c1;
        public static final int bind_phone_num_fail = 0x7f060125;
        public static final int bind_phone_num_success = 0x7f060126;
        public static final int btn_bg_square = 0x7f06012d;
        public static final int common_auth_dialog_bg = 0x7f060160;
        public static final int common_btn_blue_bg = 0x7f060162;
        public static final int common_double_cancel_btn = 0x7f060165;
        public static final int common_error_icon = 0x7f060166;
        public static final int common_error_logo = 0x7f060167;
        public static final int common_error_logo_new = 0x7f060168;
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
        public static final int common_single_btn_bg = 0x7f06017c;
        public static final int common_single_disable_btn_bg = 0x7f06017e;
        public static final int common_white_bg = 0x7f060180;
        public static final int custom_rank_1 = 0x7f060185;
        public static final int custom_rank_2 = 0x7f060186;
        public static final int custom_rank_3 = 0x7f060187;
        public static final int default_head_icon = 0x7f060188;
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
    }

    public static final class id {
        private id() {}
        public static final int ap_apply = 0x7f070046;
        public static final int ap_upgrade = 0x7f070047;
        public static final int apl_guide = 0x7f070053;
        public static final int apl_open = 0x7f070055;
        public static final int apv = 0x7f07005b;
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
        public static final int btn_reject;
        public static final int btn_send;
        public static final int common_state_select_cancel_btn = 0x7f0700f9;
        public static final int common_state_select_confirm_btn = 0x7f0700fa;
        public static final int common_state_select_iv = 0x7f0700fb;
        public static final int common_state_select_tv = 0x7f0700fc;
        public static final int ctmv_self = 0x7f070104;
        public static final int ep_error = 0x7f070118;
        public static final int gp_guide = 0x7f07013d;
        public static final int input_pwd_view_container = 0x7f070159;
        public static final int input_text_edit_view = 0x7f07015a;
        public static final int input_text_view_container = 0x7f07015b;
        public static final int iv_avatar = 0x7f070174;
        public static final int iv_bind_phone_num_state = 0x7f07017d;
        public static final int iv_logo = 0x7f0701ca;
        public static final int iv_open_fg = 0x7f0701e1;
        public static final int iv_open_fg_flex = 0x7f0701e2;
        public static final int iv_pic = 0x7f0701e9;
        public static final int iv_qrcode = 0x7f0701f5;
        public static final int iv_rank_crown = 0x7f0701fc;
        public static final int iv_share;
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
        public static final int ll_container = 0x7f070250;
        public static final int ll_img = 0x7f070261;
        public static final int ll_key_area_num = 0x7f070264;
        public static final int ll_list = 0x7f070265;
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
        public static final int rl_bind_phone_num_state_content = 0x7f070340;
        public static final int rl_bottom = 0x7f070341;
        public static final int rl_confirm_cancelable = 0x7f070349;
        public static final int rl_confirm_open = 0x7f07034a;
        public static final int rl_container = 0x7f07034b;
        public static final int rl_item = 0x7f070358;
        public static final int rl_myself = 0x7f070367;
        public static final int rl_qrcode = 0x7f070373;
        public static final int rl_qrcode_title = 0x7f070374;
        public static final int rl_root = 0x7f07037c;
        public static final int rl_top = 0x7f070385;
        public static final int row1_frame_num = 0x7f07038b;
        public static final int row2_frame_num = 0x7f07038c;
        public static final int row3_frame_num = 0x7f07038d;
        public static final int row4_frame_num = 0x7f07038e;
        public static final int smalle_clear_btn = 0x7f0703be;
        public static final int sv_open = 0x7f0703d9;
        public static final int tv_account = 0x7f07041a;
        public static final int tv_agreement = 0x7f070428;
        public static final int tv_bind_phone_num = 0x7f07043f;
        public static final int tv_confirm = 0x7f070456;
        public static final int tv_content = 0x7f070457;
        public static final int tv_data = 0x7f07045d;
        public static final int tv_desc = 0x7f07045f;
        public static final int tv_dialog_body = 0x7f070467;
        public static final int tv_dialog_subBody = 0x7f070469;
        public static final int tv_dialog_title = 0x7f07046a;
        public static final int tv_go = 0x7f07048a;
        public static final int tv_left = 0x7f070499;
        public static final int tv_left_cancel = 0x7f07049a;
        public static final int tv_main_title = 0x7f0704a2;
        public static final int tv_message;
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
        public static final int tv_right = 0x7f0704fc;
        public static final int tv_right_confirm = 0x7f0704fd;
        public static final int tv_tips = 0x7f070517;
        public static final int tv_title = 0x7f070518;
        public static final int tv_toast = 0x7f070519;
        public static final int tv_wording = 0x7f070521;
        public static final int v_confirm_cancelable = 0x7f07052f;
        public static final int v_friend = 0x7f070534;
        public static final int v_myself = 0x7f070537;
        public static final int view_myself_bg = 0x7f07053c;

        // Assigned here so these ids are not compile-time constants
        static {
            btn_reject = 0x7f0700ba;
            btn_send = 0x7f0700c0;
            iv_share = 0x7f070206;
            tv_message = 0x7f0704a7;
        }
    }

    public static final class layout {

        public static final int layout_send_message;
        private layout() {}
        public static final int activity_app_center_home = 0x7f0a001e;
        public static final int activity_error = 0x7f0a002e;
        public static final int circle_dialog_common_yes_or_no = 0x7f0a0073;
        public static final int common_auth_dialog = 0x7f0a0078;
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

        // Assigned here so this id is not a compile-time constant
        static {
            layout_send_message = 0x7f0a010f;
        }
    }

    public static final class string {
        private string() {}
        public static final int common_cancel = 0x7f0c0053;
        public static final int common_confirm = 0x7f0c0054;
        public static final int common_exit = 0x7f0c0055;
        public static final int common_refresh = 0x7f0c0057;
        public static final int common_wait = 0x7f0c0058;
        public static final int dlg_ble_mac_unavailable_content = 0x7f0c005b;
        public static final int dlg_ble_mac_unavailable_content_aw = 0x7f0c005c;
        public static final int dlg_ble_mac_unavailable_title = 0x7f0c005d;
        public static final int dlg_unbind_content = 0x7f0c005e;
        public static final int dlg_unbind_title = 0x7f0c005f;
        public static final int net_error_help_tips = 0x7f0c008f;
        public static final int net_error_tips = 0x7f0c0090;
        public static final int ranking_auth_no_support = 0x7f0c00be;
    }

    public static final class style {
        private style() {}
        public static final int DialogFullscreen = 0x7f0d00a2;
        public static final int TransparentDialog = 0x7f0d0119;
        public static final int cancelButton = 0x7f0d0165;
        public static final int confirmButton = 0x7f0d0166;
        public static final int customInputEditText = 0x7f0d0167;
        public static final int customPwdContainerView = 0x7f0d0168;
        public static final int loadingDialog = 0x7f0d016a;
        public static final int toastDialog = 0x7f0d016b;
    }

    public static final class styleable {
        private styleable() {}
        public static final int[] AWUImageView = { 0x01010119 };
        public static final int AWUImageView_android_src = 0;
        public static final int[] AWULottieAnimationView = com.eg.android.AlipayGphone.x.R.styleable.AWULottieAnimationView;
        public static final int AWULottieAnimationView_lottie_autoPlay = 0;
        public static final int[] CircleImageView = com.eg.android.AlipayGphone.x.R.styleable.CircleImageView;
        public static final int CircleImageView_civ_border_color = 0;
        public static final int CircleImageView_civ_border_overlay = 1;
        public static final int CircleImageView_civ_border_width = 2;
        public static final int CircleImageView_civ_circle_background_color = 3;
        public static final int[] CustomInputEditView = com.eg.android.AlipayGphone.x.R.styleable.CustomInputEditView;
        public static final int CustomInputEditView_inputHint = 0;
        public static final int CustomInputEditView_inputLength = 1;
        public static final int CustomInputEditView_inputType = 2;
        public static final int[] RoundCornerImageView = com.eg.android.AlipayGphone.x.R.styleable.RoundCornerImageView;
        public static final int RoundCornerImageView_isRound = 0;
        public static final int RoundCornerImageView_left_bottom_radius = 1;
        public static final int RoundCornerImageView_left_top_radius = 2;
        public static final int RoundCornerImageView_radius = 3;
        public static final int RoundCornerImageView_right_bottom_radius = 4;
        public static final int RoundCornerImageView_right_top_radius = 5;
        public static final int RoundCornerImageView_stroke = 6;
        public static final int[] SkinTag = com.eg.android.AlipayGphone.x.R.styleable.SkinTag;
        public static final int SkinTag_resourceTag = 0;
    }
}
