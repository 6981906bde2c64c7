/*
 * Chooses what an ImageView shows. A skin image registered under its resource tag plus "_src"
 * takes priority; otherwise it shows a URL or drawable name from setImageUrl, or a resource id
 * from setResId or the android:src attribute. Each setter stores its input and calls applySkin.
 * applySkin uses the skin image when skinning is enabled and a matching image entry exists, and
 * otherwise calls applyImage. The view's tag holds the last URL, path or resource id applied,
 * which lets repeated URL requests skip reloading.
 */
package com.alipay.watch.common.ui.widget;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alipay.watch.common.skincenter.model.SkinResources;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.context.WatchApplication;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.resource.StyleableRes;
import com.alipay.watch.skin.SkinManager;

class SkinImageHelper extends BaseImageHelper {

    private final ImageView imageView;
    private String resourceTag;
    private int resId = 0;
    /**
     * Picks between url/defaultResId and resId in applyImage; whichever setter ran last decides
     * it.
     */
    private boolean useUrl;
    private String url = "";
    private int defaultResId = 0;

    public SkinImageHelper(ImageView imageView, String resourceTag) {
        this.imageView = imageView;
        this.resourceTag = resourceTag;
    }

    private void applyImage() {
        if (useUrl) {
            applyUrlImage(url, defaultResId);
        } else {
            applyResourceImage(resId);
        }
    }

    /**
     * Reads only android:src from the AWUImageView styleable, then applies it through the skin
     * logic.
     */
    public void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = null;
        try {
            a = imageView.getContext().obtainStyledAttributes(attrs,
                    StyleableRes.AWUImageView, defStyleAttr, 0);
            resId = a.getResourceId(StyleableRes.AWUImageView_android_src, 0);
        } finally {
            if (a != null) {
                a.recycle();
            }
        }
        applySkin();
    }

    private void applyResourceImage(int resId) {
        try {
            // Both 0 and -1 mean no image and clear the drawable. A failed lookup is logged rather
            // than thrown.
            if (resId == -1 || resId == 0) {
                imageView.setImageDrawable(null);
            } else {
                Drawable drawable = imageView.getResources().getDrawable(resId);
                imageView.setImageDrawable(drawable);
            }
        } catch (Throwable e) {
            WatchLogger.errorWithTagAndThrowable("AWUImageHelper", "setImageDrawable resId: " + resId, e);
        }
    }

    private void applyUrlImage(String url, int defaultId) {
        // Only values starting with http are loaded through ImageLoader. When the tag already
        // equals the URL, no new load starts.
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
            Object tag = imageView.getTag();
            if (!url.equals(tag)) {
                imageView.setTag(url);
                // The default is shown only when the URL is not yet cached, before the async load
                // runs.
                if (!ImageLoader.isCached(url)) {
                    applyResourceImage(defaultId);
                }
                ImageLoader.loadImageAsync(url, -1, imageView);
            }
        } else {
            // A non-http value is treated as the name of a drawable resource
            if (!TextUtils.isEmpty(url)) {
                // getIdentifier returns 0 when no drawable has that name, and applyResourceImage
                // turns 0 into an empty image; "ic_home" resolves only if the package has a
                // drawable named ic_home.
                Resources resources = WatchApplication.getApplication().getResources();
                defaultId = resources.getIdentifier(url, "drawable"
                        , WatchApplication.getApplication().getPackageName());
            }
            // An empty url keeps the caller's defaultId; the id finally used is stored as the tag.
            imageView.setTag(defaultId);
            applyResourceImage(defaultId);
        }
    }

    public void setResId(int resId){
        useUrl = false;
        this.resId = resId;
        applySkin();
    }

    public void setImageUrl(String url,int defaultResId) {
        useUrl = true;
        this.url = url;
        this.defaultResId = defaultResId;
        applySkin();
    }

    public void setResourceTag(String resourceTag) {
        this.resourceTag = resourceTag;
        applySkin();
    }

    public void applySkin() {
        // Without skinning, or without a tag, the plain image chosen by the setters is used.
        if(!SkinManager.getInstance().isEnableSkin() || TextUtils.isEmpty(resourceTag)){
            applyImage();
            return;
        }
        SkinResources skinResources = SkinManager.getInstance().getSkinResources(resourceTag + "_src");
        // BitmapLoader decodes the skin file, receiving the current url as its local key and resId
        // as the default. The url or resId chosen by the setters is not applied on this path.
        if (skinResources != null && skinResources.fileExists && "image".equalsIgnoreCase(skinResources.type)) {
            BitmapLoader.loadImage(skinResources.path, url, resId, imageView);
        }else{
            applyImage();
        }
    }
}
