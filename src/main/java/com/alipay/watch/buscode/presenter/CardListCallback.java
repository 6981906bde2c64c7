/*
 * Handles the result of the all-cards query that CardListPresenter starts. A non-empty list is
 * shown. An empty or null result falls back to the subclass's add-card content. Any error closes
 * the screen.
 */
package com.alipay.watch.buscode.presenter;

import com.alipay.android.phone.mrpc.core.RpcException;
import com.alipay.payinnovation.core.model.transport.response.TransportAllCardQueryResponse;
import com.alipay.watch.sdk.Callback;

class CardListCallback implements Callback.Listener<TransportAllCardQueryResponse> {
    final CardListPresenter presenter;

    CardListCallback(CardListPresenter cardListPresenter) {
        this.presenter = cardListPresenter;
    }

    @Override
    public void onSuccess(TransportAllCardQueryResponse queryResponse) {
        // A null response, a null list and an empty list all take the fallback path; only the list
        // branch calls onPause2, which matches the onResume2 issued before the query.
        if (queryResponse != null && queryResponse.cardList != null && !queryResponse.cardList.isEmpty()) {
            ((CardListView) this.presenter.view).showCardList(queryResponse.cardList);
            ((CardListView) this.presenter.view).onPause2();
            return;
        }
        // no cards yet: fall back to the "add card" content
        this.presenter.loadContent();
        this.presenter.logExp(this.presenter.getLogPrefix() + "NewAdd");
    }

    @Override
    public void onError(Throwable error, boolean isCallback) {
        // Only an RpcException calls newIntent(null) first; every error then calls onPause2 and
        // finishes the view.
        if (error instanceof RpcException) {
            ((CardListView) this.presenter.view).newIntent(null);
        }
        ((CardListView) this.presenter.view).onPause2();
        ((CardListView) this.presenter.view).finish();
    }

    @Override
    public void onCancelled(Callback.CancelledException cancelledException) {
    }

    @Override
    public void onFinished() {
    }
}
