/*
 * Handles a GreenBaseRes RPC reply by calling the activity's loadActionData when the response
 * reports success. Errors go to handleRpcError, cancellation is ignored, and onFinished dismisses
 * all loading dialogs.
 */
package com.alipay.watch.pubwelfare.action;

import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.dto.greenaction.res.GreenBaseRes;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.sdk.Callback;

class RefreshCallback implements Callback.Listener<GreenBaseRes> {

    final PubWelfareActionNewActivity activity;

    RefreshCallback(PubWelfareActionNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GreenBaseRes res) {
        // An unsuccessful response leaves the current data as it is.
        if (res.success) {
            this.activity.loadActionData();
        }
    }

    @Override
    public void onCancelled(Callback.CancelledException cancelledException) {
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        this.activity.handleRpcError(ex);
    }

    @Override
    public void onFinished() {
        LoadingDialogUtils.dismissAll();
    }
}
