/*
 * Collects view ids as int constants, grouped for view tags, ranking rows, a six-character
 * password display with its numeric keypad, the lucky money show, extend, open and response pages,
 * authorization and error pages, dialogs, QR code views and lists. Every value is a literal and,
 * as a compile-time constant, is copied into each class that uses it, so an edit here takes effect
 * there only after recompiling. Several groups hold consecutive values, so a digit or position can
 * be turned into an id by addition; the modifier orders public static final and public final
 * static both appear and mean the same.
 */
package com.alipay.watch.resources;

/**
 * layout文件中的ID
 */
public final class IdResources {

    public final static int auto_px_resized_tag = 2131165308;
    public final static int awu_lottie_resources_tag = 2131165310;

    public final static int ctmv_self = 2131165444;
    public final static int v_myself = 2131166519;
    public final static int v_friend = 2131166516;
    public final static int view_myself_bg = 2131166524;

    public final static int iv_rank_crown = 2131165692;
    public final static int tv_rank = 2131166447;
    public final static int iv_avatar = 2131165556;
    public final static int tv_name = 2131166380;
    public final static int tv_more = 2131166378;
    public final static int btn_contact = 2131165337;

    /**
     * tv_pwd_text_1 to tv_pwd_text_6 run one apart from 2131166438 to 2131166443, so position n
     * from 1 to 6 maps to tv_pwd_text_1 + n - 1; n = 4 gives 2131166441, the value of
     * tv_pwd_text_4.
     */
    public final static int tv_pwd_text_1 = 2131166438;
    public final static int tv_pwd_text_2 = 2131166439;
    public final static int tv_pwd_text_3 = 2131166440;
    public final static int tv_pwd_text_4 = 2131166441;
    public final static int tv_pwd_text_5 = 2131166442;
    public final static int tv_pwd_text_6 = 2131166443;

    /**
     * key_num_0 to key_num_9 are consecutive, so key_num_0 + d gives the key for digit d: d = 7
     * gives 2131165726 + 7 = 2131165733, the value of key_num_7. key_dot_delete and key_enter sit
     * just below at 2131165724 and 2131165725, so neither falls in the digit range.
     */
    public final static int key_num_0 = 2131165726;
    public final static int key_num_1 = 2131165727;
    public final static int key_num_2 = 2131165728;
    public final static int key_num_3 = 2131165729;
    public final static int key_num_4 = 2131165730;
    public final static int key_num_5 = 2131165731;
    public final static int key_num_6 = 2131165732;
    public final static int key_num_7 = 2131165733;
    public final static int key_num_8 = 2131165734;
    public final static int key_num_9 = 2131165735;
    public final static int key_dot_delete = 2131165724;
    public final static int key_enter = 2131165725;

    public final static int ll_key_area_num = 2131165796;

    /**
     * row1_frame_num to row4_frame_num are consecutive as well, so row r maps to row1_frame_num +
     * r - 1; r = 3 gives 2131166093.
     */
    public final static int row1_frame_num = 2131166091;
    public final static int row2_frame_num = 2131166092;
    public final static int row3_frame_num = 2131166093;
    public final static int row4_frame_num = 2131166094;

    public final static int btn_go = 2131165347;
    public final static int tv_go = 2131166346;

    public final static int tv_pwd_title = 2131166444;

    public static final int apv_show_rootView = 2131165298;
    /**
     * lucky_money_extend_back, lucky_money_gift_back, lucky_money_show_back and
     * lucky_money_show_container are 2131165851 to 2131165854 in that alphabetical order, although
     * they are declared in three separate places.
     */
    public static final int lucky_money_show_back = 2131165853;
    public static final int lucky_money_show_container = 2131165854;
    public static final int btn_save_picture = 2131165373;
    public static final int btn_set_avatar = 2131165377;
    public static final int btn_set_avatar_left = 2131165378;
    public static final int btn_share_right = 2131165382;

    /**
     * Every lm_ id in this file lies in 2131165824 to 2131165842, one value per name in
     * alphabetical order, e.g. lm_btn_extend 2131165824 then lm_btn_show_take 2131165825, while
     * the fields are declared in a different order.
     */
    public static final int lm_tv_show_title = 2131165840;
    public static final int lm_tv_show_amount = 2131165839;
    public static final int lm_tv_show_unit = 2131165841;
    public static final int lm_tv_show_wish = 2131165842;
    public static final int lm_btn_show_take = 2131165825;
    public static final int lm_ptv_show_privacy = 2131165834;

    public static final int red_point_iv = 2131165982;

    /**
     * The apv_ ids, declared in several places, rise with their names in alphabetical order from
     * apv at 2131165275 to apv_show_rootView at 2131165298, with gaps where no field is declared.
     */
    public final static int apv = 2131165275;
    public final static int apv_open = 2131165293;
    public final static int ogp_open = 2131165907;
    /**
     * The apl_ ids are split across three places: apl_auth_qrcode 2131165259, apl_guide 2131165267
     * and apl_open 2131165269.
     */
    public final static int apl_guide = 2131165267;
    public final static int gp_guide = 2131165501;


    public final static int lm_iv_extend_lottie = 2131165828;
    public final static int lm_iv_extend_image = 2131165826;
    public final static int lm_iv_extend_image_bg = 2131165827;
    public final static int lucky_money_extend_back = 2131165851;
    public final static int lm_tv_extend_title = 2131165837;
    public final static int lm_iv_opened_lottie = 2131165829;

    public final static int lm_response_title = 2131165836;
    public final static int lm_response_image = 2131165835;
    public final static int lm_iv_show_tip_image = 2131165830;

    /**
     * authCode at 2131165300 sits just below the auth_ ids 2131165301 to 2131165306, and that run
     * includes auth_no_support_ok declared further down.
     */
    public final static int auth_btn_back = 2131165301;
    public final static int auth_btn_next = 2131165302;
    public final static int auth_title = 2131165306;
    public final static int auth_content = 2131165303;
    public final static int auth_layout = 2131165304;
    public final static int page_error = 2131165913;
    public final static int ep_error = 2131165464;
    public final static int tv_bind_phone_num = 2131166271;
    public final static int iv_bind_phone_num_state = 2131165565;
    public final static int btn_bind_phone_num = 2131165331;

    public final static int iv_title = 2131165715;
    public final static int iv_title_img = 2131165716;
    public final static int tv_desc = 2131166303;
    public final static int ll_list = 2131165797;
    public final static int no_data_sv = 2131165898;
    public final static int lm_no_list = 2131165832;
    public final static int lm_no_list_title = 2131165833;
    public final static int auth_no_support_ok = 2131165305;
    public final static int op_offline = 2131165909;
    public final static int lav_guide = 2131165744;

    public final static int iv_gift_image = 2131165617;
    public final static int lm_tv_gift_title = 2131165838;
    public final static int btn_back = 2131165329;

    public final static int apl_open = 2131165269;
    public final static int btn_main = 2131165360;
    /**
     * qcv_auth is one below qcv_open (2131165971, 2131165972) although it is declared second.
     */
    public final static int qcv_open = 2131165972;
    public final static int qcv_auth = 2131165971;
    public final static int authCode = 2131165300;
    public final static int sv_open = 2131166169;

    public final static int apv_root = 2131165297;
    public final static int iv_qrcode = 2131165685;

    public final static int apv_extend_rootView = 2131165285;
    public final static int lm_btn_extend = 2131165824;

    public final static int permission_detail = 2131165940;
    public final static int permission_name = 2131165941;

    /**
     * The four common_state_select_ ids run 2131165433 to 2131165436 in alphabetical order, so
     * cancel_btn is one below confirm_btn even though confirm_btn is declared first.
     */
    public final static int common_state_select_confirm_btn = 2131165434;
    public final static int common_state_select_cancel_btn = 2131165433;
    public final static int common_state_select_iv = 2131165435;
    public final static int common_state_select_tv = 2131165436;
    public final static int tv_main_title = 2131166370;
    public final static int rl_item = 2131166040;
    public final static int apl_auth_qrcode = 2131165259;
    public final static int apv_main = 2131165290;
    public final static int ll_set_avatar_and_share = 2131165813;
    public final static int input_pwd_view_container = 2131165529;
    public final static int input_text_view_container = 2131165531;
    /**
     * input_text_edit_view (2131165530) lies between input_pwd_view_container and
     * input_text_view_container by value, following alphabetical order rather than the declaration
     * order.
     */
    public final static int input_text_edit_view = 2131165530;
    public final static int rl_confirm_open = 2131166026;
    public final static int v_confirm_cancelable = 2131166511;
    public final static int password = 2131165926;
    public final static int tv_open_tips = 2131166394;
    public final static int tv_title = 2131166488;
    public final static int tv_confirm = 2131166294;
    public final static int iv_open_title = 2131165668;
    public final static int tv_tips = 2131166487;
    public final static int tv_content = 2131166295;
    public final static int tv_time = 2131166486;
    public final static int iv_open_content = 2131165664;
    /**
     * iv_open_fg_flex is one above iv_open_fg (2131165666, 2131165665) although declared before
     * it, and iv_open_title at 2131165668 leaves 2131165667 unused by any field here.
     */
    public final static int iv_open_fg_flex = 2131165666;
    public final static int iv_open_fg = 2131165665;
    public final static int tv_data = 2131166301;
    public final static int iv_marketing_btn = 2131165653;
    public final static int phoneNum = 2131165945;
    public final static int iv_logo = 2131165642;
    public final static int iv_main_yuyoyo = 2131165650;
    public final static int tv_main_yuyoyo_days = 2131166372;
    public final static int tv_main_auth_bottom = 2131166366;
    public final static int tv_main_balance = 2131166367;
    public final static int tv_main_income = 2131166369;
    /**
     * iv_marketing_btn, iv_marketing_btn_auth and iv_marketing_btn_invalid are 2131165653 to
     * 2131165655, so each variant is the base id plus 0, 1 or 2.
     */
    public final static int iv_marketing_btn_auth = 2131165654;
    public final static int iv_marketing_btn_invalid = 2131165655;
    /**
     * ll_main_amount_content, ll_main_auth_content and ll_main_yuyoyo_days likewise run 2131165799
     * to 2131165801.
     */
    public final static int ll_main_amount_content = 2131165799;
    public final static int ll_main_auth_content = 2131165800;
    public final static int ll_main_yuyoyo_days = 2131165801;
    public final static int money = 2131165880;
    public final static int tv_next_step = 2131166383;
    public final static int rl_confirm_cancelable = 2131166025;
    public final static int rl_bind_phone_num_state_content = 2131166016;
    public final static int tv_toast = 2131166489;
    public final static int rl_container = 2131166027;
    public final static int ll_container = 2131165776;
    public final static int smalle_clear_btn = 2131166142;
    public final static int rl_bottom = 2131166017;
    public final static int apv_gift_list_root = 2131165286;
    public final static int apv_invalid = 2131165289;
    public final static int lav_invalid = 2131165745;
    public final static int rl_qrcode = 2131166067;
    public final static int tv_left = 2131166361;

    public final static int tv_account = 2131166234;
    public final static int progressbar = 2131165964;
    public final static int tv_progress = 2131166414;
    public final static int rl_root = 2131166076;

    /**
     * The three yuyoyo_days ids in this group share a suffix but have different prefixes, so their
     * values are far apart: 2131165632, 2131165794 and 2131166356.
     */
    public final static int iv_invalid_yuyoyo = 2131165631;
    public final static int iv_invalid_yuyoyo_days = 2131165632;
    public final static int ll_invalid_yuyoyo_days = 2131165794;
    public final static int tv_invalid_yuyoyo_days = 2131166356;

    public final static int lucky_money_gift_back = 2131165852;
    public final static int tv_dialog_title = 2131166314;
    public final static int tv_dialog_body = 2131166311;
    public final static int tv_dialog_subBody = 2131166313;
    /**
     * btn_dialog_cancel and btn_dialog_confirm are adjacent (2131165338, 2131165339), while the
     * tv_dialog_ ids order body 2131166311, subBody 2131166313 and title 2131166314
     * alphabetically, not as declared.
     */
    public final static int btn_dialog_cancel = 2131165338;
    public final static int btn_dialog_confirm = 2131165339;
    public final static int ll_share_sponse_qr = 2131165815;
    public final static int iv_share_no_list_qr = 2131165708;
    public final static int iv_share_response_qr = 2131165709;

    public final static int btn_next = 2131165361;
    public final static int tv_no_more = 2131166388;
    public final static int rl_main_top = 2131166046;
    public final static int ll_word = 2131165823;
    public final static int tv_agreement = 2131166248;
    public final static int lm_list_rv = 2131165831;
    /**
     * tv_left_cancel and tv_right_confirm are each one above tv_left and tv_right, giving
     * 2131166362 after 2131166361 and 2131166461 after 2131166460.
     */
    public final static int tv_left_cancel = 2131166362;
    public final static int tv_right_confirm = 2131166461;


    public final static int rl_myself = 2131166055;
    public final static int tv_wording = 2131166497;
    public final static int rl_logo = 2131166043;
    public final static int rl_qrcode_title = 2131166068;
    public final static int iv_pic = 2131165673;
    public final static int rl_top = 2131166085;
    public final static int ll_img = 2131165793;
    /**
     * ap_apply and ap_upgrade are adjacent values, 2131165254 and 2131165255.
     */
    public final static int ap_apply = 2131165254;

    public final static int ap_upgrade = 2131165255;
    public final static int tv_right = 2131166460;


}
