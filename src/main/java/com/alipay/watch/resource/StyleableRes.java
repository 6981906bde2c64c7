/*
 * Pairs attribute arrays with index constants: each int[] lists the attribute identifiers for one
 * view type, and each int named ViewName_attr gives the position of one attribute in that array.
 * Java inlines the int constants, but the arrays are shared objects that are read at run time.
 */
package com.alipay.watch.resource;

public final class StyleableRes {
    public static final int[] AWUImageView = new int[]{16843033};
    public static final int AWUImageView_android_src = 0;
    public static final int[] AWULottieAnimationView = new int[]{2130837696};
    public static final int AWULottieAnimationView_lottie_autoPlay = 0;
    public static final int[] RoundCornerImageView = new int[]{2130837669, 2130837676, 2130837677, 2130837737,
            2130837744, 2130837745, 2130837765};
    /**
     * The indices follow the alphabetical order of the attribute names, not the order declared
     * here: isRound is 0 and stroke is 6, so RoundCornerImageView_radius = 3 selects
     * RoundCornerImageView[3] = 2130837737.
     */
    public static final int RoundCornerImageView_left_top_radius = 2;
    public static final int RoundCornerImageView_left_bottom_radius = 1;
    public static final int RoundCornerImageView_right_top_radius = 5;
    public static final int RoundCornerImageView_right_bottom_radius = 4;
    public static final int RoundCornerImageView_radius = 3;
    public static final int RoundCornerImageView_stroke = 6;

    public static final int RoundCornerImageView_isRound = 0;

    public static final int[] CircleImageView = new int[]{2130837575, 2130837576, 2130837577, 2130837578};
    /**
     * The CircleImageView indices 0 to 3 also follow name order, so civ_border_width = 2 selects
     * 2130837577.
     */
    public static final int CircleImageView_civ_border_width = 2;
    public static final int CircleImageView_civ_border_color = 0;
    public static final int CircleImageView_civ_circle_background_color = 3;
    public static final int CircleImageView_civ_border_overlay = 1;

    public static final int[] CustomInputEditView = new int[]{2130837663, 2130837664, 2130837665};
    public static final int CustomInputEditView_inputHint = 0;
    public static final int CustomInputEditView_inputLength = 1;
    public static final int CustomInputEditView_inputType = 2;

    public static final int[] SkinTag = new int[]{2130837742};
    public static final int SkinTag_resourceTag = 0;
}
