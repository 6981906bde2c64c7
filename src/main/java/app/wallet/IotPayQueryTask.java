/*
 * Queries the result of an IoT scan-code payment for one trade number and reports it through a
 * PayManager.PayCallback. doBackground fills a ScanCodePayResultReq with the trade number and the
 * tid and userId from the OtpManager singleton, then calls IotScanCodeFacade. onSuccess interprets
 * the IotPayQueryRes that comes back, and onError and onFinished pass straight to the callback.
 */
package app.wallet;

import android.text.TextUtils;

import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.facade.iotpay.IotScanCodeFacade;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.IotPayQueryRes;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.ScanCodePayResultReq;
import com.alipay.watch.common.rpc.RpcServiceFactory;
import com.alipay.watch.sdk.task.AbsTask;

class IotPayQueryTask extends AbsTask<IotPayQueryRes> {
    final PayManager payManager;
    final PayManager.PayCallback callback;
    final String tradeNo;

    IotPayQueryTask(PayManager payManager, String tradeNo, PayManager.PayCallback callback) {
        this.payManager = payManager;
        this.tradeNo = tradeNo;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(IotPayQueryRes response) {
        // A payment counts as done only when success is true and resultCode is exactly SUCCESS. A
        // successful response with any other resultCode reaches no callback method. A null or
        // unsuccessful response is reported as still processing.
        if (response != null && response.success) {
            if (TextUtils.equals(response.resultCode, "SUCCESS")) {
                if (callback != null)
                    callback.onPaySuccess(response.actualPaid, response.tradeNo);
            }
        } else if (callback != null) {
            callback.onProcessing();
        }
    }

    @Override
    protected void onError(Throwable error, boolean isLoginError) {
        if (callback != null)
            callback.onError(error);
    }

    @Override
    protected void onFinished() {
        if (callback != null)
            callback.onFinished();
    }

    @Override
    protected IotPayQueryRes doBackground() throws Throwable {
        ScanCodePayResultReq req = new ScanCodePayResultReq();
        req.bizType = "UnionCode";
        req.tradeNo = tradeNo;
        req.tid = OtpManager.getInstance().getTid();
        req.userId = OtpManager.getInstance().getUserId();
        IotScanCodeFacade scanCodeFacade = new RpcServiceFactory().createService(IotScanCodeFacade.class);
        return scanCodeFacade.scanCodePayResult(req);
    }
}
