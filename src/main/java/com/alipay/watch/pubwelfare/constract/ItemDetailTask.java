/*
 * Loads one charity item's details in the background for CharityDonatePresenter. A successful
 * response with item info is stored in presenter.itemInfo and shown, which lets currentAppOrTop
 * place an order. Every other outcome goes to showError. onFinished calls view.onPause2, following
 * the onResume2 made in onCreate.
 */
package com.alipay.watch.pubwelfare.constract;

import com.alipay.payinnovation.common.service.facade.charity.model.CharityItemDetailInfoRes;
import com.alipay.payinnovation.common.service.facade.charity.model.CharityItemInfo;
import com.alipay.watch.sdk.task.AbsTask;
import com.alipay.watch.pubwelfare.rpc.WatchRpcClient;

import util.text.StringUtils;

class ItemDetailTask extends AbsTask<CharityItemDetailInfoRes> {

    final CharityDonatePresenter presenter;
    final String itemId;

    ItemDetailTask(CharityDonatePresenter presenter, String itemId) {
        this.presenter = presenter;
        this.itemId = itemId;
    }

    protected void onSuccess(final CharityItemDetailInfoRes result) {
        if (result != null && result.success) {
            CharityItemInfo detail = result.charityItemInfo;
            // The early return skips the error call below. A successful response without item info
            // falls through to it and shows the memo or an empty string.
            if (detail != null) {
                this.presenter.itemInfo = detail;
                this.presenter.view.showItemInfo(result.charityItemInfo);
                return;
            }
        }

        this.presenter.view.showError(result != null && !StringUtils.isEmpty(result.memo) ? result.memo : "");
    }

    protected void onError(final Throwable error, boolean flag) {
        this.presenter.view.showError("");
    }

    protected void onFinished() {
        this.presenter.view.onPause2();
    }

    protected CharityItemDetailInfoRes doBackground() throws Throwable {
        CharityItemDetailInfoRes detailInfoRes = WatchRpcClient.getInstance().queryCharityItemInfo(this.itemId);
        return detailInfoRes;
    }
}
