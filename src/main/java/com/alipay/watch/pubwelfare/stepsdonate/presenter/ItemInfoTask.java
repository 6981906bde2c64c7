/*
 * Loads the charity item in the background, stores it on the presenter, then marks the item loaded
 * and calls refreshView.
 */
package com.alipay.watch.pubwelfare.stepsdonate.presenter;

import com.alipay.payinnovation.common.service.facade.walkcharity.model.WalkCharityItemRes;
import com.alipay.watch.pubwelfare.rpc.WatchRpcClient;
import com.alipay.watch.sdk.task.AbsTask;

class ItemInfoTask extends AbsTask<WalkCharityItemRes> {

    final StepsDonateHomePresenter presenter;

    ItemInfoTask(StepsDonateHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onError(Throwable e, boolean handled) {

    }

    @Override
    protected void onSuccess(WalkCharityItemRes result) {
        presenter.itemRes = result;
    }

    @Override
    protected void onFinished() {
        super.onFinished();
        // This is set here rather than in onSuccess so that a failed load still unblocks
        // refreshView. itemRes then keeps its earlier value, which is null on the first load and
        // makes refreshView show an error.
        presenter.itemLoaded.set(true);
        presenter.refreshView();
    }

    @Override
    protected WalkCharityItemRes doBackground() throws Throwable {
        return WatchRpcClient.getInstance().queryWalkCharityItem();
    }
}
