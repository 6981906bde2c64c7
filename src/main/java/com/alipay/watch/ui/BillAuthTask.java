/*
 * Sends one watch bill authorization request in the background. doBackground fills a
 * WatchBillAuthReq with the device tid from OtpManager and the visible flag given to the
 * constructor, then calls watchBillAuth on a facade made by a new RpcServiceFactory.
 */
package com.alipay.watch.ui;

import app.wallet.OtpManager;

import com.alipay.alideviceinfo.biz.rpc.facade.pocketmoney.PocketMoneyWatchFacade;
import com.alipay.alideviceinfo.biz.shared.pocketmoney.model.WatchBillAuthReq;
import com.alipay.alideviceinfo.common.service.facade.pocketmoney.model.PocketMoneyResult;
import com.alipay.watch.common.rpc.RpcServiceFactory;
import com.alipay.watch.sdk.task.AbsTask;

class BillAuthTask extends AbsTask<PocketMoneyResult> {
    final BillAuthActivity activity;
    final boolean visible;

    BillAuthTask(BillAuthActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    protected PocketMoneyResult doBackground() throws Throwable {
        WatchBillAuthReq req = new WatchBillAuthReq();
        req.tid = OtpManager.getInstance().getTid();
        req.visible = this.visible;
        return new RpcServiceFactory().createService(PocketMoneyWatchFacade.class).watchBillAuth(req);
    }

    /**
     * The success, error and finish callbacks are empty, so the returned result and any thrown
     * error are not acted on here.
     */
    @Override
    protected void onSuccess(PocketMoneyResult pocketMoneyResult) {
    }

    @Override
    protected void onError(Throwable e, boolean isCallbackError) {
    }

    @Override
    protected void onFinished() {
    }
}
