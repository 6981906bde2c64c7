package com.alipay.watch.farm.presenter;

import com.alipay.payinnovation.biz.rpc.mobilegw.antFarm.AntFarmCenterFacade;
import com.alipay.payinnovation.core.model.antFarm.response.AntFarmBaseRes;
import com.alipay.watch.common.rpc.RpcServiceFactory;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.task.AbsTask;

/**
 * One farm call on the worker thread: the reply reaches ok() on the main thread when it reports
 * success, else failed() with the server's message (or null when the call itself failed).
 */
abstract class FarmRpcTask<R extends AntFarmBaseRes> extends AbsTask<R> {

    static AntFarmCenterFacade facade() {
        return new RpcServiceFactory().createService(AntFarmCenterFacade.class);
    }

    protected abstract R call(AntFarmCenterFacade facade);

    protected abstract void ok(R res);

    protected abstract void failed(String message);

    protected void done() {
    }

    @Override
    protected R doBackground() throws Throwable {
        return call(facade());
    }

    @Override
    protected void onSuccess(R res) {
        if (res != null && Boolean.TRUE.equals(res.success)) {
            ok(res);
        } else {
            failed(res == null ? null : res.errorMessage);
        }
    }

    @Override
    protected void onError(Throwable ex, boolean isOnCallback) {
        WatchLogger.errorWithThrowable("FarmRpcTask", ex);
        failed(null);
    }

    @Override
    protected void onFinished() {
        done();
    }
}
