/*
 * Sends a watch-bill authorization request in doBackground, with the device tid from OtpManager
 * and the visible flag given to the constructor. A new RpcServiceFactory creates the
 * PocketMoneyWatchFacade for each run. The call's result is discarded and null is returned.
 * onSuccess, onError and onFinished are all empty, so neither success nor failure changes the
 * owner activity.
 */
package com.alipay.watch.ui;

import app.wallet.OtpManager;

import com.alipay.alideviceinfo.biz.rpc.facade.pocketmoney.PocketMoneyWatchFacade;
import com.alipay.alideviceinfo.biz.shared.pocketmoney.model.WatchBillAuthReq;
import com.alipay.watch.common.rpc.RpcServiceFactory;
import com.alipay.watch.sdk.task.AbsTask;

class WatchBillAuthTask extends AbsTask<String> {

    final BaseBoundMainActivity owner;
    final boolean visible;

    WatchBillAuthTask(BaseBoundMainActivity activity, boolean visible) {
        this.owner = activity;
        this.visible = visible;
    }

    @Override
    protected String doBackground() throws Throwable {
        WatchBillAuthReq req = new WatchBillAuthReq();
        req.tid = OtpManager.getInstance().getTid();
        req.visible = visible;
        RpcServiceFactory factory = new RpcServiceFactory();
        PocketMoneyWatchFacade facade = factory.createService(PocketMoneyWatchFacade.class);
        facade.watchBillAuth(req);
        return null;
    }

    @Override
    protected void onSuccess(String result) {
    }

    @Override
    protected void onError(Throwable error, boolean isCallbackError) {
    }

    @Override
    protected void onFinished() {
    }
}
