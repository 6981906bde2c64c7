/*
 * Calls updateAppOpenState in the background. A successful response moves on to
 * refreshCharityAccount on the presenter; any other outcome passes a message to view.findApp and
 * then calls view.onPause2.
 */
package com.alipay.watch.pubwelfare.constract;

import com.alipay.payinnovation.core.model.watch.WatchAppAuthRes;
import com.alipay.watch.sdk.task.AbsTask;
import com.alipay.watch.pubwelfare.rpc.WatchRpcClient;

import util.text.StringUtils;

class AuthTask extends AbsTask<WatchAppAuthRes> {

    final PubWelfareHomePresenter presenter;

    AuthTask(PubWelfareHomePresenter presenter) {
        this.presenter = presenter;
    }

    protected void onSuccess(final WatchAppAuthRes result) {
        if (result != null && result.success) {
            presenter.refreshCharityAccount();
        } else {
            // The server memo is preferred; a null response or an empty memo falls back to the
            // fixed failure text that onError also uses.
            presenter.view.findApp(result != null && !StringUtils.isEmpty(result.memo) ? result.memo : "开通失败\n请稍后再试");
            presenter.view.onPause2();
        }

    }

    /**
     * Thrown errors get the fixed text without looking at any memo.
     */
    protected void onError(Throwable error, boolean flag) {
        presenter.view.findApp("开通失败\n请稍后再试");
        presenter.view.onPause2();
    }

    protected WatchAppAuthRes doBackground() throws Throwable {
        WatchAppAuthRes appAuthRes = WatchRpcClient.getInstance().updateAppOpenState();
        return appAuthRes;
    }
}
