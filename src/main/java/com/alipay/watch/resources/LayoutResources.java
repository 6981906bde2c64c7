/*
 * Holds layout ids as int constants grouped into common tips and dialogs, custom ranking, app
 * center, lucky and gift money screens, toasts and other pages. The values are literals and, as
 * compile-time constants, are copied into each class that uses them, so a change reaches those
 * classes only after recompiling.
 */
package com.alipay.watch.resources;

/**
 * 提供封装资源
 */
public final class LayoutResources {

    public final static int common_state_select_tip_layout = 2131361924;
    public final static int common_state_tip_layout = 2131361925;
    public final static int dialog_progress_common = 2131361941;
    public final static int custom_input_editview = 2131361927;
    public final static int dialog_upgrade = 2131361945;
    public final static int toast_square_layout = 2131362149;
    public final static int common_net_error_tips = 2131361921;

    // 自定义排行榜
    public final static int common_item_rank_myself = 2131361917;
    /**
     * The ranking layouts common_item_custom_rank_friend (2131361915) to common_layout_rank_friend
     * (2131361920) are consecutive in alphabetical name order, continuing into
     * common_net_error_tips at 2131361921.
     */
    public final static int common_layout_custom_rank_myself = 2131361919;
    public final static int common_layout_custom_rank_bottom = 2131361918;
    public final static int common_item_no_more = 2131361916;
    public final static int common_layout_rank_friend = 2131361920;
    public final static int common_item_custom_rank_friend = 2131361915;
    public final static int ranking_auth_no_support = 2131362123;

    public final static int activity_app_center_home = 2131361822;
    public final static int layout_apply = 2131362038;
    public final static int privacy_textview_layout = 2131362105;

    /**
     * activity_lucky_money_home_marketing, declared further down at 2131361855, directly follows
     * activity_lucky_money_home at 2131361854.
     */
    public final static int activity_lucky_money_home = 2131361854;
    public final static int activity_gift_money_home = 2131361851;
    public final static int activity_gift_money_home_share_response = 2131361852;
    public final static int activity_list_lucky_money = 2131361853;

    /**
     * The three gift item layouts run 2131361969 to 2131361971 alphabetically, so no_more sits
     * between item and title.
     */
    public final static int gift_item_layout = 2131361969;
    public final static int gift_title_item_layout = 2131361971;
    public final static int gift_no_more_item_layout = 2131361970;

    /**
     * toast_layout (2131362148) is one below toast_square_layout (2131362149), which is declared
     * near the top.
     */
    public final static int toast_layout = 2131362148;

    ////////////// common dialog
    public final static int common_auth_dialog = 2131361912;
    /**
     * dialog_common_single_button and dialog_common_yes_or_no are adjacent at 2131361934 and
     * 2131361935; circle_dialog_common_yes_or_no is a separate layout at 2131361907.
     */
    public final static int dialog_common_single_button = 2131361934;
    public final static int dialog_common_yes_or_no = 2131361935;
    public final static int circle_dialog_common_yes_or_no = 2131361907;
    public final static int layout_common_qrcode = 2131362040;
    public final static int common_permission_dialog = 2131361923;
    public final static int activity_error = 2131361838;

    //其他
    public final static int try_out_finished_dialog = 2131362152;
    public final static int activity_dialog_money_home = 2131361836;
    public final static int layout_error = 2131362042;
    public final static int layout_offline_page = 2131362054;
    public final static int layout_lottie_guide = 2131362052;
    public final static int activity_lucky_money_home_marketing = 2131361855;
    public final static int layout_open_guide = 2131362055;

}
