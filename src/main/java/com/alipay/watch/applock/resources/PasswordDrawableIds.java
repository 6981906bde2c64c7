/*
 * Holds the drawable resource ids used by the password screens as static final ints, copied from
 * the generated R class in one static initializer when the class is first initialized. Because the
 * fields are blank finals, each must be assigned exactly once in that block, and a new field
 * without its assignment there does not compile. Being set in an initializer rather than inline,
 * they are not compile-time constants, so they cannot be switch case labels, and their values are
 * read from R at run time.
 */
package com.alipay.watch.applock.resources;

import com.eg.android.AlipayGphone.x.R;

/**
 * Drawable资源ID类
 *
 */
public final class PasswordDrawableIds {
    public static final int password_1finger_ant;

    public static final int password_2finger_ant;

    public static final int password_check_fail_logo;

    public static final int password_check_fail_text_bg;

    /**
     * Three numbered keyboard backgrounds, followed by a separate one for the delete key.
     */
    public static final int password_keyboard_bg_1;

    public static final int password_keyboard_bg_2;

    public static final int password_keyboard_bg_3;

    public static final int password_keyboard_bg_delete;

    public static final int password_num_input_bg;

    public static final int password_num_input_false_focus;

    public static final int password_num_input_focus_bg;

    public static final int password_qrcode_alipay_icon;

    public static final int password_qrcode_title_bg;

    public static final int password_reset_already_btn;

    public static final int password_reset_qrcode;

    public static final int password_set_fail_logo;

    public static final int password_set_success_ant;

    /**
     * Single-button background, with its disabled variant declared right after it.
     */
    public static final int password_single_btn_bg;

    public static final int password_single_disable_btn_bg;
    public static final int password_tv_bg_big;

    public static final int password_tv_bg_success;

    public static final int password_tv_bg_welcome;

    public static final int password_unhappy_ant;

    public static final int password_welcome_ant;

    public static final int password_welcome_ant_hand;

    public static final int password_welcome_logo;

    static {
        // Each assignment must name the R.drawable entry matching its field. A swapped pair would
        // still compile and show the wrong image, because every value is just an int.
        password_1finger_ant = R.drawable.password_1finger_ant;
        password_2finger_ant = R.drawable.password_2finger_ant;
        password_check_fail_logo = R.drawable.password_check_fail_logo;
        password_check_fail_text_bg = R.drawable.password_check_fail_text_bg;
        password_keyboard_bg_1 = R.drawable.password_keyboard_bg_1;
        password_keyboard_bg_2 = R.drawable.password_keyboard_bg_2;
        password_keyboard_bg_3 = R.drawable.password_keyboard_bg_3;
        password_keyboard_bg_delete = R.drawable.password_keyboard_bg_delete;
        password_num_input_bg = R.drawable.password_num_input_bg;
        password_num_input_false_focus = R.drawable.password_num_input_false_focus;
        password_num_input_focus_bg = R.drawable.password_num_input_focus_bg;
        password_qrcode_alipay_icon = R.drawable.password_qrcode_alipay_icon;
        password_qrcode_title_bg = R.drawable.password_qrcode_title_bg;
        password_reset_already_btn = R.drawable.password_reset_already_btn;
        password_reset_qrcode = R.drawable.password_reset_qrcode;
        password_set_fail_logo = R.drawable.password_set_fail_logo;
        password_set_success_ant = R.drawable.password_set_success_ant;
        password_single_btn_bg = R.drawable.password_single_btn_bg;
        password_single_disable_btn_bg = R.drawable.password_single_disable_btn_bg;
        password_tv_bg_big = R.drawable.password_tv_bg_big;
        password_tv_bg_success = R.drawable.password_tv_bg_success;
        password_tv_bg_welcome = R.drawable.password_tv_bg_welcome;
        password_unhappy_ant = R.drawable.password_unhappy_ant;
        password_welcome_ant = R.drawable.password_welcome_ant;
        password_welcome_ant_hand = R.drawable.password_welcome_ant_hand;
        password_welcome_logo = R.drawable.password_welcome_logo;
    }
}
