/*
 * Forwards Xic errors for one XicChannel. Each error first goes to recordSubscribeFail, then
 * reaches the caller's state listener, if one is set, as FAILURE with the error's text. Since the
 * failure record is written once per subscription, later errors still reach the listener but add
 * no further records.
 */
package com.alipay.android.phone.antcloudrender.container;

import android.util.Log;

import com.alipay.android.phone.antcloudrender.base.model.AntCloudRenderStateType;
import com.ant.xic.library.libcommon.bean.ErrorInfo;
import com.ant.xic.library.libcommon.bean.StateErrorInfo;
import com.ant.xic.library.librouter.modulewebrtc.callback.XicErrorCallback;

class XicErrorListener implements  XicErrorCallback {

    final XicChannel channel;

    XicErrorListener(XicChannel xicChannel) {
        channel = xicChannel;
    }


    @Override
    public void onError(ErrorInfo errorInfo) {
        Log.i(XicChannel.TAG, "onError: xicExceptionInfo " + errorInfo);
        // Reports the SDK's own error code and reason for the subscription.
        channel.recordSubscribeFail(errorInfo.getErrorCode(), errorInfo.getErrorReason());
        if (channel.mXicStateCallback != null) {
            channel.mXicStateCallback.onState(AntCloudRenderStateType.FAILURE, errorInfo == null ? "" : errorInfo.toString());
        }
    }

    @Override
    public void onLifeCycleError(StateErrorInfo xicLifeCycleExceptionInfo) {
        Log.i(XicChannel.TAG, "onLifeCycleError: xicLifeCycleExceptionInfo " + xicLifeCycleExceptionInfo);
        // Lifecycle errors carry no code of their own, so they are reported under 9999 with the
        // SDK's reason text.
        channel.recordSubscribeFail(9999, xicLifeCycleExceptionInfo.getReason());
        if (channel.mXicStateCallback != null) {
            channel.mXicStateCallback.onState(AntCloudRenderStateType.FAILURE, xicLifeCycleExceptionInfo == null ? "" : xicLifeCycleExceptionInfo.toString());
        }
    }

}
