/*
 * Sends a proxy-pay consult for a scanned code, filling tid and user id from OtpManager and the
 * session id into clientSessionId, and returns the facade's response. The hooks forward the raw
 * response, the error and the finish signal to a ProxyPayConsultCallback, drop the isOnCallback
 * flag, and do nothing when the callback is null. Unlike the direct-pay tasks, it writes no shared
 * state on IotPayManager.
 */
package app.wallet;

import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.StandardProxyPayConsultReq;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.StandardProxyPayConsultRes;
import com.alipay.watch.sdk.task.AbsTask;

class ProxyPayConsultTask extends AbsTask<StandardProxyPayConsultRes> {
    final String qrCode, sessionId;
    final ProxyPayConsultCallback callback;
    final IotPayManager service;

    ProxyPayConsultTask(
            IotPayManager service,
            String qrCode,
            String sessionId,
            ProxyPayConsultCallback callback) {
        this.service = service;
        this.qrCode = qrCode;
        this.sessionId = sessionId;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(StandardProxyPayConsultRes response) {
        if (callback != null) callback.onResult(response);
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
    protected StandardProxyPayConsultRes doBackground() throws Throwable {
        StandardProxyPayConsultReq request = new StandardProxyPayConsultReq();
        request.qrCode = qrCode;
        request.tid = OtpManager.getInstance().getTid();
        request.userId = OtpManager.getInstance().getUserId();
        /* User agent. */
        request.ua = "QZ_watch";
        request.clientSessionId = sessionId;
        return service.scanCodeFacade.standardProxyConsult(request);
    }
}
