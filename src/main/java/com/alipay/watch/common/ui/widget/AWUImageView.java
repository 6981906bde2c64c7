/*
 * Image view whose picture is picked by SkinImageHelper. It shows a skin image tied to the view's
 * resourceTag attribute when the skin manager supplies one, and otherwise a plain resource or URL.
 * Every setter forwards to the helper, which reapplies the skin each time, so a skin image keeps
 * priority over whatever was set.
 */
package com.alipay.watch.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.alipay.watch.resource.StyleableRes;
import com.alipay.watch.skin.SkinManager;
import com.alipay.watch.f.executor.Dispatcher;

public class AWUImageView extends AppCompatImageView implements Dispatcher {

    private SkinImageHelper mImageHelper;

    public AWUImageView(Context context) {
        this(context, null);
    }

    public AWUImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AWUImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SkinManager.getInstance().addListener(this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.SkinTag);
        String resourceTag = typedArray.getString(StyleableRes.SkinTag_resourceTag);
        typedArray.recycle();

        // The helper is created only after the tag is read; loadAttributes applies the image once,
        // and the release call below applies it again.
        mImageHelper = new SkinImageHelper(this, resourceTag);
        mImageHelper.loadAttributes(attrs, defStyleAttr);
        release();
    }

    @Override
    public void release() {
        // The view registers with SkinManager before the helper is assigned, so any call arriving
        // in between finds it still null.
        if (mImageHelper != null) {
            mImageHelper.applySkin();
        }
    }

    @Override
    public void setImageResource(int resId) {
        mImageHelper.setResId(resId);
    }

    public void setImageUrl(String url) {
        mImageHelper.setImageUrl(url, -1);
    }

    public void setImageUrlWithDefault(String url, int defaultResId) {
        mImageHelper.setImageUrl(url, defaultResId);
    }

    public void setResourceTag(String resourceTag) {
        mImageHelper.setResourceTag(resourceTag);
    }
}
