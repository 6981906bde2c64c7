/*
 * Background task that asks scanCodeFacade.encode for a pay code for one business number and
 * amount. The user id and tid come from OtpManager's stored account. Success, error and finish are
 * forwarded to an optional listener.
 */
package app.wallet;

import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.IotPayCodeEncodeReq;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.IotPayCodeEncodeRes;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.AbsTask;

class PayCodeEncodeTask extends AbsTask<IotPayCodeEncodeRes> {

    final IotPayManager service;
    final String outBizNo;
    final String amount;
    /**
     * Raw listener, so the result is passed untyped. It may be null, and each hook checks for
     * that.
     */
    final Callback.Listener callback;

    PayCodeEncodeTask(IotPayManager service, String outBizNo, String amount, Callback.Listener callback) {
        this.service = service;
        this.outBizNo = outBizNo;
        this.amount = amount;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(IotPayCodeEncodeRes result) {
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
    protected IotPayCodeEncodeRes doBackground() throws Throwable {
        // Recorded on the shared IotPayManager before the request is built, so it stays set even
        // if encode fails.
        service.paySignature = outBizNo;
        IotPayCodeEncodeReq req = new IotPayCodeEncodeReq();
        // getUserId and getTid return "" when the store fails, so the request is still sent, with
        // empty ids.
        req.userId = OtpManager.getInstance().getUserId();
        req.amount = amount;
        req.tid = OtpManager.getInstance().getTid();
        req.outBizNo = outBizNo;
        return service.scanCodeFacade.encode(req);
    }
}
