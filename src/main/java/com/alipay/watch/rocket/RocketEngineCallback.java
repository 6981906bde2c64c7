/*
 * Supplies the rocket engine with local data and a logging sink. Web images, Lottie bitmaps and
 * Lottie JSON come from the app's assets. Package bytes come from an asset named after the app id,
 * which is copied to internal storage before being read. Created delegates are kept by remote id
 * in the static rocketDelegates map, each given a LocalRocketEngineCallback listener. Engine log
 * lines go to LogAgent by level, and fragments starting at "_nice" are also collected in a static
 * list shared by all instances.
 */
package com.alipay.watch.rocket;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.airbnb.lottie.LottieImageAsset;
import com.alipay.android.phone.inside.log.agent.LogAgent;
import com.alipay.iot.iotiny.cl.CLRocketDelegate;
import com.alipay.iot.iotiny.cl.ICLRocket;
import com.alipay.iot.iotiny.cl.ILocalRocketEngineCallback;
import com.alipay.iot.iotiny.cl.callback.ICLCallback;
import com.alipay.watch.rocket.amr.FileCopier;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RocketEngineCallback implements ILocalRocketEngineCallback {
    private Application application = null;
    private AssetManager assets = null;
    /**
     * Static and shared by all instances; addLogEntry appends three elements per entry.
     */
    private static List<String> logEntries = new CopyOnWriteArrayList<>();
    public static Map<String, CLRocketDelegate> rocketDelegates = new ConcurrentHashMap<>();

    public RocketEngineCallback(Application actx, AssetManager assets) {
        this.application = actx;
        this.assets = assets;
    }

    /**
     * Appends CRLF, then the entry (or "NULL" when it is empty or null), then CRLF. It is
     * synchronized so that triples from concurrent callers do not interleave.
     */
    public synchronized static void addLogEntry(String entry) {
        logEntries.add("\r\n");
        logEntries.add(TextUtils.isEmpty(entry) ? "NULL" : entry);
        logEntries.add("\r\n");
    }

    private byte[] readAssetBytes(String url) {
        try {
            String assetName = TextUtils.equals("http://avatar", url) ? "test.jpeg" : "alipay.png";
            try (InputStream ins = assets.open(assetName)) {
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                int readLen = 0;
                byte[] b = new byte[16 * 1024];
                while ((readLen = ins.read(b, 0, b.length)) != -1) {
                    os.write(b, 0, readLen);
                }

                return os.toByteArray();
            }
        } catch (Exception ex) {
            ex.printStackTrace();

            return null;
        }
    }

    @Override
    public byte[] fetchWebImage(String url) {
        return readAssetBytes(url);
    }

    @Override
    public Bitmap fetchLottieBitmap(LottieImageAsset lottieImageAsset, String bitmapName) {
        // The asset path is the Lottie asset's file name. A missing file returns null after
        // printing the error, and an undecodable stream gives BitmapFactory's null.
        try (InputStream ins = assets.open(lottieImageAsset.getFileName())) {
            return BitmapFactory.decodeStream(ins);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Typeface fetchLottieFont(String fontName) {
        return null;
    }

    @Override
    public InputStream fetchLottieJsonInputStream(String bizId, String key) {
        // bizId is used as the asset path, and the opened stream is returned unclosed, so the
        // engine must close it. An empty id or a failure to open yields null.
        if (!TextUtils.isEmpty(bizId)) {
            try {
                return assets.open(bizId);
            } catch (Throwable t) {
                return null;
            }
        }

        return null;
    }

    @Override
    public void fetchPkgBuffer(ICLRocket.StartAppRequest startAppRequest, ICLCallback<byte[]> iclCallback) {
        // Without a callback there is nowhere to report, so the request is dropped.
        if (iclCallback == null) {
            return;
        }

        if (startAppRequest == null) {
            iclCallback.onFailed(-1, -1, "request cannot be null");
            return;
        }

        // loadAmrBytes returns null on failure, and that null is still delivered through
        // onSuccess.
        iclCallback.onSuccess(loadAmrBytes(application, startAppRequest.appId));
    }

    @Override
    public void onLocalRocketDelegateCreate(CLRocketDelegate clRocketDelegate) {
        if (clRocketDelegate == null) {
            return;
        }

        // Keyed by remote rocket id, so a second delegate with the same id replaces the first in
        // the map.
        rocketDelegates.put(clRocketDelegate.getRemoteRocketId(), clRocketDelegate);
        clRocketDelegate.setRocketDelegateListener(new LocalRocketEngineCallback(this, clRocketDelegate));
    }

    @Override
    public void onLog(int level, String tag, String msg) {
        tag = tag != null ? tag : "CLNativeCallback";
        msg = msg != null ? msg : "NULL";

        // Levels 4 and 5 map to error, 3 to warn, 2 to info, 1 to debug and 0 to verbose. Any
        // other level is not logged but still goes through the _nice check below.
        switch (level) {
            case 4:
            case 5:
                LogAgent.getLogger().error(tag, msg);
                break;
            case 3:
                LogAgent.getLogger().warn(tag, msg);
                break;
            case 2:
                LogAgent.getLogger().info(tag, msg);
                break;
            case 1:
                LogAgent.getLogger().debug(tag, msg);
                break;
            case 0:
                LogAgent.getLogger().verbose(tag, msg);
                break;
        }

        if (msg.contains("_nice")) {
            try {
                // Keeps the text from the last occurrence onward, so "x_nice1_nice2" stores
                // "_nice2".
                addLogEntry(msg.substring(msg.lastIndexOf("_nice")));
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    @Override
    public void onReport(String ev) {
        // Reports are logged at info under the tag onReport, so they also pass through the _nice
        // capture.
        onLog(2, "onReport", ev);
    }

    /**
     * Opens the asset <appId>.amr, copies it to <filesDir>/<appId>, then opens the asset again to
     * return its bytes; appId "demo" means demo.amr copied to files/demo. It is static and
     * synchronized, so the copy and read run one caller at a time. A missing asset or any other
     * exception returns null.
     */
    public synchronized static byte[] loadAmrBytes(Context applicationContext, String appId) {
        try {
            String amrFileName = appId + ".amr";
            String amrFilePath = applicationContext.getFilesDir() + "/" + appId;

            FileCopier.copy(applicationContext.getAssets().open(amrFileName), amrFilePath);

            try (InputStream ins = applicationContext.getAssets().open(amrFileName)) {
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                int readLen = 0;
                byte[] b = new byte[16 * 1024];
                while ((readLen = ins.read(b, 0, b.length)) != -1) {
                    os.write(b, 0, readLen);
                }

                return os.toByteArray();
            }
        } catch (Exception ex) {
            ex.printStackTrace();

            return null;
        }
    }
}
