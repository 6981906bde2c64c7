/*
 * Polls the status of the donate order identified by the presenter's tradeNo. Each run queries
 * once. onSuccess then either schedules another run after the next delay in retryDelays, or ends
 * with showError or showCertificate. The waiting-to-pay case and the failed-response case share
 * retryCount, so together they allow six delayed re-queries per order. Status strings other than
 * the three handled cases end polling without any view call except onPause2 from onFinished.
 */
package com.alipay.watch.pubwelfare.constract;

import com.alipay.payinnovation.common.service.facade.charity.model.CharityCertificateInfo;
import com.alipay.payinnovation.common.service.facade.charity.model.CharityDonateOrderQueryRes;
import com.alipay.watch.sdk.task.AbsTask;
import com.alipay.watch.sdk.task.TaskExecutor;
import com.alipay.watch.pubwelfare.rpc.WatchRpcClient;

import util.text.StringUtils;

class OrderQueryTask extends AbsTask<CharityDonateOrderQueryRes> {

    final CharityDonatePresenter presenter;

    OrderQueryTask(CharityDonatePresenter presenter) {
        this.presenter = presenter;
    }

    protected void onSuccess(final CharityDonateOrderQueryRes result) {
        if (result != null && result.success) {
            switch(result.charityOrderStatus) {
                case "BILL_WAIT_BUYER_PAY":
                    // still unpaid: poll again after the next delay
                    if (this.presenter.retryCount < this.presenter.retryDelays.length) {
                        TaskExecutor.executeDelayed(new OrderPollRunnable(this), this.presenter.retryDelays[this.presenter.retryCount]);
                        ++this.presenter.retryCount;
                    } else {
                        this.presenter.view.showError("");
                    }
                    break;
                case "BILL_CLOSE":
                    this.presenter.view.showError(!StringUtils.isEmpty(result.memo) ? result.memo : "");
                    break;
                case "BILL_SUCCESS":
                    if (result.charityCertificateInfo != null) {
                        this.presenter.view.showCertificate(result.charityCertificateInfo);
                    } else {
                        // A successful payment without certificate info still calls
                        // showCertificate, passing null.
                        this.presenter.view.showCertificate( (CharityCertificateInfo)null);
                    }
            }
        }  else {
            // A null or failed response is retried on the same schedule and counter, but through
            // OrderRetryRunnable rather than OrderPollRunnable.
            if (this.presenter.retryCount < this.presenter.retryDelays.length) {
                TaskExecutor.executeDelayed(new OrderRetryRunnable(this), this.presenter.retryDelays[this.presenter.retryCount]);
                ++this.presenter.retryCount;
            } else {
                this.presenter.view.showError(result != null && !StringUtils.isEmpty(result.memo) ? result.memo : "");
            }
        }
    }

    protected void onError(Throwable error, boolean flag) {
        this.presenter.view.showError("");
    }

    /**
     * Runs after every query, including those that have just scheduled another one.
     */
    protected void onFinished() {
        this.presenter.view.onPause2();
    }

    protected CharityDonateOrderQueryRes doBackground() throws Throwable {
        CharityDonateOrderQueryRes queryRes = WatchRpcClient.getInstance().queryDonateOrder(this.presenter.tradeNo);
        return queryRes;
    }
}
