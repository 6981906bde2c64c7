/*
 * Fetches the charity account on a background thread and hands it to PubWelfareHomePresenter.
 * doBackground runs the RPC, then onSuccess or onError stores the result, sets configLoaded and
 * calls renderHome. The only case with no render is a failed or null response that arrives after
 * configLoaded is already set.
 */
package com.alipay.watch.pubwelfare.constract;

import com.alipay.payinnovation.common.service.facade.charity.model.CharityAccountRes;
import com.alipay.watch.sdk.task.AbsTask;
import com.alipay.watch.pubwelfare.rpc.WatchRpcClient;

class AccountTask extends AbsTask<CharityAccountRes> {

    final PubWelfareHomePresenter presenter;

    AccountTask(PubWelfareHomePresenter presenter) {
        this.presenter = presenter;

    }

    /**
     * A successful response always replaces charityAccount. A failed or null one is stored only
     * while configLoaded is still false, so it never overwrites data loaded earlier.
     */
    protected void onSuccess(final CharityAccountRes charityAccountRes) {
        if (charityAccountRes != null && charityAccountRes.success) {
            presenter.charityAccount = charityAccountRes;
            presenter.configLoaded.set(true);
            presenter.renderHome();
        } else if (!presenter.configLoaded.get()) {
            presenter.charityAccount = charityAccountRes;
            presenter.configLoaded.set(true);
            presenter.renderHome();
        }

    }

    /**
     * A thrown error leaves charityAccount as it was but still sets configLoaded and renders, so
     * the home screen can proceed without account data.
     */
    protected void onError(final Throwable error, boolean flag) {
        presenter.configLoaded.set(true);
        presenter.renderHome();
    }

    protected CharityAccountRes doBackground() throws Throwable {
        CharityAccountRes charityAccountRes = WatchRpcClient.getInstance().queryAccountInfo();
        return charityAccountRes;
    }
}
