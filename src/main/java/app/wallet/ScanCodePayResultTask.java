/*
 * Queries the result of an earlier scan-code payment and maps it onto PayResultListener outcomes.
 * It depends on tasks that ran before it: the trade number comes from IotPayManager.unionCode,
 * written by a direct-pay task on a pending reply. The outBizNo comes from paySignature for
 * TransferCode and watchPayCode, and receiverUid comes from orderToken. Unlike the direct-pay
 * tasks, it reads this shared state but never writes it.
 */
package app.wallet;

import android.text.TextUtils;

import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.IotPayQueryRes;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.ScanCodePayResultReq;
import com.alipay.watch.sdk.task.AbsTask;

class ScanCodePayResultTask extends AbsTask<IotPayQueryRes> {
    final String bizType, sessionId;
    final PayResultListener callback;
    final IotPayManager service;

    ScanCodePayResultTask(
            IotPayManager service, String bizType, String sessionId, PayResultListener callback) {
        this.service = service;
        this.bizType = bizType;
        this.sessionId = sessionId;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(IotPayQueryRes response) {
        if (response != null && response.success) {
            if (TextUtils.equals(response.resultCode, "SUCCESS")) {
                if (callback != null)
                    callback.onPaySuccess(response.tradeNo, response.actualPaid);
            } else if (TextUtils.equals(response.resultCode, "FAIL")) {
                if (callback != null) callback.onFailed(response.errorCode, response.memo);
            } else if (TextUtils.equals(response.resultCode, "INPROCESS")) {
                if (callback != null) callback.onPending();
            } else if (TextUtils.equals(
                    response.resultCode, "UNKNOWN")) {
                // For watchPayCode, an UNKNOWN result is reported as a failure with code UNKNOWN
                // and an empty memo; every other type treats it as still pending.
                if ("watchPayCode".equals(bizType)) {
                    if (callback != null) callback.onFailed("UNKNOWN", "");
                } else if (callback != null) {
                    callback.onPending();
                }
            }
        } else {
            // A null response gets no callback; an unsuccessful one goes to onRejected.
            if (response != null) {
                if (callback != null) callback.onRejected(response.errorCode, response.errorMessage);
            }
        }
    }

    @Override
    protected void onError(Throwable ex, boolean isOnCallback) {
        if (callback != null) callback.onError(ex);
    }

    @Override
    protected void onFinished() {
        if (callback != null) callback.onFinished();
    }

    @Override
    protected IotPayQueryRes doBackground() throws Throwable {
        ScanCodePayResultReq request = new ScanCodePayResultReq();
        request.tradeNo = service.unionCode;
        request.bizType = bizType;
        request.tid = OtpManager.getInstance().getTid();
        request.userId = OtpManager.getInstance().getUserId();
        // paySignature is filled only by ProxyPayDirectPayTask or ScanCodeDirectPayWithIdTask;
        // other business types send no outBizNo.
        if ("TransferCode".equals(bizType) || "watchPayCode".equals(bizType))
            request.outBizNo = service.paySignature;
        if (!TextUtils.isEmpty(service.orderToken))
            request.receiverUid = service.orderToken;
        request.clientSessionId = sessionId;
        return service.scanCodeFacade.scanCodePayResult(request);
    }
}
