/*
 * Queries the facade for the pay model of a scanned code, sending the code with tid and uid from
 * OtpManager and the session id, and hands the raw response to a ProxyPayQueryCallback. Errors
 * reach the callback without the isOnCallback flag, and each hook is skipped when the callback is
 * null. No IotPayManager state is read or written apart from the facade.
 */
package app.wallet;

import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.StandardProxyPayQueryReq;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.StandardProxyPayQueryRes;
import com.alipay.watch.sdk.task.AbsTask;

class ProxyPayQueryTask extends AbsTask<StandardProxyPayQueryRes> {
    final String scanCode, sessionId;
    final ProxyPayQueryCallback callback;
    final IotPayManager service;

    ProxyPayQueryTask(
            IotPayManager service,
            String scanCode,
            String sessionId,
            ProxyPayQueryCallback callback) {
        this.service = service;
        this.scanCode = scanCode;
        this.sessionId = sessionId;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(StandardProxyPayQueryRes response) {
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
    protected StandardProxyPayQueryRes doBackground() throws Throwable {
        StandardProxyPayQueryReq request = new StandardProxyPayQueryReq();
        // The scanned code goes into scanCode here, while the consult tasks use qrCode.
        request.scanCode = scanCode;
        request.tid = OtpManager.getInstance().getTid();
        request.uid = OtpManager.getInstance().getUserId();
        request.clientSessionId = sessionId;
        return service.scanCodeFacade.queryPayModel(request);
    }
}
