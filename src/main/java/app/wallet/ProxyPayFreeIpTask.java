/*
 * Sends an IP value, with tid and uid from OtpManager, to the facade's freeIp call as a
 * fire-and-forget request. Every hook is empty, so the response and any error are dropped and the
 * caller learns nothing of the outcome.
 */
package app.wallet;

import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.StandardProxyPayFreeIpReq;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.StandardProxyPayFreeIpRes;
import com.alipay.watch.sdk.task.AbsTask;

class ProxyPayFreeIpTask extends AbsTask<StandardProxyPayFreeIpRes> {
    final String ip;
    final IotPayManager service;

    ProxyPayFreeIpTask(IotPayManager service, String ip) {
        this.service = service;
        this.ip = ip;
    }

    @Override
    protected void onSuccess(StandardProxyPayFreeIpRes response) {}

    @Override
    protected void onError(Throwable ex, boolean isOnCallback) {}

    @Override
    protected void onFinished() {}

    @Override
    protected StandardProxyPayFreeIpRes doBackground() throws Throwable {
        StandardProxyPayFreeIpReq request = new StandardProxyPayFreeIpReq();
        request.ip = ip;
        request.tid = OtpManager.getInstance().getTid();
        // On this request type the user id goes into uid, as it also does in ProxyPayQueryTask.
        request.uid = OtpManager.getInstance().getUserId();
        return service.scanCodeFacade.freeIp(request);
    }
}
