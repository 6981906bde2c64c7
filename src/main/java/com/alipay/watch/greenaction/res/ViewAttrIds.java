/*
 * Holds fixed integer id arrays, one per custom view or tag, each paired with int constants named
 * after the array. Each constant is the zero-based position of its attribute's id inside the array
 * whose name it starts with. The constants and the order of the ids must therefore stay in step.
 */
package com.alipay.watch.greenaction.res;

public final class ViewAttrIds {
   public static final int[] AWUImageView = new int[]{16843033};
   public static final int AWUImageView_android_src = 0;
   public static final int[] AWULottieAnimationView = new int[]{2130837696};
   public static final int AWULottieAnimationView_lottie_autoPlay = 0;
   public static final int[] CircleImageView = new int[]{2130837575, 2130837576, 2130837577, 2130837578};
   public static final int CircleImageView_civ_border_color = 0;
   public static final int CircleImageView_civ_border_overlay = 1;
   public static final int CircleImageView_civ_border_width = 2;
   public static final int CircleImageView_civ_circle_background_color = 3;
   public static final int[] CustomChickenLayout = new int[]{2130837649};
   public static final int CustomChickenLayout_head_direction = 0;
   public static final int[] CustomInputEditView = new int[]{2130837663, 2130837664, 2130837665};
   public static final int CustomInputEditView_inputHint = 0;
   public static final int CustomInputEditView_inputLength = 1;
   public static final int CustomInputEditView_inputType = 2;
   public static final int[] CustomStrokeTextView = new int[]{2130837789};
   public static final int CustomStrokeTextView_text_color = 0;
   /**
    * The seven index constants below run from 0 to 6 in array order, so
    * RoundCornerImageView_stroke = 6 selects the last id and RoundCornerImageView_radius = 3 the
    * fourth. Inserting an id shifts every later index.
    */
   public static final int[] RoundCornerImageView = new int[]{2130837669, 2130837676, 2130837677, 2130837737, 2130837744, 2130837745, 2130837765};
   public static final int RoundCornerImageView_isRound = 0;
   public static final int RoundCornerImageView_left_bottom_radius = 1;
   public static final int RoundCornerImageView_left_top_radius = 2;
   public static final int RoundCornerImageView_radius = 3;
   public static final int RoundCornerImageView_right_bottom_radius = 4;
   public static final int RoundCornerImageView_right_top_radius = 5;
   public static final int RoundCornerImageView_stroke = 6;
   public static final int[] SkinTag = new int[]{2130837742};
   public static final int SkinTag_resourceTag = 0;

}
