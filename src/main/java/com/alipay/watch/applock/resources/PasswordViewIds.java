/*
 * View ids for the app-lock and password screens, copied from the generated R class in the static
 * initializer when the class is first used, and looked up through findViewById.
 * AppLockGuideActivity uses btn_go_input_password and btn_go_reset_password to find its two
 * buttons. The fields are blank finals, so each needs exactly one assignment in the static block,
 * and none is a compile-time constant, which rules them out as switch case labels.
 */
package com.alipay.watch.applock.resources;

import com.eg.android.AlipayGphone.x.R;

/**
 * 控件资源ID类
 *
 */
public final class PasswordViewIds {
    public static final int apv;
    public static final int btn_enter_alipay;
    public static final int btn_exist;
    public static final int btn_go_exist;
    public static final int btn_go_input;
    public static final int btn_go_input_password;
    public static final int btn_go_reset_password;
    public static final int btn_sign_parent;
    public static final int content;
    public static final int img_ant;
    public static final int img_ant_move;
    public static final int img_content;
    public static final int input_area;
    public static final int input_num_1;
    public static final int input_num_2;
    public static final int input_num_3;
    public static final int input_num_4;
    public static final int iv_password_qrcode_logo;
    public static final int iv_rank_background;
    /**
     * This id lacks the num_ infix used by the other key_num_ fields. Each field copies the R.id
     * entry with its own name, so renaming one means renaming both.
     */
    public static final int key_4;
    public static final int key_delete;
    public static final int key_num_0;
    public static final int key_num_1;
    public static final int key_num_2;
    public static final int key_num_3;
    public static final int key_num_5;
    public static final int key_num_6;
    public static final int key_num_7;
    public static final int key_num_8;
    public static final int key_num_9;
    public static final int key_num_null;
    public static final int key_title;
    public static final int ll_key_area_num;
    public static final int lt_welcome_ant;
    public static final int reset_password_qrcode;
    public static final int resetcode_scan_add_label;
    public static final int row1_frame_num;
    public static final int row2_frame_num;
    public static final int row3_frame_num;
    public static final int row4_frame_num;
    public static final int tv_content;
    public static final int tv_fail_content;
    public static final int tv_result_content;
    public static final int tv_title;

    static {
        // Every field is assigned from the R.id entry of the same name. R.id values are generated
        // when resources are compiled, so the numbers are fixed only for a given build, and a
        // missing entry fails compilation here.
        apv = R.id.apv;
        btn_enter_alipay = R.id.btn_enter_alipay;
        btn_exist = R.id.btn_exist;
        btn_go_exist = R.id.btn_go_exist;
        btn_go_input = R.id.btn_go_input;
        btn_go_input_password = R.id.btn_go_input_password;
        btn_go_reset_password = R.id.btn_go_reset_password;
        btn_sign_parent = R.id.btn_sign_parent;
        content = R.id.content;
        img_ant = R.id.img_ant;
        img_ant_move = R.id.img_ant_move;
        img_content = R.id.img_content;
        input_area = R.id.input_area;
        input_num_1 = R.id.input_num_1;
        input_num_2 = R.id.input_num_2;
        input_num_3 = R.id.input_num_3;
        input_num_4 = R.id.input_num_4;
        iv_password_qrcode_logo = R.id.iv_password_qrcode_logo;
        iv_rank_background = R.id.iv_rank_background;
        key_4 = R.id.key_4;
        key_delete = R.id.key_delete;
        key_num_0 = R.id.key_num_0;
        key_num_1 = R.id.key_num_1;
        key_num_2 = R.id.key_num_2;
        key_num_3 = R.id.key_num_3;
        key_num_5 = R.id.key_num_5;
        key_num_6 = R.id.key_num_6;
        key_num_7 = R.id.key_num_7;
        key_num_8 = R.id.key_num_8;
        key_num_9 = R.id.key_num_9;
        key_num_null = R.id.key_num_null;
        key_title = R.id.key_title;
        ll_key_area_num = R.id.ll_key_area_num;
        lt_welcome_ant = R.id.lt_welcome_ant;
        reset_password_qrcode = R.id.reset_password_qrcode;
        resetcode_scan_add_label = R.id.resetcode_scan_add_label;
        row1_frame_num = R.id.row1_frame_num;
        row2_frame_num = R.id.row2_frame_num;
        row3_frame_num = R.id.row3_frame_num;
        row4_frame_num = R.id.row4_frame_num;
        tv_content = R.id.tv_content;
        tv_fail_content = R.id.tv_fail_content;
        tv_result_content = R.id.tv_result_content;
        tv_title = R.id.tv_title;
    }
}
