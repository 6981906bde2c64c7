/*
 * Names the int identifiers of views and tags inside screens, dialogs, keyboards and lists, so
 * code can find a view through a readable constant instead of a bare number. Like the other
 * resource holders it is final, keeps no state and has only literal static final ints, which Java
 * inlines at every use. The groups below follow where the names place the views, such as the auth
 * dialog, the number keypad, the password digit row and the bind-phone state screen.
 */
package com.alipay.watch.resource;

public final class IdRes {
    /**
     * The auth dialog ids fill 2131165301 to 2131165306 together with auth_no_support_ok
     * (2131165305), but they are declared out of numeric order; for example auth_layout is
     * 2131165304 and auth_title is 2131165306.
     */
    public static final int auth_layout = 2131165304;
    public static final int auth_title = 2131165306;
    public static final int auth_content = 2131165303;
    public static final int auth_btn_back = 2131165301;
    public static final int auth_btn_next = 2131165302;

    public static final int apv_main = 2131165290;
    public static final int authCode = 2131165300;
    public static final int phoneNum = 2131165945;
    public static final int password = 2131165926;
    public static final int btn_next = 2131165361;

    public static final int apl_open = 2131165269;
    public static final int apv = 2131165275;
    public static final int apl_guide = 2131165267;
    public static final int ap_upgrade = 2131165255;
    public static final int gp_guide = 2131165501;
    public static final int lav_guide = 2131165744;
    public static final int op_offline = 2131165909;

    public static final int money = 2131165880;
    public static final int tv_more = 2131166378;
    public static final int iv_rank_crown = 2131165692;
    public static final int tv_rank = 2131166447;
    public static final int tv_name = 2131166380;
    public static final int tv_data = 2131166301;
    public static final int tv_account = 2131166234;
    public static final int tv_desc = 2131166303;
    public static final int tv_progress = 2131166414;
    public static final int progressbar = 2131165964;
    public static final int sv_open = 2131166169;
    public static final int iv_open_fg = 2131165665;
    public static final int iv_open_fg_flex = 2131165666;
    public static final int apv_root = 2131165297;

    public static final int iv_logo = 2131165642;
    public static final int btn_back = 2131165329;

    /**
     * The four state-select ids run opposite to their declaration order: the cancel button is
     * 2131165433, the confirm button 2131165434, the image 2131165435 and the text 2131165436.
     */
    public static final int common_state_select_tv = 2131165436;
    public static final int common_state_select_iv = 2131165435;
    public static final int common_state_select_confirm_btn = 2131165434;
    public static final int common_state_select_cancel_btn = 2131165433;
    public static final int btn_main = 2131165360;
    public static final int tv_title = 2131166488;
    public static final int iv_pic = 2131165673;
    public static final int ctmv_self = 2131165444;
    public static final int rl_myself = 2131166055;
    public static final int iv_avatar = 2131165556;
    public static final int tv_dialog_title = 2131166314;
    public static final int tv_dialog_body = 2131166311;
    public static final int iv_title_img = 2131165716;
    public static final int input_text_edit_view = 2131165530;
    public static final int tv_wording = 2131166497;
    public static final int ogp_open = 2131165907;
    public static final int rl_container = 2131166027;
    public static final int btn_go = 2131165347;
    public static final int tv_go = 2131166346;
    public static final int iv_qrcode = 2131165685;
    /**
     * auto_px_resized_tag, and awu_lottie_resources_tag further down, are named as tags rather
     * than views; they are plain ints like the view ids, so the type gives no check against
     * passing one where the other is expected.
     */
    public static final int auto_px_resized_tag = 2131165308;

    public static final int auth_no_support_ok = 2131165305;
    public static final int ll_word = 2131165823;
    public static final int ll_img = 2131165793;

    public static final int rl_confirm_open = 2131166026;

    public static final int rl_confirm_cancelable = 2131166025;
    public static final int v_confirm_cancelable = 2131166511;

    public static final int tv_tips = 2131166487;
    public static final int tv_confirm = 2131166294;
    public static final int tv_content = 2131166295;
    /**
     * tv_dialog_subBody (2131166313) falls between tv_dialog_body (2131166311) and tv_dialog_title
     * (2131166314), so the three dialog text ids are close but not consecutive.
     */
    public static final int tv_dialog_subBody = 2131166313;
    public static final int btn_dialog_cancel = 2131165338;
    public static final int btn_dialog_confirm = 2131165339;

    public static final int tv_right_confirm = 2131166461;
    public static final int rl_qrcode = 2131166067;
    public static final int rl_qrcode_title = 2131166068;
    public static final int rl_bottom = 2131166017;
    public static final int tv_left = 2131166361;
    public static final int tv_right = 2131166460;
    public static final int rl_top = 2131166085;

    public static final int tv_left_cancel = 2131166362;
    public static final int tv_agreement = 2131166248;
    public static final int tv_next_step = 2131166383;
    public static final int tv_guide_login_tip = 2131166352;

    public static final int common_guide_login_root = 2131165430;
    public static final int iv_bind_phone_num_state = 2131165565;
    public static final int btn_bind_phone_num = 2131165331;
    public static final int tv_bind_phone_num = 2131166271;
    public static final int btn_contact = 2131165337;
    public static final int rl_bind_phone_num_state_content = 2131166016;

    public static final int iv_title = 2131165715;

    public static final int rl_item = 2131166040;
    public static final int ll_list = 2131165797;
    public static final int tv_no_more = 2131166388;

    public static final int awu_lottie_resources_tag = 2131165310;

    public static final int input_pwd_view_container = 2131165529;

    public static final int permission_name = 2131165941;
    public static final int permission_detail = 2131165940;

    public static final int ll_container = 2131165776;

    /**
     * The four frame rows take consecutive values 2131166091 to 2131166094, one for each row
     * numbered 1 to 4.
     */
    public static final int row1_frame_num = 2131166091;
    public static final int row2_frame_num = 2131166092;
    public static final int row3_frame_num = 2131166093;
    public static final int row4_frame_num = 2131166094;

    /**
     * Digits 1 to 9 run 2131165727 to 2131165735, so key_num_1 + (d - 1) gives the id for digit d;
     * for example, 2131165727 + 4 = 2131165731 is key_num_5. key_num_0 breaks that pattern at
     * 2131165726, one below key_num_1, so any mapping from digit to id must handle 0 separately.
     */
    public static final int key_num_1 = 2131165727;
    public static final int key_num_2 = 2131165728;
    public static final int key_num_3 = 2131165729;
    public static final int key_num_4 = 2131165730;
    public static final int key_num_5 = 2131165731;
    public static final int key_num_6 = 2131165732;
    public static final int key_num_7 = 2131165733;
    public static final int key_num_8 = 2131165734;
    public static final int key_num_9 = 2131165735;
    public static final int key_num_0 = 2131165726;

    /**
     * key_dot_delete (2131165724) and key_enter (2131165725) sit just below key_num_0, which gives
     * the keypad keys one unbroken span from 2131165724 to 2131165735.
     */
    public static final int key_dot_delete = 2131165724;
    public static final int key_enter = 2131165725;
    public static final int ll_key_area_num = 2131165796;

    /**
     * Password digit slots 1 to 6 are 2131166438 to 2131166443, and tv_pwd_title follows at
     * 2131166444, so slot n has id 2131166437 + n; for example, slot 6 is 2131166443.
     */
    public static final int tv_pwd_title = 2131166444;
    public static final int tv_pwd_text_1 = 2131166438;
    public static final int tv_pwd_text_2 = 2131166439;
    public static final int tv_pwd_text_3 = 2131166440;
    public static final int tv_pwd_text_4 = 2131166441;
    public static final int tv_pwd_text_5 = 2131166442;
    public static final int tv_pwd_text_6 = 2131166443;
    public static final int smalle_clear_btn = 2131166142;

    public static final int input_text_view_container = 2131165531;

    public static final int view_myself_bg = 2131166524;
    public static final int v_myself = 2131166519;
    public static final int tv_main_title = 2131166370;

    public static final int tv_toast = 2131166489;

    /**
     * Like the _one/_two drawable pairs, ll_network_one and ll_network_two take consecutive values
     * (2131165804 and 2131165805).
     */
    public static final int ll_network_one = 2131165804;
    public static final int ll_network_two = 2131165805;

    public static final int ap_apply = 2131165254;
    public static final int page_error = 2131165913;
    public static final int ep_error = 2131165464;

    public static final int v_friend = 2131166516;
    public static final int rl_root = 2131166076;
}
