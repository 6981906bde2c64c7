/*
 * Contract for a mini-program engine: starting an app from a URL with version, md5, appId and
 * params, releasing it, and reporting install and version state. It also defines callbacks for a
 * user confirm or reject and for the outcome of engine startup.
 */
package com.alipay.watch.rocket;

import android.content.Context;

public interface RocketEngine {

    void start(Context context, String url, String version, String md5, String appId,
            String params, ConfirmCallback callback);

    void release();

    boolean isInstalled();

    boolean isUpToDate(String appId, String version);



    public static interface ConfirmCallback {

        void onConfirm();

        void onReject();
    }

    public static interface StartCallback {

        void onFinish();

        void onFail();

        void onSuccess();
    }
}
