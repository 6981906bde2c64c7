/*
 * Task whose doBackground calls ForestRpc.openForest; the outcome arrives in onSuccess or onError.
 * Both callbacks first dismiss all loading dialogs. A full success moves the page on to the
 * sports-open guide, tagged with the via value "OpenPage". Any failure shows a two-second toast
 * instead.
 */
package com.alipay.watch.forest.ui.widget;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.watch.common.rpc.RpcResult;
import com.alipay.watch.common.utils.DialogUtil;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.forest.rpc.ForestDefaultResponse;
import com.alipay.watch.forest.rpc.ForestRpc;
import com.alipay.watch.sdk.task.AbsTask;

class OpenPageTask extends AbsTask<RpcResult<ForestDefaultResponse>> {
    final ForestOpenPage page;
    final Activity activity;

    OpenPageTask(ForestOpenPage page, Activity activity) {
        this.page = page;
        this.activity = activity;
    }

    @Override
    protected void onSuccess(RpcResult<ForestDefaultResponse> result) {
        LoadingDialogUtils.dismissAll();
        final String error = "系统异常\n请稍后再试";

        if (result == null || result.proxyRes == null) {
            DialogUtil.showToast(activity, error, 2000);
            return;
        }

        // Success needs the proxy flag, a non-null body and the body's own success flag. On
        // failure the server memo is shown if it is non-empty, and the generic error text
        // otherwise.
        if (!result.proxyRes.success || result.data == null || !result.data.success) {
            String msg = TextUtils.isEmpty(result.proxyRes.memo) ? error : result.proxyRes.memo;
            DialogUtil.showToast(activity, msg, 2000);
            return;
        }

        this.page.showSportsOpenGuide(activity, "OpenPage");
    }

    @Override
    protected void onError(Throwable error, boolean isOnCallback) {
        LoadingDialogUtils.dismissAll();
        DialogUtil.showToast(activity, "系统异常\n请稍后再试", 2000);
    }

    @Override
    protected RpcResult<ForestDefaultResponse> doBackground() {
        return ForestRpc.openForest();
    }
}
