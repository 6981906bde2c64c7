/*
 * Plays a Lottie animation that a skin package can replace. When skinning is on, the view looks up
 * a zipped composition registered under its resource tag plus "_lottie", and falls back to the
 * asset given to setAnimation. The constructor registers the view with SkinManager and reads the
 * tag from layout attributes. release() reapplies without forcing, while refreshLottie reapplies
 * with force and reports completion through a Runnable. A view tag records which source is shown,
 * either the skin file path or "defaultLottie", so a repeated apply skips reloading when nothing
 * changed.
 */
package com.alipay.watch.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.alipay.watch.common.skincenter.model.SkinResources;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.resource.IdRes;
import com.alipay.watch.resource.StyleableRes;
import com.alipay.watch.skin.SkinManager;
import com.alipay.watch.f.executor.Dispatcher;

import java.io.File;
import java.io.FileInputStream;
import java.util.zip.ZipInputStream;

public class AWULottieAnimationView extends LottieAnimationView implements Dispatcher {

    /**
     * Asset name from the last setAnimation call, used as the fallback whenever no usable skin
     * composition exists.
     */
    private String defaultAnimation;
    /**
     * Skin key prefix read from the SkinTag resourceTag attribute; when it is empty, only the
     * default animation is applied.
     */
    private String resourceTag;
    public AWULottieAnimationView(Context context) {
        this(context, null);
    }

    public AWULottieAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AWULottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SkinManager.getInstance().addListener(this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.SkinTag);
        resourceTag = typedArray.getString(StyleableRes.SkinTag_resourceTag);
        typedArray.recycle();
    }

    /**
     * Reapplies the current source without forcing, so a matching tag makes this a no-op apart
     * from logging. It does nothing while skinning is off, because setAnimation loads the asset
     * directly in that case.
     */
    @Override
    public void release() {
        if(!SkinManager.getInstance().isSkinEnabled()){
            return;
        }
        if (TextUtils.isEmpty(resourceTag)) {
            applyDefaultLottie(null,false);
        } else {
            applySkinLottie(null,false);
        }
    }

    /**
     * With skinning on, the asset is only remembered here and loaded later by applyDefaultLottie.
     * The name is stored in both cases, so a later skin fallback can still use it.
     */
    @Override
    public void setAnimation(String animFileName) {
        if(!SkinManager.getInstance().isSkinEnabled()){
            super.setAnimation(animFileName);
        }
        defaultAnimation = animFileName;
    }

    /**
     * Looks up resourceTag + "_lottie", so tag "card" gives key "card_lottie", and uses the entry
     * only if its type is lottie and it is marked as existing. The file is also checked on disk. A
     * missing file, a stream that cannot be opened or a failed parse falls back to the default
     * asset, passing on the same callback and force flag.
     */
    private void applySkinLottie(Runnable completeRunnable, boolean forceRefresh) {
        SkinResources skinResources = SkinManager.getInstance().getSkinResources(resourceTag + "_lottie");
        if (skinResources != null && "lottie".equalsIgnoreCase(skinResources.type) && skinResources.fileExists) {
            File lottieFile = new File(skinResources.path);
            Object tag = getTag(IdRes.awu_lottie_resources_tag);
            WatchLogger.infoForModule("AWULottieAnimationView", "applyLottieBySkinResources forceRefresh: " + forceRefresh);
            // When the path matches the last applied skin and no force is requested, nothing is
            // reloaded, but the callback still runs so the caller gets completion.
            if (tag instanceof String && TextUtils.equals((String) tag, skinResources.path) && !forceRefresh) {
                WatchLogger.infoForModule("AWULottieAnimationView", "applyLottieBySkinResources resources unchanged");
                if (completeRunnable != null){
                    completeRunnable.run();
                }
                return;
            }
            if (!lottieFile.exists()) {
                applyDefaultLottie(completeRunnable,forceRefresh);
                return;
            }
            ZipInputStream inputStream;
            try {
                inputStream = new ZipInputStream(new FileInputStream(lottieFile));
            } catch (Throwable e) {
                WatchLogger.errorWithTagAndThrowable("AWULottieAnimationView", "applyLottieBySkinCurSkinResources", e);
                applyDefaultLottie(completeRunnable,forceRefresh);
                return;
            }
            // Loading is async; the listener sets the composition, the tag and the callback. If
            // loading fails, the default asset is applied and the callback runs from there.
            LottieCompositionFactory.fromZipStream(inputStream, null).addListener(new SkinLottieListener(this, skinResources, completeRunnable))
                    .addFailureListener(new LottieListener<Throwable>() {
                        @Override
                        public void onResult(Throwable result) {
                            WatchLogger.errorWithTagAndThrowable("AWULottieAnimationView", "applyLottieBySkinCurSkinResources", result);
                            applyDefaultLottie(completeRunnable, forceRefresh);
                        }
                    });
        } else {
            applyDefaultLottie(completeRunnable,forceRefresh);
        }
    }

    /**
     * The default counts as current when the tag is "defaultLottie", and forceRefresh bypasses
     * that check. If no default asset is stored, nothing is loaded and the tag is left as it was,
     * but the callback still runs.
     */
    private void applyDefaultLottie(Runnable completeRunnable, boolean forceRefresh) {
        Object tag = getTag(IdRes.awu_lottie_resources_tag);
        WatchLogger.infoForModule("AWULottieAnimationView", "applyLottieByDefault forceRefresh: " + forceRefresh);
        if (tag instanceof String && TextUtils.equals((String) tag, "defaultLottie") && !forceRefresh) {
            WatchLogger.infoForModule("AWULottieAnimationView", "applyLottieByDefault resources unchanged");
            if (completeRunnable != null){
                completeRunnable.run();
            }
            return;
        }
        if (!TextUtils.isEmpty(defaultAnimation)) {
            super.setAnimation(defaultAnimation);
            setTag(IdRes.awu_lottie_resources_tag, "defaultLottie");
        }
        if (completeRunnable != null){
            completeRunnable.run();
        }
    }

    /**
     * Forced reapply that reloads even when the tag matches. With skinning off it only runs the
     * callback and leaves the animation untouched.
     */
    public void refreshLottie(Runnable completeRunnable){
        if(!SkinManager.getInstance().isSkinEnabled()){
            if (completeRunnable != null){
                completeRunnable.run();
            }
            return;
        }
        if (TextUtils.isEmpty(resourceTag)) {
            applyDefaultLottie(completeRunnable,true);
        } else {
            applySkinLottie(completeRunnable,true);
        }
    }

    @Override
    public void setImageAssetsFolder(String assetsFolder) {
        super.setImageAssetsFolder(assetsFolder);
    }

    /**
     * Only stores the key; the new tag takes effect on the next release or refreshLottie call.
     */
    public void setResourceTag(String resourceTag) {
        this.resourceTag = resourceTag;
    }
}
