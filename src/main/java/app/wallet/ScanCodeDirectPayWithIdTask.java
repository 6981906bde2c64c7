/*
 * Submits a scan-code direct payment keyed by a caller-supplied outBizNo and maps the reply onto
 * PayResultListener outcomes. Before sending, doBackground stores outBizNo in
 * IotPayManager.paySignature, which ScanCodePayResultTask sends back as outBizNo for TransferCode
 * and watchPayCode queries. A pending reply also stores its trade number in unionCode. Compared
 * with ScanCodeDirectPayTask, it adds no tradeNo or userId to extInfo.
 */
package app.wallet;

import android.text.TextUtils;

import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.ScanCodeDirectPayReq;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.ScanCodeDirectPayRes;
import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.sdk.task.AbsTask;

import java.util.HashMap;
import java.util.Objects;

class ScanCodeDirectPayWithIdTask extends AbsTask<ScanCodeDirectPayRes> {
    final String outBizNo,
            amount,
            bizType,
            netType,
            qrCode,
            sessionId,
            appId;
    final PayResultListener callback;
    final IotPayManager service;

    ScanCodeDirectPayWithIdTask(
            IotPayManager service,
            String outBizNo,
            String amount,
            String bizType,
            String appId,
            String qrCode,
            String netType,
            String sessionId,
            PayResultListener callback) {
        this.service = service;
        this.outBizNo = outBizNo;
        this.amount = amount;
        this.bizType = bizType;
        this.appId = appId;
        this.qrCode = qrCode;
        this.netType = netType;
        this.sessionId = sessionId;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(ScanCodeDirectPayRes response) {
        // A successful reply branches on resultCode; unmatched codes and a null reply produce no
        // callback, and an unsuccessful non-null reply goes to onRejected.
        if (response != null && response.success) {
            if (TextUtils.equals(response.resultCode, "SUCCESS")) {
                if (callback != null)
                    callback.onPaySuccess(response.tradeNo, response.actualPaid);
            } else if (TextUtils.equals(response.resultCode, "FAIL")) {
                if (callback != null) callback.onFailed(response.errorCode, response.memo);
            } else if (TextUtils.equals(response.resultCode, "INPROCESS")
                    || TextUtils.equals(
                            response.resultCode, "UNKNOWN")) {
                // INPROCESS and UNKNOWN both store the trade number and report pending; for
                // example, UNKNOWN with tradeNo T lets the next result query ask about T.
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
        // Written first, so the id the result query sends matches this request even if the call
        // then fails.
        service.paySignature = outBizNo;
        ScanCodeDirectPayReq request = new ScanCodeDirectPayReq();
        request.amount = amount;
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
            // A missing http.agent makes requireNonNull throw; the exception is logged, and ua
            // stays as the prefix alone.
            ua += Objects.requireNonNull(System.getProperty("http.agent"));
        } catch (Exception e) {
            DebugLog.logException(e);
        }
        request.extInfo.put("ua", ua);
        request.extInfo.put("netType", netType);
        request.extInfo.put("clientSessionId", sessionId);
        // Sent only when a prior consult stored a non-empty receiver uid.
        if (!TextUtils.isEmpty(service.orderToken))
            request.receiverUid = service.orderToken;
        return service.scanCodeFacade.scanCodeDirectPay(request);
    }
}
