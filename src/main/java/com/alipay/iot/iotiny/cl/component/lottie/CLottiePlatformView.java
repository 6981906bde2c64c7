/*
 * Hosts a Lottie animation inside a platform view and reports failures to the owning rocket.
 * getView builds the LottieAnimationView with failure logging, a font delegate that asks the
 * engine's native callback, and a listener that only logs. init reads the animation JSON from the
 * first source that works: the native callback keyed by "path" and "md5", then a file under the
 * mini-app root when "assetsPath" starts with "/", otherwise Android assets. Each source installs
 * a matching image delegate that resolves bitmaps next to the JSON and substitutes a 1x1 ALPHA_8
 * bitmap on failure so drawing continues. onUpdate applies a background color and onDestroy
 * cancels playback.
 */
package com.alipay.iot.iotiny.cl.component.lottie;

import android.animation.Animator;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.airbnb.lottie.FontAssetDelegate;
import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieImageAsset;
import com.alipay.iot.iotiny.cl.CLBaseRocket;
import com.alipay.iot.iotiny.cl.CLConstant;
import com.alipay.iot.iotiny.cl.CLog;
import com.alipay.iot.iotiny.cl.ICLNativeCallback;
import com.alipay.iot.iotiny.cl.RocketEngineBase;
import com.alipay.iot.iotiny.cl.component.CLBasePlatformView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

public class CLottiePlatformView extends CLBasePlatformView<LottieAnimationView> {
    private static final String TAG = "CLBasePlatformView";

    /**
     * Boolean parameter; when it is false or absent the cache key is dropped, so setAnimation gets
     * null and the parsed composition is not cached under a key.
     */
    private static final String PARAMS_LOTTIE_CACHE = "lottie_cache";

    private static final String PARAMS_K_ASSETS_PATH = "assetsPath";
    private static final String PARAMS_K_MD5 = "md5";
    private static final String PARAMS_K_PATH = "path";
    private static final String PARAMS_K_REPEAT_COUNT = "repeatCount";
    private static final String PARAMS_K_AUTOPLAY = "autoplay";

    public CLottiePlatformView(CLBaseRocket rocket, int viewId, String key, JSONObject params) {
        super(rocket, viewId, key, params);
        // init returns 0 on success or a CLConstant code; a nonzero code is forwarded to the
        // rocket, but the constructor still completes and the view simply shows no animation.
        int result = init(params);
        if (result != 0
                && rocket != null) {
            rocket.onStatusChanged(CLConstant.CL_RES_LOTTIE_PLATFORM_VIEW_CTOR_FAILED,
                    result,
                    "CLottiePlatformView#ctor init failed.");
        }
    }

    /**
     * Depends on mView and mRocket being set before it runs and returns a specific code for each
     * missing piece. "assetsPath" is required even when "path" is supplied, because it is checked
     * before any source is tried and is the fallback when "path" yields no stream.
     */
    private int init(JSONObject params) {
        if (params == null) {
            CLog.e(TAG, "[CLottiePlatformView#init] failed. " +
                    "params cannot be null");
            return CLConstant.CL_RES_INVALID_PARAMS;
        }

        CLog.i(TAG, "[CLottiePlatformView#init] with params=" + params);

        if (mView == null) {
            CLog.e(TAG, "[CLottiePlatformView#init] failed. " +
                    "mView cannot be null");
            return CLConstant.CL_RES_FAIL;
        }

        if (mRocket == null) {
            CLog.e(TAG, "[CLottiePlatformView#init] failed. " +
                    "mRocket cannot be null");
            return CLConstant.CL_RES_ILLEGAL_CL_VIEW;
        }

        String assetsPath;
        {
            assetsPath = params.optString(PARAMS_K_ASSETS_PATH, "");

            if (TextUtils.isEmpty(assetsPath)) {
                CLog.e(TAG, "[CLottiePlatformView#init] failed. " +
                        "assetsPath cannot be empty");
                return CLConstant.CL_RES_INVALID_PARAMS;
            }
        }

        String path = params.optString(PARAMS_K_PATH, "");
        String md5 = params.optString(PARAMS_K_MD5, "");
        int repeatCount = params.optInt(PARAMS_K_REPEAT_COUNT, 0);
        boolean autoplay = params.optBoolean(PARAMS_K_AUTOPLAY, false);
        // A false autoplay is only logged as a warning; init carries on and the animation is
        // loaded but not started.
        if (!autoplay) {
            CLog.w(TAG, "[CLottiePlatformView#init] failed. " +
                    "autoplay=" + autoplay);
        }

        try {
            InputStream jsonInputStream = null;
            ImageAssetDelegate imageAssetDelegate = null;
            String cacheKey = null;

            // The native-callback source has priority; if it is absent or returns null,
            // jsonInputStream stays null and the assetsPath branch below takes over.
            if (!TextUtils.isEmpty(path)) {
                ICLNativeCallback nativeCallback = RocketEngineBase.getInstance().getRocketEngineCallback();
                if (nativeCallback != null) {
                    jsonInputStream = nativeCallback.fetchLottieJsonInputStream(path, md5);
                    if (jsonInputStream == null) {
                        CLog.e(TAG, "[CLottiePlatformView#init#path] failed. " +
                                "nativeCallback#fetchLottieJsonInputStream cannot return null with path=" + path);
                    } else {
                        // Each source uses its own prefix, so an identical string coming from
                        // different sources never shares a cache entry.
                        cacheKey = "iotiny_lottie_path_" + path;
                        // The delegate captures the callback and path, so every image of this
                        // animation is resolved by the callback against the same animation path.
                        imageAssetDelegate = asset -> {
                            Bitmap bitmap = nativeCallback.fetchLottieBitmap(asset, path);
                            if (bitmap == null) {
                                CLog.e(TAG, "[CLottiePlatformView#fetchBitmap] failed. " +
                                        "nativeCallback#fetchLottieBitmap cannot return null");
                                CLBaseRocket rocket1 = mRocket;
                                if (rocket1 != null) {
                                    rocket1.onStatusChanged(CLConstant.CL_RES_LOTTIE_PLATFORM_VIEW_FETCH_BITMAP_FAILED,
                                            CLConstant.CL_RES_ILLEGAL_BITMAP,
                                            "path  fetchBitmap failed. bitmap cannot be null");
                                }
                                // A 1x1 placeholder lets Lottie keep drawing the rest of the
                                // animation instead of failing on one missing image.
                                return Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
                            }
                            return bitmap;
                        };
                    }
                } else {
                    CLog.e(TAG, "[CLottiePlatformView#init#path] failed. " +
                            "nativeCallback cannot be null");
                }
            }

            // assetsPath is known to be non-empty here, so this branch runs whenever the path
            // source produced no stream.
            if (jsonInputStream == null && !TextUtils.isEmpty(assetsPath)) {
                String parentFileName = "";
                // Derives the folder holding the JSON, with a trailing slash: "anim/data.json"
                // gives "anim/", "/a/b.json" gives "/a/", while "data.json" (index -1) and
                // "/data.json" (index 0) both give "".
                int index = assetsPath.lastIndexOf("/");
                if (index > 0) {
                    parentFileName = assetsPath.substring(0, index);
                }
                if (TextUtils.isEmpty(parentFileName)) {
                    parentFileName = "";
                } else if (!parentFileName.endsWith("/")) {
                    parentFileName = parentFileName + "/";
                }

                // A leading slash means the file lives under the mini-app root on disk rather than
                // in the APK assets.
                if (assetsPath.startsWith("/")) {
                    String miniAppRootPath = (mRocket != null) ? mRocket.getRocketAppRootPath() : null;
                    if (miniAppRootPath == null || TextUtils.isEmpty(miniAppRootPath)) {
                        CLog.e(TAG, "[CLottiePlatformView#init#assetPath#miniApp] failed. " +
                                "rocketAppRootPath cannot be empty");
                        miniAppRootPath = "";
                    } else if (!miniAppRootPath.endsWith("/")) {
                        miniAppRootPath = miniAppRootPath + "/";
                    }

                    // Using "." as the child lets getCanonicalPath in isWithin reduce this to the
                    // root directory itself.
                    final File rootDir = new File(miniAppRootPath, ".");
                    File file = new File(miniAppRootPath, assetsPath);
                    String jsonPath = file.getPath();
                    // Each of these three checks only logs; jsonInputStream stays null and init
                    // then returns CL_RES_FAIL below.
                    if (!isWithin(rootDir, file)) {
                        CLog.e(TAG, "[CLottiePlatformView#init#assetPath#miniApp] failed. " +
                                "jsonPath=" + jsonPath + " must be inside rocketAppRootPath");
                    } else if (!file.exists()) {
                        CLog.e(TAG, "[CLottiePlatformView#init#assetPath#miniApp] failed. " +
                                "jsonPath=" + jsonPath + " don't exists");
                    } else if (file.isDirectory()) {
                        CLog.e(TAG, "[CLottiePlatformView#init#assetPath#miniApp] failed. " +
                                "jsonPath=" + jsonPath + " cannot be directory");
                    } else {
                        jsonInputStream = new FileInputStream(file);

                        cacheKey = "iotiny_lottie_assetsPath_miniapp_" + jsonPath;
                        // Image folder on disk, e.g. root "/data/app/" with parentFileName
                        // "/anim/" gives "/data/app/anim".
                        String parentPath = new File(miniAppRootPath, parentFileName).getPath();
                        imageAssetDelegate = new ImageAssetDelegate() {
                            @Override
                            public Bitmap fetchBitmap(LottieImageAsset asset) {
                                if (asset == null) {
                                    CLog.e(TAG, "[CLottiePlatformView#fetchBitmap] failed. " +
                                            "nativeCallback#fetchLottieBitmap lottieImageAsset cannot be null");
                                    return Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
                                }

                                String fileName = new File(parentPath, asset.getFileName()).getPath();
                                if (TextUtils.isEmpty(fileName)) {
                                    CLog.e(TAG, "[CLottiePlatformView#fetchBitmap] failed. " +
                                            "nativeCallback#fetchLottieBitmap fileName cannot be empty");
                                }

                                try {
                                    // Checked per image as well, because asset file names come
                                    // from the animation JSON and could contain ".." segments that
                                    // leave the root.
                                    if (!isWithin(rootDir, new File(fileName))) {
                                        CLog.e(TAG, "[CLottiePlatformView#fetchBitmap] failed. " +
                                                "fileName=" + fileName + " must be inside rocketAppRootPath");
                                        return Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
                                    }
                                    Bitmap bitmap;
                                    // try-with-resources closes the file whether or not decoding
                                    // succeeds.
                                    try (FileInputStream inputStream = new FileInputStream(fileName)) {
                                        bitmap = BitmapFactory.decodeStream(inputStream);
                                    }
                                    if (bitmap == null) {
                                        CLog.e(TAG, "[CLottiePlatformView#fetchBitmap] failed. " +
                                                "BitmapFactory.decodeStream failed with fileName=" + fileName);
                                        CLBaseRocket rocket1 = mRocket;
                                        if (rocket1 != null) {
                                            rocket1.onStatusChanged(CLConstant.CL_RES_LOTTIE_PLATFORM_VIEW_FETCH_BITMAP_FAILED,
                                                    CLConstant.CL_RES_ILLEGAL_BITMAP,
                                                    "assetsPath_miniapp fetchBitmap failed. bitmap cannot be null");
                                        }
                                        return Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
                                    }
                                    return bitmap;
                                } catch (Throwable e) {
                                    CLog.e(TAG, "[CLottiePlatformView#fetchBitmap] failed. " +
                                            "catch exception=" + e + " with fileName=" + fileName);
                                    CLBaseRocket rocket = mRocket;
                                    if (rocket != null) {
                                        rocket.onStatusChanged(CLConstant.CL_RES_LOTTIE_PLATFORM_VIEW_FETCH_BITMAP_FAILED,
                                                CLConstant.CL_RES_CATCH_EXCEPTION,
                                                "assetsPath_miniapp fetchBitmap failed. with exception");
                                    }
                                    return Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
                                }
                            }
                        };
                    }
                } else {
                    final AssetManager assets = mView.getResources().getAssets();
                    // A missing asset makes open throw, which the outer catch turns into
                    // CL_RES_CATCH_EXCEPTION.
                    jsonInputStream = assets.open(assetsPath);
                    cacheKey = "iotiny_lottie_assetsPath_android_" + assetsPath;
                    // Folder relative to the assets root, e.g. "anim/" for "anim/data.json", used
                    // to resolve each image name.
                    String imageFolder = parentFileName;
                    imageAssetDelegate = asset -> {
                        if (asset == null) {
                            CLog.e(TAG, "[CLottiePlatformView#fetchBitmap] failed. " +
                                    "nativeCallback#fetchLottieBitmap lottieImageAsset cannot be null");
                            return Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
                        }

                        String fileName = new File(imageFolder, asset.getFileName()).getPath();
                        if (TextUtils.isEmpty(fileName)) {
                            CLog.e(TAG, "[CLottiePlatformView#fetchBitmap] failed. " +
                                    "nativeCallback#fetchLottieBitmap fileName cannot be empty");
                        }

                        try {
                            Bitmap bitmap;
                            // Images are read through the same AssetManager captured for the JSON,
                            // closed after each decode.
                            try (InputStream inputStream = assets.open(fileName)) {
                                bitmap = BitmapFactory.decodeStream(inputStream);
                            }
                            if (bitmap == null) {
                                CLog.e(TAG, "[CLottiePlatformView#fetchBitmap] failed. " +
                                        "BitmapFactory.decodeStream failed with fileName=" + fileName);
                                CLBaseRocket rocket = mRocket;
                                if (rocket != null) {
                                    rocket.onStatusChanged(CLConstant.CL_RES_LOTTIE_PLATFORM_VIEW_FETCH_BITMAP_FAILED,
                                            CLConstant.CL_RES_ILLEGAL_BITMAP,
                                            "assetsPath_android fetchBitmap failed. bitmap cannot be null");
                                }
                                return Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
                            }
                            return bitmap;
                        } catch (Throwable e) {
                            CLog.e(TAG, "[CLottiePlatformView#fetchBitmap] failed. " +
                                    "catch exception=" + e + " with fileName=" + fileName);
                            CLBaseRocket rocket = mRocket;
                            if (rocket != null) {
                                rocket.onStatusChanged(CLConstant.CL_RES_LOTTIE_PLATFORM_VIEW_FETCH_BITMAP_FAILED,
                                        CLConstant.CL_RES_CATCH_EXCEPTION,
                                        "assetsPath_android fetchBitmap failed. with exception");
                            }
                            return Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
                        }
                    };
                }
            }

            // Reached when the path source gave nothing and the mini-app file was rejected or
            // missing.
            if (jsonInputStream == null) {
                CLog.e(TAG, "[CLottiePlatformView#init] failed. " +
                        "jsonInputStream cannot be null with assetsPath=" + assetsPath + ", path=" + path);
                return CLConstant.CL_RES_FAIL;
            }

            if (imageAssetDelegate == null) {
                CLog.e(TAG, "[CLottiePlatformView#init] failed. " +
                        "imageAssetDelegate cannot be null");
                // Placeholder delegate that answers every image request with a blank 1x1 bitmap.
                imageAssetDelegate = asset -> Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
            }

            mView.setImageAssetDelegate(imageAssetDelegate);
            // Passed through unchanged; with the default 0 the animation plays once.
            mView.setRepeatCount(repeatCount);

            boolean cache = params.optBoolean(PARAMS_LOTTIE_CACHE, false);
            // Caching is opt-in, so by default the key built above is discarded.
            if (!cache) {
                cacheKey = null;
            } else if (TextUtils.isEmpty(cacheKey)) {
                CLog.e(TAG, "[CLottiePlatformView#init] failed. " +
                        "illegal cacheKey=" + cacheKey);
            }
            CLog.i(TAG, "[CLottiePlatformView#init] setAnimation with path=" + path + ", assetsPath=" + assetsPath + ", cacheKey=" + cacheKey);
            // Parses the JSON stream; a null cache key means no keyed caching.
            mView.setAnimation(jsonInputStream, cacheKey);

            if (autoplay) {
                mView.playAnimation();
            }

            return 0;
        } catch (Throwable e) {
            CLog.e(TAG, "[CLottiePlatformView#init] failed. " +
                    "catch exception=" + e);
            return CLConstant.CL_RES_CATCH_EXCEPTION;
        }
    }

    /**
     * Compares canonical paths, so ".." segments are resolved before the prefix test. Appending
     * the separator stops a sibling from matching: base "/data/app" accepts "/data/app/x" but
     * rejects "/data/app2/x". IOException from canonicalisation propagates to the caller's catch.
     */
    private static boolean isWithin(File baseDir, File target) throws IOException {
        String base = baseDir.getCanonicalPath();
        String resolved = target.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return resolved.equals(base) || resolved.startsWith(prefix);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops playback of the animation so it does not keep running after the view is
        // torn down.
        if (mView == null) {
            CLog.e(TAG, "[CLottiePlatformView#onDestroy] failed. " +
                    "mView cannot be null");
        } else {
            mView.cancelAnimation();
        }
    }

    @Override
    public void onUpdate(JSONObject params) {
        // onUpdate changes only the background color; other keys are ignored.
        if (params == null) {
            CLog.e(TAG, "[CLottiePlatformView#onUpdate] failed. " +
                    "params cannot be null");
            return;
        }

        if (mView == null) {
            CLog.e(TAG, "[CLottiePlatformView#onUpdate] failed. " +
                    "mView cannot be null");
            return;
        }

        // A present but empty "backgroundColor" is ignored; otherwise parseColor accepts forms
        // such as "#FF0000" or "red" and throws on anything else, which is caught and logged.
        if (params.has("backgroundColor")) {
            String colorValue = params.optString("backgroundColor", "");
            if (!TextUtils.isEmpty(colorValue)) {
                try {
                    int backgroundColor = Color.parseColor(colorValue);
                    mView.setBackgroundColor(backgroundColor);
                } catch (Throwable e) {
                    CLog.e(TAG, "[CLottiePlatformView#onUpdate#backgroundColor] failed. " +
                            "illegal backgroundColor=" + colorValue);
                }
            }
        }
    }

    @Override
    public LottieAnimationView getView(Context context) {
        // A new view is built on each call, with its delegates and listeners attached before it is
        // returned.
        LottieAnimationView lottieAnimationView = new CLottieAnimationView(context);

        // Load and parse failures reported by Lottie are only logged here.
        lottieAnimationView.setFailureListener(throwable -> CLog.e(TAG, "[CLottiePlatformView#failureListener] failed. " +
                "with throwable=" + throwable));

        lottieAnimationView.setFontAssetDelegate(new FontAssetDelegate() {
            @Override
            public Typeface fetchFont(String fontFamily) {
                // The callback is looked up on every font request, so a callback installed later
                // is still picked up.
                ICLNativeCallback nativeCallback = RocketEngineBase.getInstance().getRocketEngineCallback();
                if (nativeCallback == null) {
                    CLog.e(TAG, "[CLottiePlatformView#fetchFont] failed. " +
                            "nativeCallback cannot be null");
                    return Typeface.DEFAULT;
                }

                Typeface fontTypeface = nativeCallback.fetchLottieFont(fontFamily);
                if (fontTypeface == null) {
                    CLog.e(TAG, "[CLottiePlatformView#fetchFont] failed. " +
                            "nativeCallback#fetchFont return null");
                    // In debug mode a missing font throws so it surfaces during development;
                    // otherwise Typeface.DEFAULT is used.
                    if (RocketEngineBase.getInstance().isDebug()) {
                        throw new RuntimeException("nativeCallback#fetchFont return null with fontFamily=" + fontFamily);
                    }

                    fontTypeface = Typeface.DEFAULT;
                }

                return fontTypeface;
            }
        });

        // The listener only logs lifecycle events; it does not report animation state back to the
        // rocket.
        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                CLog.i(TAG, "[CLottiePlatformView#onAnimationStart]");
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                CLog.d(TAG, "[CLottiePlatformView#onAnimationEnd]");
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                CLog.d(TAG, "[CLottiePlatformView#onAnimationCancel]");
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                CLog.d(TAG, "[CLottiePlatformView#onAnimationRepeat]");
            }
        });
        return lottieAnimationView;
    }
}
