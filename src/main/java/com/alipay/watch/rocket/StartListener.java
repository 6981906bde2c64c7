/*
 * Startup callback for RocketActivity. On finish it dismisses all loading dialogs, and on failure
 * it shows an error message on the activity. On success it starts the app from the stored path,
 * then notifies the optional load-complete callback. RocketInitTask calls onFinish before either
 * outcome method, so dialogs are gone before the error or app appears.
 */
package com.alipay.watch.rocket;

import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.log.WatchLogger;

class StartListener implements RocketEngine.StartCallback {

    final RocketActivity activity;
    final String path;
    final RocketActivity.LoadCompleteCallback callback;

    StartListener(RocketActivity activity, String path, RocketActivity.LoadCompleteCallback callback) {
        this.activity = activity;
        this.path = path;
        this.callback = callback;
    }

    @Override
    public void onFinish() {
        WatchLogger.debugForModule("RocketActivity", "Rocket framework start finish");
        LoadingDialogUtils.dismissAll();
    }

    @Override
    public void onFail() {
        WatchLogger.debugForModule("RocketActivity", "Rocket framework start fail");
        activity.showErrorMessage("加载失败，请稍后再试");
    }

    @Override
    public void onSuccess() {
        WatchLogger.debugForModule("RocketActivity", "Rocket framework start success");
        activity.startAppFromFile(path);
        if (null != callback) {
            callback.onLoadComplete();
        }
    }
}
