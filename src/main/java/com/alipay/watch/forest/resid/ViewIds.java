/*
 * Maps readable names to fixed int resource ids through one final class that holds only public
 * static final int constants, with no methods, state or call order to follow. Every field is a
 * compile-time constant set from a literal, so the Java compiler copies its value into each class
 * that reads it. A changed value reaches those classes only when they are recompiled. Names run in
 * ASCII order and the values rise strictly with them, so no two constants share a value. A new
 * name keeps that order only if its value falls between those of its neighbours.
 */
package com.alipay.watch.forest.resid;

/**
 * 布局中的view及tag所使用的资源id
 *
 */
public final class ViewIds {
    /**
     * The three ant_forest_ names sort ahead of ap_ in ASCII order, and their values run with no
     * gap from 2131165251 through 2131165253.
     */
    public static final int ant_forest_cert_login_iv = 2131165251;
    public static final int ant_forest_ecological_protection_iv = 2131165252;
    public static final int ant_forest_project_login_iv = 2131165253;
    /**
     * ap_apply and ap_upgrade sit one apart. The next value then jumps from 2131165255 to
     * 2131165258, so the table does not cover every integer in its range, and gaps between
     * neighbours are normal here.
     */
    public static final int ap_apply = 2131165254;
    public static final int ap_upgrade = 2131165255;
    public static final int apl_add_friend_tips = 2131165258;
    public static final int apl_bottom = 2131165260;
    public static final int apl_energy_protect = 2131165261;
    public static final int apl_energy_rain = 2131165262;
    /**
     * apl_energy_rain, apl_energy_rain_main, apl_energy_rain_result and apl_energy_rain_start take
     * the four values 2131165262 through 2131165265, in that name order.
     */
    public static final int apl_energy_rain_main = 2131165263;
    public static final int apl_energy_rain_result = 2131165264;
    public static final int apl_energy_rain_start = 2131165265;
    public static final int apl_forest_park = 2131165266;
    public static final int apl_guide = 2131165267;
    public static final int apl_open = 2131165269;
    public static final int apl_tree_content = 2131165274;
    /**
     * apv sorts before apv_energy_rain_play because a name that is a prefix of a longer one comes
     * first, and its value 2131165275 is likewise the lower.
     */
    public static final int apv = 2131165275;
    public static final int apv_energy_rain_play = 2131165283;
    public static final int apv_energy_rain_play_count_down = 2131165284;
    public static final int apv_protect_done = 2131165295;
    public static final int apv_root = 2131165297;
    /**
     * authCode comes before auth_btn_back because 'C' (67) is below '_' (95) in ASCII, so its
     * value 2131165300 sits just under 2131165301. The auth_ names then run one apart up to
     * auth_title at 2131165306.
     */
    public static final int authCode = 2131165300;
    public static final int auth_btn_back = 2131165301;
    public static final int auth_btn_next = 2131165302;
    public static final int auth_content = 2131165303;
    public static final int auth_layout = 2131165304;
    public static final int auth_no_support_ok = 2131165305;
    public static final int auth_title = 2131165306;
    /**
     * auto_px_resized_tag and awu_lottie_resources_tag are the only two names in the table ending
     * in _tag.
     */
    public static final int auto_px_resized_tag = 2131165308;
    public static final int awu_lottie_resources_tag = 2131165310;
    /**
     * The btn_ values are not one apart, for example btn_back at 2131165329 against
     * btn_bind_phone_num at 2131165331, so their order holds but their spacing carries no meaning.
     */
    public static final int btn_back = 2131165329;
    public static final int btn_bind_phone_num = 2131165331;
    public static final int btn_contact = 2131165337;
    public static final int btn_dialog_cancel = 2131165338;
    public static final int btn_dialog_confirm = 2131165339;
    public static final int btn_go = 2131165347;
    public static final int btn_main = 2131165360;
    public static final int btn_next = 2131165361;
    public static final int cert_detail_login = 2131165404;
    public static final int cert_detail_show = 2131165405;
    public static final int common_guide_login_root = 2131165430;
    /**
     * The four common_state_select_ names take 2131165433 through 2131165436 in name order:
     * cancel_btn, confirm_btn, iv, tv.
     */
    public static final int common_state_select_cancel_btn = 2131165433;
    public static final int common_state_select_confirm_btn = 2131165434;
    public static final int common_state_select_iv = 2131165435;
    public static final int common_state_select_tv = 2131165436;
    public static final int ctmv_self = 2131165444;
    public static final int ep_error = 2131165464;
    public static final int fop_open_page = 2131165482;
    public static final int ftrv_energy_rain_result_rank = 2131165486;
    public static final int ftrv_rank = 2131165487;
    public static final int gp_guide = 2131165501;
    /**
     * The three input_ names run one apart, 2131165529 to 2131165531, with
     * input_pwd_view_container first because 'p' sorts before 't'.
     */
    public static final int input_pwd_view_container = 2131165529;
    public static final int input_text_edit_view = 2131165530;
    public static final int input_text_view_container = 2131165531;
    /**
     * The iv_ prefix starts the second-largest group, 47 constants from iv_add_friend to iv_unit,
     * all inside 2131165548 to 2131165717.
     */
    public static final int iv_add_friend = 2131165548;
    public static final int iv_avatar = 2131165556;
    public static final int iv_background = 2131165559;
    public static final int iv_bind_phone_num_state = 2131165565;
    public static final int iv_border = 2131165569;
    public static final int iv_bottom_bg = 2131165570;
    public static final int iv_can_collect = 2131165575;
    public static final int iv_cert = 2131165576;
    public static final int iv_cert_title = 2131165577;
    public static final int iv_donate_record = 2131165588;
    public static final int iv_energy = 2131165592;
    public static final int iv_energy_guide = 2131165594;
    public static final int iv_energy_protect = 2131165595;
    public static final int iv_energy_protect_tips = 2131165596;
    /**
     * iv_energy_rain through iv_energy_rain_title take 2131165597 to 2131165602 with no gap.
     * iv_energy_rank_crown and iv_energy_shield follow at 2131165603 and 2131165604.
     */
    public static final int iv_energy_rain = 2131165597;
    public static final int iv_energy_rain_guide_bg = 2131165598;
    public static final int iv_energy_rain_non_chance_title = 2131165599;
    public static final int iv_energy_rain_result_header = 2131165600;
    public static final int iv_energy_rain_tips = 2131165601;
    public static final int iv_energy_rain_title = 2131165602;
    public static final int iv_energy_rank_crown = 2131165603;
    public static final int iv_energy_shield = 2131165604;
    public static final int iv_event = 2131165607;
    public static final int iv_find_energy = 2131165609;
    public static final int iv_forest_home_login_tip = 2131165613;
    public static final int iv_forest_park = 2131165614;
    public static final int iv_forest_park_tips = 2131165615;
    public static final int iv_icon = 2131165627;
    public static final int iv_left = 2131165639;
    public static final int iv_loading = 2131165640;
    public static final int iv_logo = 2131165642;
    public static final int iv_no_more_energy = 2131165659;
    /**
     * iv_open_fg, iv_open_fg_flex and iv_open_sports_logo are one apart, 2131165665 to 2131165667.
     */
    public static final int iv_open_fg = 2131165665;
    public static final int iv_open_fg_flex = 2131165666;
    public static final int iv_open_sports_logo = 2131165667;
    public static final int iv_pic = 2131165673;
    public static final int iv_pin = 2131165674;
    public static final int iv_project_image = 2131165682;
    public static final int iv_project_separator = 2131165683;
    public static final int iv_qrcode = 2131165685;
    public static final int iv_quiz_leave_tips = 2131165687;
    public static final int iv_rank_crown = 2131165692;
    public static final int iv_right = 2131165700;
    public static final int iv_stamp = 2131165714;
    public static final int iv_title = 2131165715;
    public static final int iv_title_img = 2131165716;
    public static final int iv_unit = 2131165717;
    /**
     * The key_ values run with no gap, so key_num_N equals key_num_0 plus N for N from 0 to 9. For
     * example, key_num_7 = 2131165726 + 7 = 2131165733. key_dot_delete and key_enter sit just
     * below, at 2131165724 and 2131165725.
     */
    public static final int key_dot_delete = 2131165724;
    public static final int key_enter = 2131165725;
    public static final int key_num_0 = 2131165726;
    public static final int key_num_1 = 2131165727;
    public static final int key_num_2 = 2131165728;
    public static final int key_num_3 = 2131165729;
    public static final int key_num_4 = 2131165730;
    public static final int key_num_5 = 2131165731;
    public static final int key_num_6 = 2131165732;
    public static final int key_num_7 = 2131165733;
    public static final int key_num_8 = 2131165734;
    public static final int key_num_9 = 2131165735;
    /**
     * lav_guide is the only name with this prefix.
     */
    public static final int lav_guide = 2131165744;
    /**
     * The ll_ group holds 16 constants from 2131165769 to 2131165823. Only the four ll_energy_
     * names, 2131165782 to 2131165785, run with no gap, and ll_forest_park_tips follows at
     * 2131165786.
     */
    public static final int ll_bottom = 2131165769;
    public static final int ll_coming = 2131165774;
    public static final int ll_container = 2131165776;
    public static final int ll_energy_protect_tips = 2131165781;
    public static final int ll_energy_rain_double_hit = 2131165782;
    public static final int ll_energy_rain_result = 2131165783;
    public static final int ll_energy_rain_result_grant = 2131165784;
    public static final int ll_energy_rain_tips = 2131165785;
    public static final int ll_forest_park_tips = 2131165786;
    public static final int ll_img = 2131165793;
    public static final int ll_key_area_num = 2131165796;
    public static final int ll_list = 2131165797;
    public static final int ll_loading = 2131165798;
    public static final int ll_period = 2131165807;
    public static final int ll_title = 2131165821;
    public static final int ll_word = 2131165823;
    /**
     * money, password and phoneNum carry no prefix, so ASCII order places them among the prefixed
     * names. For example, phoneNum follows permission_name because 'h' is above 'e'.
     */
    public static final int money = 2131165880;
    public static final int nrl_content = 2131165905;
    public static final int ogp_open = 2131165907;
    public static final int op_offline = 2131165909;
    public static final int page_error = 2131165913;
    public static final int password = 2131165926;
    public static final int pb_energy_rain_progress_bar = 2131165936;
    public static final int permission_detail = 2131165940;
    public static final int permission_name = 2131165941;
    public static final int phoneNum = 2131165945;
    public static final int progressbar = 2131165964;
    public static final int protect_guide = 2131165966;
    /**
     * The rl_ group holds 28 constants from 2131166001 to 2131166087. Its confirm trio,
     * rl_confirm, rl_confirm_cancelable and rl_confirm_open, takes 2131166024 through 2131166026.
     */
    public static final int rl_action_entry = 2131166001;
    public static final int rl_add_friend_bubble_detail = 2131166005;
    public static final int rl_available = 2131166010;
    public static final int rl_avatar = 2131166011;
    public static final int rl_bind_phone_num_state_content = 2131166016;
    public static final int rl_bottom = 2131166017;
    public static final int rl_confirm = 2131166024;
    public static final int rl_confirm_cancelable = 2131166025;
    public static final int rl_confirm_open = 2131166026;
    public static final int rl_container = 2131166027;
    public static final int rl_energy_rain_container = 2131166033;
    public static final int rl_energy_rain_non_chance = 2131166034;
    public static final int rl_energy_rain_result = 2131166035;
    public static final int rl_item = 2131166040;
    public static final int rl_loading_energy = 2131166042;
    public static final int rl_mask = 2131166049;
    public static final int rl_myself = 2131166055;
    public static final int rl_no_more_energy = 2131166057;
    public static final int rl_open_sports = 2131166060;
    public static final int rl_qrcode = 2131166067;
    public static final int rl_qrcode_title = 2131166068;
    public static final int rl_quiz_entry = 2131166070;
    public static final int rl_rain_entry = 2131166073;
    public static final int rl_root = 2131166076;
    public static final int rl_share = 2131166079;
    public static final int rl_top = 2131166085;
    public static final int rl_tree = 2131166086;
    public static final int rl_tree_root = 2131166087;
    /**
     * The rowN_frame_num values follow 2131166091 + (N − 1) for N from 1 to 4. For example,
     * row3_frame_num = 2131166091 + 2 = 2131166093.
     */
    public static final int row1_frame_num = 2131166091;
    public static final int row2_frame_num = 2131166092;
    public static final int row3_frame_num = 2131166093;
    public static final int row4_frame_num = 2131166094;
    /**
     * The three rv_ names are spaced unevenly, at 2131166097, 2131166102 and 2131166107.
     */
    public static final int rv_cert_list = 2131166097;
    public static final int rv_list = 2131166102;
    public static final int rv_record_list = 2131166107;
    public static final int smalle_clear_btn = 2131166142;
    /**
     * The sv_ names sort after smalle_clear_btn because 'v' is above 'm'.
     */
    public static final int sv_detail = 2131166164;
    public static final int sv_open = 2131166169;
    public static final int sv_tree = 2131166171;
    /**
     * The tv_ prefix starts the largest group, 101 constants from 2131166233 to 2131166497.
     */
    public static final int tv_accept = 2131166233;
    public static final int tv_account = 2131166234;
    public static final int tv_action_times = 2131166244;
    public static final int tv_add_friend = 2131166246;
    public static final int tv_add_friend_tip_subTitle = 2131166247;
    public static final int tv_agreement = 2131166248;
    public static final int tv_bind_phone_num = 2131166271;
    public static final int tv_collected_energy = 2131166290;
    public static final int tv_coming_project_message = 2131166291;
    public static final int tv_coming_project_time = 2131166292;
    public static final int tv_coming_project_title = 2131166293;
    public static final int tv_confirm = 2131166294;
    public static final int tv_content = 2131166295;
    public static final int tv_count = 2131166296;
    public static final int tv_current_energy = 2131166298;
    public static final int tv_current_energy_top = 2131166299;
    public static final int tv_data = 2131166301;
    /**
     * tv_desc sits at 2131166303, two below tv_desc_1, so the numbered names are not tv_desc plus
     * N. They run from 2131166305 to 2131166308, which makes tv_desc_N = 2131166304 + N.
     */
    public static final int tv_desc = 2131166303;
    public static final int tv_desc_1 = 2131166305;
    public static final int tv_desc_2 = 2131166306;
    public static final int tv_desc_3 = 2131166307;
    public static final int tv_desc_4 = 2131166308;
    public static final int tv_dialog_body = 2131166311;
    public static final int tv_dialog_subBody = 2131166313;
    public static final int tv_dialog_title = 2131166314;
    public static final int tv_display_name = 2131166316;
    public static final int tv_energy = 2131166325;
    public static final int tv_energy_rain_double_hit = 2131166326;
    public static final int tv_energy_rain_grant = 2131166327;
    public static final int tv_energy_rain_grantor = 2131166328;
    public static final int tv_energy_rain_hit = 2131166329;
    public static final int tv_energy_rain_non_chance_back = 2131166330;
    public static final int tv_energy_rain_non_chance_subtitle = 2131166331;
    public static final int tv_energy_rain_play_progress = 2131166332;
    public static final int tv_energy_rain_result = 2131166333;
    public static final int tv_energy_rain_result_again = 2131166334;
    public static final int tv_energy_rain_result_non_chance = 2131166335;
    public static final int tv_energy_rain_start = 2131166336;
    public static final int tv_energy_rain_subtitle = 2131166337;
    public static final int tv_energy_rain_times = 2131166338;
    public static final int tv_energy_rank = 2131166339;
    public static final int tv_energy_total = 2131166340;
    public static final int tv_go = 2131166346;
    public static final int tv_grant_name = 2131166348;
    public static final int tv_guide_login_tip = 2131166352;
    public static final int tv_left = 2131166361;
    public static final int tv_left_cancel = 2131166362;
    public static final int tv_loading = 2131166363;
    public static final int tv_loading_energy = 2131166364;
    public static final int tv_main = 2131166365;
    public static final int tv_main_button = 2131166368;
    public static final int tv_main_title = 2131166370;
    public static final int tv_more = 2131166378;
    public static final int tv_name = 2131166380;
    public static final int tv_next_step = 2131166383;
    public static final int tv_no_more = 2131166388;
    public static final int tv_no_more_confirm = 2131166389;
    public static final int tv_open_sports = 2131166393;
    /**
     * tv_period_day, tv_period_total and tv_period_week are one apart in name order, 2131166401 to
     * 2131166403.
     */
    public static final int tv_period_day = 2131166401;
    public static final int tv_period_total = 2131166402;
    public static final int tv_period_week = 2131166403;
    public static final int tv_pop_up_energy = 2131166412;
    public static final int tv_progress = 2131166414;
    public static final int tv_project_all = 2131166417;
    public static final int tv_project_desc = 2131166418;
    public static final int tv_project_forest = 2131166419;
    public static final int tv_project_gain = 2131166420;
    public static final int tv_project_location = 2131166421;
    public static final int tv_project_name = 2131166422;
    public static final int tv_project_reserve = 2131166423;
    public static final int tv_project_status = 2131166424;
    public static final int tv_project_title = 2131166425;
    public static final int tv_project_unit = 2131166426;
    public static final int tv_protect_amount = 2131166431;
    public static final int tv_protect_amount_unit = 2131166432;
    public static final int tv_protect_button = 2131166433;
    public static final int tv_protect_confirm_message = 2131166434;
    public static final int tv_protect_energy = 2131166435;
    public static final int tv_protect_memo = 2131166436;
    public static final int tv_protect_unavailable_button = 2131166437;
    /**
     * tv_pwd_text_N equals 2131166437 + N for N from 1 to 6. For example, tv_pwd_text_6 =
     * 2131166443, and tv_pwd_title follows one higher at 2131166444.
     */
    public static final int tv_pwd_text_1 = 2131166438;
    public static final int tv_pwd_text_2 = 2131166439;
    public static final int tv_pwd_text_3 = 2131166440;
    public static final int tv_pwd_text_4 = 2131166441;
    public static final int tv_pwd_text_5 = 2131166442;
    public static final int tv_pwd_text_6 = 2131166443;
    public static final int tv_pwd_title = 2131166444;
    public static final int tv_quiz_times = 2131166445;
    public static final int tv_rain_times = 2131166446;
    public static final int tv_rank = 2131166447;
    public static final int tv_remain_time = 2131166455;
    public static final int tv_right = 2131166460;
    public static final int tv_right_confirm = 2131166461;
    public static final int tv_source = 2131166476;
    public static final int tv_sub = 2131166479;
    public static final int tv_subtitle = 2131166482;
    public static final int tv_tips = 2131166487;
    public static final int tv_title = 2131166488;
    public static final int tv_toast = 2131166489;
    public static final int tv_tree_amount = 2131166494;
    public static final int tv_wording = 2131166497;
    /**
     * v_confirm and v_confirm_cancelable are one apart, 2131166510 and 2131166511, just as
     * rl_confirm and rl_confirm_cancelable are at 2131166024 and 2131166025.
     */
    public static final int v_confirm = 2131166510;
    public static final int v_confirm_cancelable = 2131166511;
    public static final int v_energy_bubble_guide = 2131166512;
    public static final int v_energy_rain_bubble_guide = 2131166513;
    public static final int v_friend = 2131166516;
    public static final int v_myself = 2131166519;
    public static final int v_rank_header = 2131166520;
    /**
     * The view_ names sort after every v_ name because 'i' (105) is above '_' (95).
     */
    public static final int view_myself_bg = 2131166524;
    public static final int view_project_progress = 2131166525;
    /**
     * vp_rank has both the last name and the largest value, 2131166531. Any name sorting after it
     * would need a still larger value to keep the table in order.
     */
    public static final int vp_rank = 2131166531;
}
