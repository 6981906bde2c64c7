/*
 * Holds fixed int identifiers that other code refers to by name instead of by number. The class
 * has no state or behavior beyond these public static final constants.
 */
package com.alipay.watch.forest.resid;

public final class ResourceIds {

    /**
     * Values rise with the alphabetical order of the names, with gaps between some neighbours, and
     * no two are equal, so each value identifies exactly one constant.
     */
    public static final int activity_app_center_home = 2131361822;

    public static final int activity_cert_detail_list = 2131361826;

    public static final int activity_error = 2131361838;

    public static final int activity_forest_friend = 2131361841;

    public static final int activity_forest_grant = 2131361842;

    public static final int activity_forest_home = 2131361843;

    public static final int activity_forest_project = 2131361844;

    public static final int activity_forest_project_detail = 2131361845;

    public static final int activity_forest_project_detail_protect = 2131361846;

    public static final int activity_forest_project_list = 2131361847;

    public static final int activity_forest_rain_home = 2131361848;

    public static final int activity_forest_rain_rank = 2131361849;

    public static final int activity_forest_rank = 2131361850;

    /**
     * The circle_, common_, custom_ and dialog_ entries continue the same ascending order after
     * the activity_ block.
     */
    public static final int circle_dialog_common_yes_or_no = 2131361907;

    public static final int common_auth_dialog = 2131361912;

    public static final int common_guide_login_layout = 2131361914;

    public static final int common_item_custom_rank_friend = 2131361915;

    public static final int common_item_no_more = 2131361916;

    public static final int common_item_rank_myself = 2131361917;

    public static final int common_layout_custom_rank_bottom = 2131361918;

    public static final int common_layout_custom_rank_myself = 2131361919;

    public static final int common_layout_rank_friend = 2131361920;

    public static final int common_net_error_tips = 2131361921;

    public static final int common_permission_dialog = 2131361923;

    public static final int common_state_select_tip_layout = 2131361924;

    public static final int common_state_tip_layout = 2131361925;

    public static final int custom_input_editview = 2131361927;

    public static final int dialog_common_single_button = 2131361934;

    public static final int dialog_common_yes_or_no = 2131361935;

    public static final int dialog_progress_common = 2131361941;

    public static final int dialog_upgrade = 2131361945;

    public static final int forest_add_friend_popup = 2131361946;

    public static final int forest_content_layout = 2131361947;

    public static final int forest_open_sports_bubble_popup = 2131361948;

    public static final int forest_park_entry_popup = 2131361949;

    public static final int forest_unavailable_bubble_popup = 2131361950;

    public static final int fragment_forest_cert = 2131361954;

    public static final int fragment_forest_home = 2131361955;

    public static final int fragment_forest_project = 2131361956;

    public static final int fragment_forest_rank = 2131361957;

    /**
     * The item_ entries form one consecutive run of values, each exactly one above the previous,
     * from item_energy_bubble to item_forest_rank_no_more.
     */
    public static final int item_energy_bubble = 2131361983;

    public static final int item_energy_rain_bubble = 2131361984;

    public static final int item_forest_cert = 2131361985;

    public static final int item_forest_cert_detail_footer = 2131361986;

    public static final int item_forest_cert_detail_item = 2131361987;

    public static final int item_forest_cert_list_header = 2131361988;

    public static final int item_forest_cert_login = 2131361989;

    public static final int item_forest_grant = 2131361990;

    public static final int item_forest_grant_no_more = 2131361991;

    public static final int item_forest_grant_title = 2131361992;

    public static final int item_forest_project = 2131361993;

    public static final int item_forest_project_list_header = 2131361994;

    public static final int item_forest_project_login = 2131361995;

    public static final int item_forest_rank_add_more = 2131361996;

    public static final int item_forest_rank_footer = 2131361997;

    public static final int item_forest_rank_friend = 2131361998;

    public static final int item_forest_rank_header = 2131361999;

    public static final int item_forest_rank_myself = 2131362000;

    public static final int item_forest_rank_no_more = 2131362001;

    /**
     * All values lie between the first and last entries of the class, a span of 342, well inside
     * the int range.
     */
    public static final int layout_apply = 2131362038;

    public static final int layout_common_qrcode = 2131362040;

    public static final int layout_error = 2131362042;

    public static final int layout_forest_rain_rank_header = 2131362046;

    public static final int layout_forest_rain_top_rank = 2131362047;

    public static final int layout_forest_rank_friend = 2131362048;

    public static final int layout_forest_rank_header = 2131362049;

    public static final int layout_forest_rank_myself = 2131362050;

    public static final int layout_forest_top_rank = 2131362051;

    public static final int layout_lottie_guide = 2131362052;

    public static final int layout_offline_page = 2131362054;

    public static final int layout_open_guide = 2131362055;

    public static final int layout_open_sports_confirm_dialog = 2131362056;

    public static final int layout_protect_confirm_dialog = 2131362058;

    public static final int layout_protect_limit_dialog = 2131362059;

    public static final int ranking_auth_no_support = 2131362123;

    public static final int toast_layout = 2131362148;

    public static final int toast_square_layout = 2131362149;

    public static final int try_out_finished_dialog = 2131362152;

    public static final int view_cert_share = 2131362164;
}
