/*
 * Handles the reply to a skin exchange request for a SkinDetailPresenter, reading the presenter's
 * view, skinId and outBizNo along with the SkinModel given at construction. A successful reply, or
 * a failure carrying one of five listed error codes, is turned into a JSONObject built from the
 * skin and presenter fields. That object is passed with the reply to the view's
 * showExchangeResult, while any other failure shows only a message. Whatever the outcome,
 * onFinished then calls the view's onPause2.
 */
package com.alipay.watch.member.skin.presenter;

import com.alipay.payinnovation.core.model.skincenter.SkinExchangeRes;
import com.alipay.payinnovation.core.model.skincenter.SkinModel;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.Callback;

import util.text.StringUtils;

import org.json.alipay.JSONObject;

/**
 * 兑换结果回调
 */
class ExchangeResultCallback implements Callback.Listener<SkinExchangeRes> {
    final SkinDetailPresenter presenter;
    final SkinModel           skinModel;

    ExchangeResultCallback(SkinDetailPresenter presenter, SkinModel skinModel) {
        this.presenter = presenter;
        this.skinModel = skinModel;
    }

    @Override
    public void onSuccess(SkinExchangeRes result) {
        if (result.success) {
            // On success the presenter's bizNo takes the value of outBizNo before the view is
            // updated.
            presenter.bizNo = presenter.outBizNo;

            JSONObject toBePassedSource = null;
            // If building the object throws, the error is logged and the view still receives the
            // reply, with the object null if the constructor failed or partly built otherwise.
            try {
                toBePassedSource = new JSONObject();
                toBePassedSource.a("result", (Object) "success");
                toBePassedSource.a("name", (Object) skinModel.skinName);
                toBePassedSource.a("skinId", (Object) presenter.skinId);
                toBePassedSource.b("price",
                    "free".equalsIgnoreCase(skinModel.skinType) ? 0L : skinModel.pointDiscountPrice);
                toBePassedSource.a("shareImage", (Object) skinModel.coverImg);

            } catch (Throwable e) {

                WatchLogger.errorThrowable(e);
            }

            presenter.view.hideLoading();
            presenter.view.showExchangeResult(result, toBePassedSource);
        } else {
            // Only these five error codes reach the result screen; unlike the success path, this
            // branch does not call hideLoading, and its price is always pointDiscountPrice with no
            // free-skin check.
            if ("5009".equals(result.errorCode) || "5010".equals(result.errorCode) || "5011".equals(result.errorCode)
                    || "5012".equals(result.errorCode) || "5015".equals(result.errorCode)) {

                JSONObject toBePassedSource = null;
                try {
                    toBePassedSource = new JSONObject();
                    toBePassedSource.a("errorCode", (Object) result.errorCode);
                    toBePassedSource.a("result", (Object) "fail");
                    toBePassedSource.a("memo", (Object) result.memo);
                    toBePassedSource.a("name", (Object) skinModel.skinName);
                    toBePassedSource.a("skinId", (Object) presenter.skinId);
                    toBePassedSource.b("price", skinModel.pointDiscountPrice);
                    toBePassedSource.a("shareImage", (Object) skinModel.coverImg);

                } catch (Throwable e) {

                    WatchLogger.errorThrowable(e);
                }
                presenter.view.showExchangeResult(result, toBePassedSource);

            } else {
                // Other failures show the reply's memo, or a fixed retry message when memo is
                // empty.
                presenter.view.showMessage(StringUtils.isEmpty(result.memo) ? "加载失败\n请稍后再试" : result.memo);
            }
        }
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {}

    @Override
    public void onError(Throwable e, boolean isOnCallback) {
    }

    @Override
    public void onFinished() {
        presenter.view.onPause2();
    }
}
