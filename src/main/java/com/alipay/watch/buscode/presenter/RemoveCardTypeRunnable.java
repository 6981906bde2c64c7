/*
 * Delayed action that takes a card type out of the presenter's pending set, reached through the
 * callback, which lets that type open the result page again.
 */
package com.alipay.watch.buscode.presenter;

class RemoveCardTypeRunnable implements Runnable {
    final ResultQueryCallback callback;
    final String cardType;
    
    RemoveCardTypeRunnable(ResultQueryCallback callback, String cardType) {
        this.callback = callback;
        this.cardType = cardType;
    }
    
    @Override
    public void run() {
        this.callback.presenter.pendingIds.remove(this.cardType);
    }
}
