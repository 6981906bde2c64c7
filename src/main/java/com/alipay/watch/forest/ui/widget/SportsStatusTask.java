/*
 * Task whose doBackground calls ForestRpc.openSports; the outcome arrives in onSuccess or onError,
 * and both callbacks first dismiss all loading dialogs. A full success notifies the page's
 * resultListener when one is set. Any failure shows a two-second toast instead.
 */
package com.alipay.watch.forest.ui.widget;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.watch.common.rpc.RpcResult;
import com.alipay.watch.common.utils.DialogUtil;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.forest.rpc.BaseModel;
import com.alipay.watch.forest.rpc.ForestRpc;
import com.alipay.watch.sdk.task.AbsTask;

class SportsStatusTask extends AbsTask<RpcResult<BaseModel>> {
    final ForestOpenPage page;
    final Activity activity;

    SportsStatusTask(ForestOpenPage page, Activity activity) {
        this.page = page;
        this.activity = activity;
    }

    @Override
    protected void onSuccess(RpcResult<BaseModel> result) {
        LoadingDialogUtils.dismissAll();
        final String error = "系统异常\n请稍后再试";

        if (result == null || result.proxyRes == null) {
            DialogUtil.showToast(activity, error, 2000);
            return;
        }

        // Success requires the proxy flag, a non-null body and the body's own success flag. On
        // failure the server memo is preferred when non-empty, with the generic error text as the
        // fallback.
        if (!result.proxyRes.success || result.data == null || !result.data.success) {
            String msg = TextUtils.isEmpty(result.proxyRes.memo) ? error : result.proxyRes.memo;
            DialogUtil.showToast(activity, msg, 2000);
            return;
        }

        if (this.page.resultListener != null) {
            this.page.resultListener.onResult();
        }
    }

    @Override
    protected void onError(Throwable error, boolean isOnCallback) {
        LoadingDialogUtils.dismissAll();
        DialogUtil.showToast(activity, "系统异常\n请稍后再试", 2000);
    }

    @Override
    protected RpcResult<BaseModel> doBackground() {
        return ForestRpc.openSports();
    }
}
