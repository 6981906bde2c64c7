/*
 * Handles the first pre-check query. A failed result shows the server memo, and an empty list
 * starts the target app. Otherwise index is reset to 0, the result is stored and the first item is
 * rendered.
 */
package com.alipay.watch.biz.appcenter.precheck;

import com.alipay.payinnovation.core.model.watch.AppPreCheckRes;
import com.alipay.watch.sdk.Callback;

class PreCheckQueryCallback implements Callback.Listener<AppPreCheckRes> {
    final AppPreCheckPresenter presenter;
    PreCheckQueryCallback(AppPreCheckPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(AppPreCheckRes res) {
        if (!res.success) {
            ((AppPreCheckView) presenter.view).showError(res.memo);
        } else if (res.appPreCheckInfos == null || res.appPreCheckInfos.isEmpty()) {
            presenter.proceedToApp();
        } else {
            // The result is stored before rendering, because handleCheckIndex later reads it to
            // advance.
            presenter.index = 0;
            presenter.preCheckResult = res;
            presenter.handlePreCheckInfo(res.appPreCheckInfos.get(presenter.index));
        }
    }

    @Override
    public void onError(Throwable cex, boolean isOnCallback) {
        ((AppPreCheckView) presenter.view).showError("网络异常");
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {
        ((AppPreCheckView) presenter.view).onPause2();
    }
}
