/*
 * Fetches the charity item list in the background for CharityHomePresenter. A successful response
 * goes to showItemList. A null or failed response goes to showError with its memo or an empty
 * string, and a thrown error gets an empty string. onFinished calls view.onPause2.
 */
package com.alipay.watch.pubwelfare.constract;

import com.alipay.payinnovation.common.service.facade.charity.model.CharityItemListRes;
import com.alipay.watch.sdk.task.AbsTask;
import com.alipay.watch.pubwelfare.rpc.WatchRpcClient;

import util.text.StringUtils;

class ItemListTask extends AbsTask<CharityItemListRes> {

    final CharityHomePresenter presenter;

    ItemListTask(CharityHomePresenter presenter) {
        this.presenter = presenter;
    }

    protected void onSuccess(final CharityItemListRes res) {
        if (res == null || !res.success) {
            presenter.view.showError(res != null && !StringUtils.isEmpty(res.memo) ? res.memo : "");
        } else {
            presenter.view.showItemList(res);
        }

    }

    protected void onError(Throwable error, boolean flag) {
        presenter.view.showError("");
    }

    protected void onFinished() {
        presenter.view.onPause2();
    }

    protected CharityItemListRes doBackground() throws Throwable {
        CharityItemListRes itemListRes = WatchRpcClient.getInstance().queryCharityItemList();
        return itemListRes;
    }
}
