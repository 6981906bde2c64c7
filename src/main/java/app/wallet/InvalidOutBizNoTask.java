/*
 * Background task that sends one business number to the scan-code facade's invalidOutBizNo call.
 * The success, error and finish hooks are empty, so the response and any failure are dropped and
 * the caller gets nothing back.
 */
package app.wallet;

import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.InvalidOutBizNoRes;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.IotPayCodeEncodeReq;
import com.alipay.watch.sdk.task.AbsTask;

class InvalidOutBizNoTask extends AbsTask<InvalidOutBizNoRes> {

    final IotPayManager service;
    final String outBizNo;

    InvalidOutBizNoTask(IotPayManager service, String outBizNo) {
        this.service = service;
        this.outBizNo = outBizNo;
    }

    @Override
    protected void onSuccess(InvalidOutBizNoRes result) {
    }

    @Override
    protected void onError(Throwable error, boolean uncaught) {

    }

    @Override
    protected void onFinished() {
    }

    @Override
    protected InvalidOutBizNoRes doBackground() throws Throwable {
        // The request carries only outBizNo; every other field keeps its default.
        IotPayCodeEncodeReq req = new IotPayCodeEncodeReq();
        req.outBizNo = outBizNo;
        return service.scanCodeFacade.invalidOutBizNo(req);
    }
}
