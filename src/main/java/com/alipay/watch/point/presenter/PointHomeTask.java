/*
 * Loads the points home page and fills PointMainPresenter. It sets the balance and current
 * achievement first, then shows the achievement bubble and the one-time tips, then the certificate
 * list. A non-null pointCertList replaces certs and goes through updateCertList. A null list shows
 * an empty list directly and leaves the old certs in place.
 */
package com.alipay.watch.point.presenter;

import com.alipay.payinnovation.core.model.alipaymember.PointHomeRes;
import com.alipay.watch.point.rpc.PointRpcClient;
import com.alipay.watch.sdk.task.AbsTask;

import util.text.StringUtils;

class PointHomeTask extends AbsTask<PointHomeRes> {
    final PointMainPresenter presenter;

    PointHomeTask(PointMainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected PointHomeRes doBackground() throws Throwable {
        return PointRpcClient.getInstance().queryHomePage();
    }

    @Override
    protected void onSuccess(PointHomeRes result) {
        // Returns before touching balance or certs, so the earlier values stay.
        if (result == null || !result.success) {
            this.presenter.view.showError(result != null && !StringUtils.isEmpty(result.memo) ? result.memo : "");
            return;
        }
        this.presenter.balance = result.balance;
        this.presenter.currentAchievement = result.currentAchievement;
        this.presenter.view.showAchievementBubble(this.presenter.showAchievement, this.presenter.currentAchievement);
        this.presenter.showAchievementTipsIfNeeded();
        if (result.pointCertList == null) {
            this.presenter.view.showCertList(null, result.balance, false);
            return;
        }
        this.presenter.certs.clear();
        this.presenter.certs.addAll(result.pointCertList);
        this.presenter.updateCertList(false);
    }

    @Override
    protected void onError(Throwable ex, boolean callbackOnUiThread) {
        this.presenter.view.showError("");
    }

    @Override
    protected void onFinished() {
        // Pairs with the onResume2 that loadPointHome calls before starting this task.
        this.presenter.view.onPause2();
    }
}
