/*
 * Maps each layout name to a fixed int identifier through public static final fields, so callers
 * write LayoutIds.name instead of a bare number. Values are set in one of two ways: most fields
 * get an initializer on their declaration, and the rest are blank finals filled in by the static
 * block, which runs once when the class is first initialized. No methods are declared; the only
 * state is these constants.
 */
package com.alipay.watch.greenaction.res;

/**
 * Final with no instance state, so it cannot be subclassed and every member is read statically.
 */
public final class LayoutIds {

    /**
     * A field with a constant initializer like this one is a compile-time constant, so a reference
     * to LayoutIds.layout_error is replaced by 2131362042 in the caller's class file, and a
     * changed value reaches callers only once they are recompiled.
     */
    public static final int layout_error = 2131362042;
    public static final int activity_error = 2131361838;
    /**
     * Shares its name with StringIds.ranking_auth_no_support but holds a different number
     * (2131362123 versus 2131493054), so the two must not be swapped.
     */
    public static final int ranking_auth_no_support = 2131362123;
    public static final int common_auth_dialog = 2131361912;
    /**
     * Blank final: it gets its value only in the static block, so it is not a compile-time
     * constant, cannot be a switch case label or annotation value, and reading it triggers
     * initialization of this class.
     */
    public static final int progress_steps_layout;
    public static final int item_task_list_header;
    public static final int activity_task_list = 2131361889;
    public static final int common_item_no_more = 2131361916;
    public static final int chicken_layout;
    public static final int chicken_come_back_view;
    public static final int layout_offline_page = 2131362054;
    public static final int layout_open_guide = 2131362055;
    public static final int layout_apply = 2131362038;
    public static final int manor_feed_progress;
    public static final int manor_donate_egg;
    public static final int manor_clock_progress;
    public static final int common_layout_rank_friend = 2131361920;
    public static final int layout_lottie_guide = 2131362052;
    public static final int activity_steps_donate_home;
    public static final int item_tip_item;
    public static final int activity_app_center_home = 2131361822;
    public static final int custom_tip_view;
    public static final int try_out_finished_dialog = 2131362152;
    public static final int common_state_tip_layout = 2131361925;
    public static final int activity_manor_home;
    public static final int layout_common_qrcode = 2131362040;
    public static final int activity_donate_record_list;
    public static final int item_donate_record;
    public static final int dialog_common_single_button = 2131361934;
    public static final int custom_input_editview = 2131361927;
    public static final int activity_manor_donate_home;
    public static final int common_state_select_tip_layout = 2131361924;
    public static final int toast_square_layout = 2131362149;
    public static final int dialog_progress_common = 2131361941;
    public static final int activity_pub_welfare_home;
    public static final int dialog_common_yes_or_no = 2131361935;
    public static final int activity_network_help = 2131361865;
    public static final int item_common_task;
    public static final int common_layout_custom_rank_myself = 2131361919;
    public static final int activity_charity_donate_home;
    public static final int common_permission_dialog = 2131361923;
    public static final int layout_pub_welfare_progress;
    public static final int common_layout_custom_rank_bottom = 2131361918;
    public static final int item_no_more;
    public static final int item_donate_record_first;
    public static final int activity_steps_donate_result;
    public static final int circle_dialog_common_yes_or_no = 2131361907;
    public static final int dialog_upgrade = 2131361945;
    public static final int activity_charity_donate_cert;
    public static final int activity_charity_donate_detail;
    public static final int activity_charity_donate_detail_success;
    public static final int activity_manor_donate_choose;
    public static final int activity_manor_task_list;
    public static final int common_guide_login_layout = 2131361914;
    public static final int common_item_custom_rank_friend = 2131361915;
    public static final int common_item_rank_myself = 2131361917;
    public static final int common_net_error_tips = 2131361921;
    public static final int item_charity_donate_home;
    public static final int item_charity_donate_home_footer;
    public static final int item_charity_donate_home_header;
    public static final int item_jump_task;
    public static final int item_pub_welfare_app;
    public static final int item_pub_welfare_header;
    public static final int item_pub_welfare_msg;
    public static final int manor_egg_progress;
    /**
     * Every blank final above must be assigned exactly once in the static block below, or the
     * class fails to compile.
     */
    public static final int toast_layout = 2131362148;

    static {
        // Runs once, on first initialization, so reading chicken_layout from another class yields
        // 2131361906 at run time rather than a value inlined when that class was compiled.
        activity_charity_donate_cert = 2131361827;
        activity_charity_donate_detail = 2131361828;
        activity_charity_donate_detail_success = 2131361829;
        activity_charity_donate_home = 2131361830;
        activity_donate_record_list = 2131361837;
        activity_manor_donate_choose = 2131361857;
        activity_manor_donate_home = 2131361858;
        activity_manor_home = 2131361859;
        activity_manor_task_list = 2131361860;
        activity_pub_welfare_home = 2131361875;
        activity_steps_donate_home = 2131361887;
        activity_steps_donate_result = 2131361888;
        chicken_come_back_view = 2131361905;
        chicken_layout = 2131361906;
        custom_tip_view = 2131361929;
        item_charity_donate_home = 2131361974;
        item_charity_donate_home_footer = 2131361975;
        item_charity_donate_home_header = 2131361976;
        item_common_task = 2131361979;
        item_donate_record = 2131361981;
        item_donate_record_first = 2131361982;
        item_jump_task = 2131362002;
        item_no_more = 2131362007;
        item_pub_welfare_app = 2131362023;
        item_pub_welfare_header = 2131362024;
        item_pub_welfare_msg = 2131362025;
        item_task_list_header = 2131362032;
        item_tip_item = 2131362033;
        layout_pub_welfare_progress = 2131362060;
        manor_clock_progress = 2131362072;
        manor_donate_egg = 2131362073;
        manor_egg_progress = 2131362074;
        manor_feed_progress = 2131362075;
        // A newly added blank final needs a matching assignment in this block, since a static
        // final left unassigned when the initializer ends is a compile error.
        progress_steps_layout = 2131362106;
    }
}
