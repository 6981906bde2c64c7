/*
 * Size, margins and image resource for the optional flex image on OpenGuidePage's confirm page,
 * built only by GuideConfig.setLayoutSpec. The fields are set once in the constructor, and the
 * page decides whether to pass them through AutoPxScale.
 */
package com.alipay.watch.common.ui.guide;

class GuideImageSpec {
    private int width;
    private int height;
    private int rightMargin;
    private int bottomMargin;
    private int imageRes;

    public GuideImageSpec(int width, int height, int rightMargin, int bottomMargin, int imageRes) {
        this.width = width;
        this.height = height;
        this.rightMargin = rightMargin;
        this.bottomMargin = bottomMargin;
        this.imageRes = imageRes;
    }

    public int getHeight() {
        return height;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public int getRightMargin() {
        return rightMargin;
    }

    public int getImageRes() {
        return imageRes;
    }

    public int getWidth() {
        return width;
    }
}
