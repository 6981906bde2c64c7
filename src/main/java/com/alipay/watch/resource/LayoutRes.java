/*
 * Names the int identifiers of the layouts for activities, dialogs, toasts, list items and guide
 * pages, each a literal static final int that Java inlines wherever it is used. The class is final
 * and keeps no state.
 */
package com.alipay.watch.resource;

public final class LayoutRes {
    public static final int activity_error = 2131361838;

    public static final int layout_error = 2131362042;

    /**
     * The dialog layouts lie between 2131361934 and 2131361945 with gaps, while
     * circle_dialog_common_yes_or_no stands apart at 2131361907 even though its name matches
     * dialog_common_yes_or_no (2131361935).
     */
    public static final int dialog_progress_common = 2131361941;
    public static final int dialog_common_yes_or_no = 2131361935;
    public static final int dialog_common_single_button = 2131361934;
    public static final int circle_dialog_common_yes_or_no = 2131361907;
    public static final int dialog_upgrade = 2131361945;

    public static final int common_layout_custom_rank_bottom = 2131361918;

    public static final int common_net_error_tips = 2131361921;
    public static final int activity_network_help = 2131361865;

    public static final int custom_input_editview = 2131361927;
    public static final int ranking_auth_no_support = 2131362123;

    public static final int layout_apply = 2131362038;

    public static final int common_auth_dialog = 2131361912;
    public static final int common_item_custom_rank_friend = 2131361915;

    public static final int common_item_no_more = 2131361916;
    public static final int common_layout_custom_rank_myself = 2131361919;
    public static final int common_layout_rank_friend = 2131361920;

    public static final int common_permission_dialog = 2131361923;
    public static final int common_state_select_tip_layout = 2131361924;
    public static final int common_state_tip_layout = 2131361925;
    public static final int common_item_rank_myself = 2131361917;
    public static final int layout_lottie_guide = 2131362052;
    public static final int layout_open_guide = 2131362055;

    public static final int try_out_finished_dialog = 2131362152;
    public static final int activity_app_center_home = 2131361822;

    /**
     * toast_square_layout (2131362149) is one above toast_layout (2131362148), so the square
     * variant is a distinct layout rather than another name for the plain one.
     */
    public static final int toast_square_layout = 2131362149;
    public static final int toast_layout = 2131362148;
    public static final int layout_offline_page = 2131362054;

    public static final int common_guide_login_layout = 2131361914;

    public static final int layout_common_qrcode = 2131362040;
}
