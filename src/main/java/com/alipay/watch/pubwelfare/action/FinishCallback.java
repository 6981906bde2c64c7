/*
 * Handles a GreenBaseRes RPC reply by closing the activity when the response reports success.
 * Errors go to the activity's handleRpcError, cancellation is ignored, and onFinished dismisses
 * all loading dialogs.
 */
package com.alipay.watch.pubwelfare.action;

import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.dto.greenaction.res.GreenBaseRes;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.sdk.Callback;

class FinishCallback implements Callback.Listener<GreenBaseRes> {

    final PubWelfareActionNewActivity activity;

    FinishCallback(PubWelfareActionNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GreenBaseRes res) {
        // An unsuccessful response leaves the activity open without any message from this class.
        if (res.success) {
            this.activity.finish();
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
