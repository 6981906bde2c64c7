/*
 * Handles the buyer-query response after a payment. When the action is pay_success, it parses the
 * real amount, the original amount and a trade number from sdkBizData, then logs an event and
 * shows the amounts through the shared presenter. If the amounts are not there yet, it posts a
 * retry one second later while under 30 seconds have passed since presenter.requestTime. Responses
 * arriving after the presenter has stopped are ignored.
 */
package com.alipay.watch.paybiz.result.presenter;

import android.text.TextUtils;

import com.alipay.android.watchsdk.rpc.barcode.QueryBuyerRes;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.TaskExecutor;

import org.json.JSONException;
import org.json.JSONObject;

class QueryBuyerCallback implements Callback.Listener<QueryBuyerRes> {

    final PaySuccessPresenter presenter;

    QueryBuyerCallback(PaySuccessPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(QueryBuyerRes result) {
        if (presenter.stopped) {
            return;
        }

        if ("pay_success".equals(result.action)) {
            String realAmount = "";
            String originAmount = "";
            String tradeNumber = "";
            try {
                JSONObject object = new JSONObject(result.sdkBizData);
                if (!object.has("realAmount")) {
                    // 金额尚未返回，30秒内每秒重试
                    if (System.currentTimeMillis() - presenter.requestTime <= 30000) {
                        // The retry task receives this listener, so the next response comes back
                        // through onSuccess.
                        TaskExecutor.postDelayed(new QueryBuyerRetryTask(this), 1000L);
                    }
                    return;
                }

                realAmount = object.getString("realAmount");
                originAmount = object.getString("originAmount");
                String tmp = object.getString("guideAction");
                // 从 guideAction 中截取 tradeNO 参数值
                int start = tmp.lastIndexOf("tradeNO=");
                // Example: guideAction "p?a=1&tradeNO=123&b=2" gives "123&b=2" after the 8-char
                // key, then "123" after cutting at '&'.
                tradeNumber = start == -1 ? "" : tmp.substring(start + 8);
                int index = tradeNumber.indexOf("&");
                tradeNumber = index == -1 ? tradeNumber : tradeNumber.substring(0, index);
            } catch (JSONException e) {
                WatchLogger.errorThrowable(e);
            }

            // If a later field fails to parse, originAmount stays empty and nothing is shown.
            if (!TextUtils.isEmpty(realAmount) && !TextUtils.isEmpty(originAmount)) {
                presenter.logExp("PaySuccess_Result_NewAmount", "", presenter.source, tradeNumber);
                presenter.showAmounts(realAmount, originAmount, "", "");
            }
        }
    }

    @Override
    public void onError(Throwable ex, boolean isCallbackError) {
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
