/*
 * Fetches the full red packet list for the home screen. Both outcomes set redPacketListLoaded, so
 * LuckyMoneyHomeTask does not request it again even after a failure. A usable result goes to
 * showRedPacketList, and anything else goes to showLoadError.
 */
package com.alipay.watch.luckymoney.presenter;

import com.alipay.watch.luckymoney.rpc.AllRedPacketListResponse;
import com.alipay.watch.luckymoney.rpc.LuckyMoneyRpcService;
import com.alipay.watch.sdk.task.AbsTask;

class RedPacketListTask extends AbsTask<AllRedPacketListResponse> {
    final LuckyMoneyHomePresenter presenter;

    RedPacketListTask(LuckyMoneyHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected AllRedPacketListResponse doBackground() throws Throwable {
        return LuckyMoneyRpcService.getInstance().fetchAllRedPacketList();
    }

    @Override
    protected void onSuccess(AllRedPacketListResponse result) {
        presenter.redPacketListLoaded = true;
        if (result == null || !result.success || result.result == null) {
            presenter.view.showLoadError();
            return;
        }
        presenter.view.showRedPacketList(result.result);
    }

    @Override
    protected void onError(Throwable e, boolean isInterrupted) {
        presenter.redPacketListLoaded = true;
        presenter.view.showLoadError();
    }
}
