/*
 * Submits a scan-code direct payment and maps the reply onto PayResultListener outcomes, reporting
 * actualPaid rather than the request amount on success. It reads IotPayManager.orderToken, set by
 * ScanCodeConsultTask, to fill receiverUid. On an INPROCESS or UNKNOWN reply it writes the trade
 * number to unionCode for ScanCodePayResultTask. Unlike ScanCodeDirectPayWithIdTask, it never sets
 * paySignature, and it carries the caller's tradeNo and userId inside extInfo.
 */
package app.wallet;

import android.text.TextUtils;

import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.ScanCodeDirectPayReq;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.ScanCodeDirectPayRes;
import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.sdk.task.AbsTask;

import java.util.HashMap;
import java.util.Objects;

class ScanCodeDirectPayTask extends AbsTask<ScanCodeDirectPayRes> {
    final String amount,
            bizType,
            qrCode,
            outBizNo,
            appId,
            netType,
            tradeNo,
            userId,
            sessionId;
    final PayResultListener callback;
    final IotPayManager service;

    ScanCodeDirectPayTask(
            IotPayManager service,
            String amount,
            String bizType,
            String appId,
            String qrCode,
            String outBizNo,
            String netType,
            String tradeNo,
            String userId,
            String sessionId,
            PayResultListener callback) {
        this.service = service;
        this.amount = amount;
        this.bizType = bizType;
        this.appId = appId;
        this.qrCode = qrCode;
        this.outBizNo = outBizNo;
        this.netType = netType;
        this.tradeNo = tradeNo;
        this.userId = userId;
        this.sessionId = sessionId;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(ScanCodeDirectPayRes response) {
        // This uses the same result mapping as the other direct-pay tasks: SUCCESS, FAIL, or
        // INPROCESS/UNKNOWN when success is set, and onRejected when it is not. A null reply or an
        // unmatched code gets no callback.
        if (response != null && response.success) {
            if (TextUtils.equals(response.resultCode, "SUCCESS")) {
                if (callback != null)
                    callback.onPaySuccess(response.tradeNo, response.actualPaid);
            } else if (TextUtils.equals(response.resultCode, "FAIL")) {
                if (callback != null) callback.onFailed(response.errorCode, response.memo);
            } else if (TextUtils.equals(response.resultCode, "INPROCESS")
                    || TextUtils.equals(
                            response.resultCode, "UNKNOWN")) {
                // Saving the trade number before onPending lets a result query started from that
                // callback use it.
                service.unionCode = response.tradeNo;
                if (callback != null) callback.onPending();
            }
        } else {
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
    protected ScanCodeDirectPayRes doBackground() throws Throwable {
        ScanCodeDirectPayReq request = new ScanCodeDirectPayReq();
        // One assignment split across three lines, copying the task's amount into the request.
        request.
        amount=
        amount;
        request.tid = OtpManager.getInstance().getTid();
        request.userId = OtpManager.getInstance().getUserId();
        request.bizType = bizType;
        request.appId = appId;
        request.qrCode = qrCode;
        request.outBizNo = outBizNo;
        request.remark = "";
        request.extInfo = new HashMap<>();
        /* User agent. */
        String ua = "QZ_watch;";
        try {
            // If http.agent is unset, requireNonNull throws, the exception is logged, and ua stays
            // at the fixed prefix ending in a semicolon.
            ua += Objects.requireNonNull(System.getProperty("http.agent"));
        } catch (Exception e) {
            DebugLog.logException(e);
        }
        request.extInfo.put("ua", ua);
        request.extInfo.put("netType", netType);
        // The constructor's tradeNo and userId travel only in extInfo; request.userId above holds
        // the OtpManager value.
        request.extInfo.put("tradeNo", tradeNo);
        request.extInfo.put("userId", userId);
        request.extInfo.put("clientSessionId", sessionId);
        // An empty or null orderToken leaves receiverUid unset, so the field is only sent after a
        // consult that had a receiver.
        if (!TextUtils.isEmpty(service.orderToken))
            request.receiverUid = service.orderToken;
        return service.scanCodeFacade.scanCodeDirectPay(request);
    }
}
