/*
 * Handles the response to a skin exchange request for SkinExchangePresenter, reading the skin's
 * name, id, price, share image and business number from it. A successful exchange and five listed
 * error codes both open the result screen, with extras that describe the outcome. Any other
 * failure only shows a message. Cancellation and errors are ignored.
 */
package com.alipay.watch.member.skin.presenter;

import com.alipay.payinnovation.core.model.skincenter.SkinExchangeRes;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.Callback;
import util.text.StringUtils;
import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

class ExchangeCallback implements Callback.Listener<SkinExchangeRes> {
    final SkinExchangePresenter presenter;

    ExchangeCallback(SkinExchangePresenter skinExchangePresenter) {
        this.presenter = skinExchangePresenter;
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {

    }

    /**
     * res must be non-null, and success is checked before the error code.
     */
    @Override
    public void onSuccess(SkinExchangeRes res) {
        if (res.success) {
            JSONObject jsonObject = new JSONObject();
            try {
                // A JSONException here is printed and does not stop the result screen below from
                // opening.
                jsonObject.a("outBizNo", (Object) presenter.outBizNo);
                jsonObject.a("result", (Object) "success");
                presenter.view.showExchangeError(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // If building throws part way, the extras already added are kept. If construction
            // itself fails, null is passed on.
            JSONObject resultExtras = null;
            try {
                resultExtras = new JSONObject();
                // Carries the result activity's class name as the target.
                resultExtras
                        .a("micro_intent_target_activity",
                                (Object) "com.alipay.watch.member.skin.ui.ExchangeSkinResultActivity");
                resultExtras.a("result", (Object) "success");
                resultExtras.a("name", (Object) presenter.skinName);
                resultExtras.a("skinId", (Object) presenter.skinId);
                resultExtras.b("price", presenter.price);
                resultExtras.a("shareImage", (Object) presenter.shareImage);
            } catch (Throwable throwable) {
                WatchLogger.errorThrowable(throwable);
            }
            presenter.view.showExchangeResult(res, resultExtras);
        } else if ("5009".equals(res.errorCode) || "5010".equals(res.errorCode)
                || "5011".equals(res.errorCode) || "5012".equals(res.errorCode)
                || "5015".equals(res.errorCode)) {
            // For these five codes the result screen still opens, marked "fail" and carrying the
            // server's code and memo.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.a("errorCode", (Object) res.errorCode);
                jsonObject.a("result", (Object) "fail");
                jsonObject.a("memo", (Object) res.memo);
                jsonObject.a("name", (Object) presenter.skinName);
                jsonObject.a("skinId", (Object) presenter.skinId);
                jsonObject.b("price", presenter.price);
                jsonObject.a("shareImage", (Object) presenter.shareImage);
            } catch (Throwable throwable) {
                WatchLogger.errorThrowable(throwable);
            }
            presenter.view.showExchangeResult(res, jsonObject);
        } else {
            // An empty memo is replaced by a fixed fallback message.
            String msg = StringUtils.isEmpty(res.memo) ? "\u52a0\u8f7d\u5931\u8d25\n\u8bf7\u7a0d\u540e\u518d\u8bd5" : res.memo;
            presenter.view.findApp(msg);
        }
    }

    @Override
    public void onFinished() {
        presenter.view.onPause2();

    }
}
