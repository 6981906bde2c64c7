/*
 * Handles the answer to a repeat pre-check sent by AppPreCheckPresenter.checking(). Both onSuccess
 * and onError cancel the pending timeout first. A result then either opens the target app,
 * restarts the wait because the same check still applies, or moves the presenter to the new first
 * item.
 */
package com.alipay.watch.biz.appcenter.precheck;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.AppPreCheckInfo;
import com.alipay.payinnovation.core.model.watch.AppPreCheckRes;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.TaskExecutor;

class UpgradeCheckCallback implements Callback.Listener<AppPreCheckRes> {
    final AppPreCheckPresenter presenter;

    UpgradeCheckCallback(AppPreCheckPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(AppPreCheckRes res) {
        TaskExecutor.cancel(presenter.timeoutTask);
        // A null result returns without posting a new timeout.
        if (res == null) {
            return;
        }
        if (res.success) {
            // A missing or empty list means every check has passed.
            if (res.appPreCheckInfos == null || res.appPreCheckInfos.isEmpty()) {
                if (presenter.isUpgradeType()) {
                    presenter.logExp("AppPreCheck_UpgradePage_Success", "", presenter.pageInfo.getHint(), presenter.pageInfo.getNickname(), presenter.source);
                }
                presenter.proceedToApp();
            }else {
                AppPreCheckInfo appPreCheckInfo = res.appPreCheckInfos.get(0);
                // The same type as the page on screen means the check still blocks, so only the
                // wait restarts. A null first item falls to the else branch, where
                // handlePreCheckInfo catches the failure and shows the error text.
                if (appPreCheckInfo != null && presenter.appPreCheckType.equals(appPreCheckInfo.appPreCheckType)) {
                    presenter.startTimeout();
                } else {
                    if (presenter.isUpgradeType()) {
                        presenter.logExp("AppPreCheck_UpgradePage_Success", "", presenter.pageInfo.getHint(), presenter.pageInfo.getNickname(), presenter.source);
                    }
                    // A different result replaces preCheckResult, and the presenter restarts from
                    // its first item.
                    presenter.index = 0;
                    presenter.preCheckResult = res;
                    presenter.handlePreCheckInfo(res.appPreCheckInfos.get(presenter.index));
                }
            }
        } else {
            // An unsuccessful answer is treated as no change, so the wait restarts.
            presenter.startTimeout();
        }
    }

    @Override
    public void onError(Throwable cex, boolean isOnCallback) {
        TaskExecutor.cancel(presenter.timeoutTask);
        // Errors also restart the wait after the pending task is cancelled.
        presenter.startTimeout();
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
