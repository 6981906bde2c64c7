/*
 * Performs a proxy direct payment through the scan-code facade and turns the reply into one of the
 * PayResultListener outcomes. It shares state with the later result query through IotPayManager:
 * doBackground records the idempotent id in paySignature before sending, and a pending reply
 * stores its trade number in unionCode. ScanCodePayResultTask then sends unionCode as tradeNo and,
 * for TransferCode or watchPayCode, paySignature as outBizNo.
 */
package app.wallet;

import android.text.TextUtils;

import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.StandardProxyPayDirectPayReq;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.StandardProxyPayDirectPayRes;
import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.sdk.task.AbsTask;

import java.util.HashMap;
import java.util.Objects;

class ProxyPayDirectPayTask extends AbsTask<StandardProxyPayDirectPayRes> {
    final String amount,
            idempotentId,
            appId,
            netType,
            qrCode,
            outTradeNo,
            sessionId;
    final PayResultListener callback;
    final IotPayManager service;

    ProxyPayDirectPayTask(
            IotPayManager service,
            String idempotentId,
            String amount,
            String appId,
            String qrCode,
            String outTradeNo,
            String netType,
            String sessionId,
            PayResultListener callback) {
        this.service = service;
        this.idempotentId = idempotentId;
        this.amount = amount;
        this.appId = appId;
        this.qrCode = qrCode;
        this.outTradeNo = outTradeNo;
        this.netType = netType;
        this.sessionId = sessionId;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(StandardProxyPayDirectPayRes response) {
        // A non-null reply with success set branches on resultCode: SUCCESS reports trade number
        // and amount, FAIL reports error code and memo, and codes other than the four checked
        // produce no callback.
        if (response != null && response.success) {
            if (TextUtils.equals(response.resultCode, "SUCCESS")) {
                if (callback != null)
                    callback.onPaySuccess(response.tradeNo, response.amount);
            } else if (TextUtils.equals(response.resultCode, "FAIL")) {
                if (callback != null) callback.onFailed(response.errorCode, response.memo);
            } else if (TextUtils.equals(response.resultCode, "INPROCESS")
                    || TextUtils.equals(
                            response.resultCode, "UNKNOWN")) {
                // The trade number is saved before onPending, so a result query started afterwards
                // can find this payment; for example, an INPROCESS reply with tradeNo T makes the
                // next ScanCodePayResultTask send tradeNo T.
                service.unionCode = response.tradeNo;
                if (callback != null) callback.onPending();
            }
        } else {
            // A null response reaches no callback; a non-null unsuccessful one goes to onRejected
            // with errorCode and errorMessage.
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
    protected StandardProxyPayDirectPayRes doBackground() throws Throwable {
        // Set before the request is sent, so the id is in place even if the call throws.
        service.paySignature = idempotentId;
        StandardProxyPayDirectPayReq request = new StandardProxyPayDirectPayReq();
        request.amount = amount;
        request.tid = OtpManager.getInstance().getTid();
        request.userId = OtpManager.getInstance().getUserId();
        request.appId = appId;
        request.qrCode = qrCode;
        request.idempotentId = idempotentId;
        request.remark = "";
        request.extInfo = new HashMap<>();
        request.outTradeNo = outTradeNo;
        /* User agent. */
        String ua = "QZ_watch;";
        try {
            // requireNonNull throws when http.agent is unset; the catch logs it, and ua keeps only
            // the fixed prefix with its trailing semicolon.
            ua += Objects.requireNonNull(System.getProperty("http.agent"));
        } catch (Exception e) {
            DebugLog.logException(e);
        }
        request.extInfo.put("ua", ua);
        request.extInfo.put("netType", netType);
        request.extInfo.put("clientSessionId", sessionId);
        return service.scanCodeFacade.standardProxyDirectPay(request);
    }
}
