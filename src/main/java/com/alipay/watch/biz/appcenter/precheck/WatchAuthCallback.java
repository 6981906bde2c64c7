/*
 * Handles the reply to the consent request sent from the agreement page. Success moves the
 * presenter to its next pre-check item. A failed result, a null result or an error shows an error
 * page instead.
 */
package com.alipay.watch.biz.appcenter.precheck;

import com.alipay.payinnovation.core.model.watch.WatchAppAuthRes;
import com.alipay.watch.sdk.Callback;

import util.text.StringUtils;

class WatchAuthCallback implements Callback.Listener<WatchAppAuthRes> {
    final AgreementClickListener outerListener;
    WatchAuthCallback(AgreementClickListener outerListener) {
        this.outerListener = outerListener;
    }

    @Override
    public void onSuccess(WatchAppAuthRes res) {
        if (res != null && res.success) {
            // Advancing here lets handleCheckIndex either render the next item or, past the last
            // one, start the target app.
            outerListener.presenter.index ++;
            outerListener.presenter.handleCheckIndex(outerListener.presenter.index);
        } else {
            ((AppPreCheckView) outerListener.presenter.view).showError(res != null && !StringUtils.isEmpty(res.memo) ? res.memo : "");
        }
    }

    @Override
    public void onError(Throwable cex, boolean isOnCallback) {
        ((AppPreCheckView) outerListener.presenter.view).showError("");
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
