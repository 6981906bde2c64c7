/*
 * Places a donate order for the presenter's itemInfo and tradeNo in the background. Only a
 * successful response with tradeOrderStatus "SUCCESS" starts polling through queryOrderStatus,
 * with retryCount reset so the full retryDelays schedule is available. Any other response, or an
 * error, calls view.onPause2 and showError.
 */
package com.alipay.watch.pubwelfare.constract;

import com.alipay.payinnovation.common.service.facade.charity.model.CharityDonateOrderRes;
import com.alipay.watch.sdk.task.AbsTask;
import com.alipay.watch.pubwelfare.rpc.WatchRpcClient;

import util.text.StringUtils;

class DonateOrderTask extends AbsTask<CharityDonateOrderRes> {

    final CharityDonatePresenter presenter;

    DonateOrderTask(CharityDonatePresenter presenter) {
        this.presenter = presenter;

    }

    protected void onSuccess(final CharityDonateOrderRes result) {
        if (result != null && result.success && "SUCCESS".equals(result.tradeOrderStatus)) {
            this.presenter.retryCount = 0;
            this.presenter.queryOrderStatus();
        } else {
            this.presenter.view.onPause2();
            this.presenter.view.showError(result != null && !StringUtils.isEmpty(result.memo) ? result.memo : "");
        }
    }

    protected void onError(Throwable error, boolean flag) {
        this.presenter.view.onPause2();
        this.presenter.view.showError("");
    }

    /**
     * Left empty, so finishing this task does not call view.onPause2; after a successful order,
     * the OrderQueryTask runs call it instead.
     */
    protected void onFinished() {
    }

    protected CharityDonateOrderRes doBackground() throws Throwable {
        CharityDonateOrderRes donateOrderRes = WatchRpcClient.getInstance().placeDonateOrder(this.presenter.itemInfo, this.presenter.tradeNo);
        return donateOrderRes;
    }
}
