/*
 * Runs RocketActivity.prepareApp as an AbsTask and turns its result into UI. A false or null
 * result, or any thrown error, dismisses every loading dialog and shows the activity's error
 * message. A true result leaves the rest of the loading flow to prepareApp.
 */
package com.alipay.watch.rocket;

import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.sdk.task.AbsTask;

class LoadAppTask extends AbsTask<Boolean> {

    final RocketActivity activity;

    LoadAppTask(RocketActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    protected Boolean doBackground() throws Throwable {

        return activity.prepareApp();
    }


    @Override
    protected void onSuccess(Boolean b) {
        if (b == null || !b.booleanValue()) {
            LoadingDialogUtils.dismissAll();
            activity.showErrorMessage("加载失败，请稍后再试");
        }
    }

    @Override
    protected void onError(Throwable throwable, boolean isCallbackError) {
        LoadingDialogUtils.dismissAll();
        activity.showErrorMessage("加载失败，请稍后再试");
    }

    @Override
    protected void onFinished() {
        super.onFinished();
    }
}
