/*
 * Process-wide singleton that starts the native engine. init checks the callback, wraps it in a
 * proxy, runs the base initialization and checks the application. It then gathers a font path,
 * bundled font bytes, the screen size and a thread-priority flag, and passes them with the proxy
 * to native init. Because the system-font lookup switch is false, the font path handed to native
 * init is null and only the asset font bytes are supplied. Version queries go to native code and
 * fall back to 0 or an empty string when the native call throws. Three extra platform view
 * factories are registered on top of the base ones.
 */
package com.alipay.iot.iotiny.cl;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.iot.iotiny.cl.component.CLPlatformViewController;
import com.alipay.iot.iotiny.cl.component.camera.CLCameraPlatformViewFactory;
import com.alipay.iot.iotiny.cl.component.lottie.CLottiePlatformViewFactory;
import com.alipay.iot.iotiny.cl.component.poster.CLPosterPlatformViewFactory;
import com.alipay.iot.iotiny.cl.font.CLFontConfig;
import com.alipay.iot.iotiny.cl.font.CLFontListParser;
import com.alipay.iot.iotiny.cl.utils.CLFileUtils;
import com.alipay.iot.iotiny.cl.utils.CLUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 本地引擎实现类
 */
public final class LocalRocketEngine extends RocketEngineBase<ILocalRocketEngineCallback> {
    /**
     * 本地字体构建时是否进行系统字体名称的查找
     * 1. getDefaultSystemFontName内尝试获取系统字体名称（一般用于中文）
     * 2. getFallbackSystemFont尝试获取系统字体名称（一般用于英文等）
     */
    private static final boolean ENABLE_FIND_SYS_FONT = false;
    private static final boolean ENABLE_FIND_FALLBACK_SYS_FONT = false;
    /**
     * 系统字体配置文件
     */
    private static final String FONTS_CONFIG_XML_PATH = "/system/etc/fonts.xml";
    /**
     * 系统字体目录
     */
    private static final String FONTS_DIR = "/system/fonts/";
    /**
     * 资源字体路径（本地资源目录拷贝的字体名称）
     */
    private static final String ASSET_FONT_PATH = "DroidSansFallback.ttf";
    private static final String TAG = "LocalRocketEngine";
    /**
     * 全局单例
     */
    private static volatile LocalRocketEngine sInstance;

    /**
     * C层回调的代理类
     */
    private volatile LocalRocketEngineCallbackProxy mLocalRocketEngineCallbackProxy = null;

    /**
     * Private so that instances come only from getInstance.
     */
    private LocalRocketEngine() {
    }

    /**
     * 从系统配置文件（文件路径：/system/etc/fonts.xml）中尝试读取默认的中文字体名称
     *
     * @return 有的话返回字体名称，否则返回null
     */
    private static String getDefaultSystemFontName() {
        try {
            FileInputStream in = new FileInputStream(FONTS_CONFIG_XML_PATH);
            // The first family whose languages include zh-Hans decides the result: its first
            // non-empty font name is returned, and later families are never examined.
            for (CLFontConfig.Family family :
                    CLFontListParser.parse(in).getFamilies()) {
                if (family == null) {
                    continue;
                }
                String[] langs = family.getLanguages();
                if (langs == null) {
                    continue;
                }
                for (String lang : langs) {
                    if (lang == null) {
                        continue;
                    }
                    if (!TextUtils.equals("zh-Hans", lang)) {
                        continue;
                    }
                    CLFontConfig.Font[] fonts = family.getFonts();
                    if (fonts == null) {
                        CLog.e(TAG,
                                "[LocalRocketEngine#getDefaultSystemFontName] failed. zh-Hans fonts cannot be null");
                        return null;
                    }
                    for (CLFontConfig.Font font : fonts) {
                        if (font == null) {
                            continue;
                        }
                        String fontName = font.getFontName();
                        if (!TextUtils.isEmpty(fontName)) {
                            return fontName;
                        }
                        CLog.e(TAG,
                                "[LocalRocketEngine#getDefaultSystemFontName] failed. zh-Hans name cannot be empty");
                    }
                    // Reached when every font in that first zh-Hans family is null or has an empty
                    // name.
                    return null;
                }
            }
        } catch (RuntimeException e) {
            CLog.w(TAG,
                    "[LocalRocketEngine#getDefaultSystemFontName] failed. Didn't create default family" +
                            " (most likely, non-Minikin build with e=" + e.toString());
        } catch (FileNotFoundException e) {
            CLog.e(TAG, "[LocalRocketEngine#getDefaultSystemFontName] failed. Error opening" +
                    " + " + FONTS_CONFIG_XML_PATH + " with e=" + e.toString());
        } catch (IOException e) {
            CLog.e(TAG, "[LocalRocketEngine#getDefaultSystemFontName] failed. Error reading" +
                    " + " + FONTS_CONFIG_XML_PATH + " with e=" + e.toString());
        } catch (XmlPullParserException e) {
            CLog.e(TAG, "[LocalRocketEngine#getDefaultSystemFontName] failed. XML parse exception for" +
                    " + " + FONTS_CONFIG_XML_PATH + " with e=" + e.toString());
        } catch (Throwable e) {
            CLog.e(TAG, "[CRocketLNative#getDefaultSystemFontName] failed. build system font failed with e=" +
                    e.toString());
        }
        // Every caught failure is logged and ends here, so callers only ever see a name or null.
        return null;
    }

    /**
     * 获取系统字体目录中体积最大的字体文件名称
     *
     * @return 返回字体文件名称，找不到时返回null
     */
    private static String getFallbackSystemFont() {
        // Picks the largest regular file directly under the system fonts directory and returns its
        // bare file name, not its full path.
        File fontsDir = new File(FONTS_DIR);
        if (!fontsDir.exists()) {
            CLog.e(TAG, "[LocalRocketEngine#getFallbackSystemFont] failed. /system/fonts/ don't exists");
            return null;
        }
        if (!fontsDir.isDirectory()) {
            CLog.e(TAG, "[LocalRocketEngine#getFallbackSystemFont] failed. /system/fonts/ is not directory");
            return null;
        }
        // 找到体积最大的那个文件
        if (fontsDir.listFiles() == null) {
            CLog.e(TAG, "[LocalRocketEngine#getFallbackSystemFont] failed. /system/fonts/ listFiles cannot be empty");
            return null;
        }
        // Starting at Long.MIN_VALUE ensures the first regular file is taken even if its size is
        // 0.
        long maxSize = Long.MIN_VALUE;
        File maxSizeFile = null;
        for (File file : fontsDir.listFiles()) {
            if (file == null) {
                continue;
            }
            if (!file.exists()) {
                continue;
            }
            if (file.isDirectory()) {
                continue;
            }
            long fileSize = CLFileUtils.calculateSize(file);
            // Using >= means a later file of equal size wins; with sizes 10, 20, 20 in listing
            // order, the second 20 is chosen.
            if (fileSize >= maxSize) {
                maxSizeFile = file;
                maxSize = fileSize;
            }
        }
        if (maxSizeFile == null) {
            CLog.e(TAG, "[LocalRocketEngine#getFallbackSystemFont] failed. /system/fonts/ cannot find legal file");
            return null;
        }
        return maxSizeFile.getName();
    }

    public static LocalRocketEngine getInstance() {
        // Double-checked locking: only the first caller creates the engine and hands it to the
        // base class through setInstance; later callers skip the lock.
        if (sInstance == null) {
            synchronized (LocalRocketEngine.class) {
                if (sInstance == null) {
                    sInstance = new LocalRocketEngine();
                    setInstance(sInstance);
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns false when the string is null or empty, is not valid JSON, or lacks the key. For
     * example, {"enableImproveIotinyMainThreadNice":true} yields true.
     */
    private static boolean handleImproveThreadNice(String extParamsJsonStr) {
        // 外部参数：是否提高Iotiny主线程优先级
        boolean enableImproveThreadNice = false;
        if (!TextUtils.isEmpty(extParamsJsonStr)) {
            try {
                JSONObject json = new JSONObject(extParamsJsonStr);
                enableImproveThreadNice = json.optBoolean("enableImproveIotinyMainThreadNice", false);
            } catch (JSONException e) {
                Log.e(TAG, "[LocalRocketEngine#init] failed. illegal extParamsJsonStr=" + extParamsJsonStr);
            }
        }
        return enableImproveThreadNice;
    }

    /**
     * A missing asset is logged but the null is still returned, so native init then receives null
     * font data.
     */
    private static byte[] loadFontByteArray(Context context) {
        // 从资源目录读取字体数据
        long startTime = System.currentTimeMillis();
        byte[] fontData = CLFileUtils.readAsset(context.getResources(), ASSET_FONT_PATH);
        CLog.i(TAG, "[LocalRocketEngine#init] readAsset ASSET_FONT_PATH=" + ASSET_FONT_PATH +
                " cost=" + (System.currentTimeMillis() - startTime));
        if (fontData == null) {
            CLog.e(TAG, "[LocalRocketEngine#init] failed. readAsset ASSET_FONT_PATH=" +
                    ASSET_FONT_PATH + " failed.");
        }
        return fontData;
    }

    /**
     * Joins the fonts directory and the name, e.g. a.ttf becomes /system/fonts/a.ttf; it returns
     * null when no name is found.
     */
    private static String loadFontPath() {
        String fontPath = null;
        // 尝试获取默认的中文字库名称
        long startTime = System.currentTimeMillis();
        String fontName = tryGetDefaultSystemFontName();
        CLog.i(TAG, "[LocalRocketEngine#init] " +
                "tryGetDefaultSystemFontName cost=" + (System.currentTimeMillis() - startTime));
        if (!TextUtils.isEmpty(fontName)) {
            fontPath = FONTS_DIR + fontName;
        } else {
            CLog.w(TAG, "[LocalRocketEngine#init] failed. " +
                    "tryGetDefaultSystemFontName failed");
        }
        return fontPath;
    }

    private static String tryGetDefaultSystemFontName() {
        // With the switch false, this returns null without reading the file system, so
        // loadFontPath always logs a warning and yields null.
        if (!ENABLE_FIND_SYS_FONT) {
            CLog.i(TAG, "[LocalRocketEngine#tryGetDefaultSystemFontName] " +
                    "skip because of ENABLE_FIND_SYS_FONT=false");
            return null;
        }
        // 获取默认的中文字库名称
        return getDefaultSystemFontName();
    }

    @Override
    public int getVersionCode() {
        try {
            // Returns 0 when the native call throws, for example if the native library is not
            // loaded.
            return CLNative.nGetVersionCode();
        } catch (Throwable throwable) {
            CLog.e(TAG, "[LocalRocketEngine#getVersionCode] failed. getVersionCode with exception=" + throwable);
        }
        return 0;
    }

    @Override
    public String getVersionName() {
        try {
            String data = CLNative.nGetVersionName();
            // A null from native is mapped to an empty string, so callers never receive null.
            if (data == null) {
                return "";
            }
            return data;
        } catch (Throwable throwable) {
            CLog.e(TAG, "[LocalRocketEngine#getVersionName] failed. getVersionName with exception=" + throwable);
        }
        return "";
    }

    /**
     * Synchronized so concurrent init calls run one at a time. A null callback is rejected before
     * any state changes. A null application is checked only after the base init has already run.
     */
    public synchronized int init(Application application, boolean debug,
                                 ILocalRocketEngineCallback rocketEngineCallback, String extParamsJsonStr) {
        // 检查回调
        if (rocketEngineCallback == null) {
            Log.e(TAG, "[LocalLocalRocketEngine#init] failed. rocketEngineCallback cannot be null");
            return CLConstant.CL_RES_INVALID_PARAMS;
        }
        // 创建代理
        if (mLocalRocketEngineCallbackProxy == null) {
            mLocalRocketEngineCallbackProxy = new LocalRocketEngineCallbackProxy(
                    rocketEngineCallback);
        }
        // 引擎初始化
        int res = super.init(debug);
        // A base init failure code is returned unchanged and native init is not attempted.
        if (res != 0) {
            CLog.e(TAG, "[LocalRocketEngine#init] failed. super.init failed with res=" + res);
            return res;
        }
        if (application == null) {
            CLog.e(TAG, "[LocalRocketEngine#init] failed. context cannot be null");
            return CLConstant.CL_RES_INVALID_PARAMS;
        }
        try {
            boolean enableImproveThreadNice = handleImproveThreadNice(extParamsJsonStr);

            // The version values in this log line come from native calls, which are made before
            // nInit.
            CLog.i(TAG, "[LocalRocketEngine#init] start with debug=" + debug +
                    ", version_code=" + getVersionCode() +
                    ", version_name=" + getVersionName() +
                    ", extParamsJsonStr=" + extParamsJsonStr);
            long nInitTimeStart = System.currentTimeMillis();
            String fontPath = loadFontPath();
            byte[] fontData = loadFontByteArray(application);
            int screenWidth = CLUtils.getScreenWidth(application);
            int screenHeight = CLUtils.getScreenHeight(application);
            // Native init receives the proxy from getRocketEngineCallback rather than the raw
            // callback passed in.
            res = CLNative.nInit(
                    debug, getRocketEngineCallback(), screenWidth, screenHeight, fontPath, fontData, enableImproveThreadNice);
            CLog.i(TAG, "[LocalRocketEngine#init] nInit cost=" +
                    (System.currentTimeMillis() - nInitTimeStart));
            if (res != 0) {
                CLog.e(TAG, "[LocalRocketEngine#init] failed. nInit failed with res=" + res);
            }
            CLog.i(TAG, "[LocalRocketEngine#init] success");
            // The native result is returned as-is, with 0 meaning success.
            return res;
        } catch (Throwable throwable) {
            CLog.e(TAG, "[LocalRocketEngine#init] failed with e=" + throwable.toString());
        }
        // Reached only when something inside the try block threw, for example a native linkage
        // error.
        return CLConstant.CL_RES_CATCH_EXCEPTION;
    }

    @Override
    protected void registerPlatformView() {
        // Base registrations run first; the lottie, camera and poster factories are then added
        // under those names.
        super.registerPlatformView();
        // platform view的注册
        CLPlatformViewController.registerPlatformView(
                "lottie", new CLottiePlatformViewFactory());
        CLPlatformViewController.registerPlatformView(
                "camera", new CLCameraPlatformViewFactory());
        CLPlatformViewController.registerPlatformView(
                "poster", new CLPosterPlatformViewFactory());
    }

    @Override
    public ILocalRocketEngineCallback getRocketEngineCallback() {
        // Returns the proxy, which is null until init has been called with a non-null callback.
        return mLocalRocketEngineCallbackProxy;
    }
}
