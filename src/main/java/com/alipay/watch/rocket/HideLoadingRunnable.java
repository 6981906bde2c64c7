/*
 * Dismisses every loading dialog through LoadingDialogUtils when run; RocketActivity.showLoading
 * posts it to the UI thread.
 */
package com.alipay.watch.rocket;

import com.alipay.watch.common.utils.LoadingDialogUtils;

class HideLoadingRunnable implements Runnable {

    final RocketActivity activity;

    HideLoadingRunnable(RocketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LoadingDialogUtils.dismissAll();
    }
}
