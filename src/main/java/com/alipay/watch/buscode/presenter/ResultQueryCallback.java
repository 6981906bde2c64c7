/*
 * Listener for a payment result query that opens the pay result page for the card being shown. The
 * page opens at most once per order key and not again for the same card type while that type is
 * pending. The presenter's busCodeConfig OrderManager remembers order keys, and pendingIds holds
 * card types already shown; a RemoveCardTypeRunnable is posted 30 s later for each type added.
 * When the query finishes and the presenter is not paused, the timeout timer starts again.
 */
package com.alipay.watch.buscode.presenter;

import com.alipay.payinnovation.core.model.transport.response.TransportResultQueryResponse;
import com.alipay.watch.buscode.model.OrderManager;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.TaskExecutor;
import util.text.StringUtils;

class ResultQueryCallback implements Callback.Listener<TransportResultQueryResponse> {
    final BusCodeCardPresenter presenter;
    
    ResultQueryCallback(BusCodeCardPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void onFinished() {
        if (this.presenter.paused) {
            return;
        }
        this.presenter.startTimeoutTimer();
    }
    
    @Override
    public void onSuccess(TransportResultQueryResponse transportResultQueryResponse) {
        // Only successful responses with a non-empty cardType are handled; errors and cancellation
        // do nothing.
        if (transportResultQueryResponse != null && transportResultQueryResponse.success && !StringUtils.isEmpty(transportResultQueryResponse.cardType)) {
            String bizNo = transportResultQueryResponse.bizNo;
            // Without a bizNo the current time in milliseconds is used, so each such response gets
            // its own order key unless two fall in the same millisecond.
            if (StringUtils.isEmpty(bizNo)) {
                bizNo = String.valueOf(System.currentTimeMillis());
            }
            // The current card type comes from cardBase, then busCodeRecord, else empty. For
            // example, an empty cardBase type and a record type T give T.
            String currentCardType = this.presenter.cardBase != null ? this.presenter.cardBase.cardType : "";
            if (StringUtils.isEmpty(currentCardType)) {
                currentCardType = this.presenter.busCodeRecord != null ? this.presenter.busCodeRecord.cardType : "";
            }
            // The key is the card type followed by bizNo; for example, type A and bizNo 12 give
            // A12.
            String orderKey = transportResultQueryResponse.cardType + bizNo;
            if (this.presenter.busCodeConfig == null) {
                this.presenter.busCodeConfig = new OrderManager();
            }
            // The order key is recorded only when the card type is not pending, so an order
            // skipped by the 30 s limit can still show later.
            if (!this.presenter.busCodeConfig.hasOrder(orderKey)) {
                if (this.presenter.pendingIds.contains(transportResultQueryResponse.cardType)) {
                    WatchLogger.infoForModule("BusCodePresenter", "距离上次拉起结果页未超过限定时间，cardType: " + transportResultQueryResponse.cardType);
                } else {
                    this.presenter.pendingIds.add(transportResultQueryResponse.cardType);
                    // the card type may open the result page again after 30s
                    this.presenter.timeoutTask.postDelayed(new RemoveCardTypeRunnable(this, transportResultQueryResponse.cardType), 30000);
                    this.presenter.busCodeConfig.addOrder(orderKey);
                    // On a match the page timeout runnable is cancelled before the result page
                    // shows. A mismatch still marks both the order and the type as handled.
                    if (StringUtils.equals(transportResultQueryResponse.cardType, currentCardType)) {
                        TaskExecutor.cancel(this.presenter.timeoutRunnable);
                        this.presenter.showPayResult(transportResultQueryResponse);
                        return;
                    }
                    WatchLogger.debugForModule("BusCodePresenter", "showResultPage... cardType不匹配，当前: " + currentCardType);
                }
            }
        }
    }
    
    @Override
    public void onError(Throwable error, boolean isCallback) {
    }
    
    @Override
    public void onCancelled(Callback.CancelledException cancelledException) {
    }
}
