/*
 * Serializable holder for a decoded image with two sets of dimensions: the source size of the
 * loaded image and the head size of the cropped or scaled bitmap. BitmapUtils fills it, setting
 * source sizes from the loaded image and head sizes from the square crop, then overwriting head
 * sizes and bitmap when it scales down.
 */
package com.alipay.watch.common.image.photo;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * The setters do no checking, so head and source sizes match bitmap only as far as callers keep
 * them in step.
 */
public class BitmapInfo implements Serializable {

    /**
     * 图片宽度
     */
    private int headImgWidth;

    /**
     * 原图宽度
     */
    private int sourceImgWidth;

    /**
     * 图片高度
     */
    private int headImgHeight;

    /**
     * 原图高度
     */
    private int sourceImgHeight;

    /**
     * 图片位图对象
     */
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getHeadImgHeight() {
        return headImgHeight;
    }

    public int getHeadImgWidth() {
        return headImgWidth;
    }

    public int getSourceImgHeight() {
        return sourceImgHeight;
    }

    public int getSourceImgWidth() {
        return sourceImgWidth;
    }

    public void setBitmap(Bitmap aBitmap) {
        this.bitmap = aBitmap;
    }

    public void setHeadImgHeight(int aHeadImgHeight) {
        this.headImgHeight = aHeadImgHeight;
    }

    public void setHeadImgWidth(int aHeadImgWidth) {
        this.headImgWidth = aHeadImgWidth;
    }

    public void setSourceImgHeight(int aSourceImgHeight) {
        this.sourceImgHeight = aSourceImgHeight;
    }

    public void setSourceImgWidth(int aSourceImgWidth) {
        this.sourceImgWidth = aSourceImgWidth;
    }
}
