package app.wallet;

import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.facade.iotpay.WithdrawByWatchReq;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.facade.iotpay.WithdrawByWatchResponse;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.AbsTask;

/**
 * Background task that sends a withdrawal for an amount and a client session id through
 * scanCodeFacade.withdrawByWatch. The parent user id and tid come from OtpManager's stored
 * account. The outcome goes to an optional listener.
 */
class WithdrawTask extends AbsTask<WithdrawByWatchResponse> {

    final IotPayManager service;
    final String amount;
    final String sessionId;
    /**
     * Raw listener that may be null; each hook checks before forwarding.
     */
    final Callback.Listener callback;

    WithdrawTask(IotPayManager service, String amount, String sessionId, Callback.Listener callback) {
        this.service = service;
        this.amount = amount;
        this.sessionId = sessionId;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(WithdrawByWatchResponse result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    protected void onError(Throwable error, boolean uncaught) {
        if (callback != null) {
            callback.onError(error, uncaught);
        }
    }

    @Override
    protected void onFinished() {
        if (callback != null) {
            callback.onFinished();
        }
    }

    @Override
    protected WithdrawByWatchResponse doBackground() throws Throwable {
        WithdrawByWatchReq req = new WithdrawByWatchReq();
        // The stored user id is sent as parentUid. If the store read fails, an empty string is
        // sent instead.
        req.parentUid = OtpManager.getInstance().getUserId();
        req.amount = amount;
        req.tid = OtpManager.getInstance().getTid();
        req.clientSessionId = sessionId;
        return service.scanCodeFacade.withdrawByWatch(req);
    }
}
