/*
 * Polls the order status of a pay-code payment and maps the trade status to a PayCallback outcome.
 * doBackground builds a QueryPayReq from payParams and from the PayManager's outTradeNo and
 * utpFacade. onSuccess hands a paid trade to payManager.queryIotPayResult for a second query,
 * reports a closed trade as a failure, and reports any other state as processing.
 */
package app.wallet;

import android.text.TextUtils;

import com.alipay.android.watchsdk.rpc.utp.QueryPayReq;
import com.alipay.android.watchsdk.rpc.utp.QueryPayRes;
import com.alipay.watch.sdk.task.AbsTask;

import java.net.URLDecoder;

import org.json.JSONObject;

class QueryPayTask extends AbsTask<QueryPayRes> {
    final PayManager payManager;
    final JSONObject payParams;
    final PayManager.PayCallback callback;

    QueryPayTask(PayManager payManager, JSONObject payParams, PayManager.PayCallback callback) {
        this.payManager = payManager;
        this.payParams = payParams;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(QueryPayRes response) {
        // The trade status is inspected only for a non-null response with resultCode SUCCESS and a
        // bizResult. Any other response is reported as processing rather than failed, so the
        // caller keeps polling.
        if (response != null && TextUtils.equals(response.resultCode, "SUCCESS") && response.bizResult != null) {
            if (response.bizResult.tradeStatus.equals("TRADE_SUCCESS")) {
                if (callback != null)
                    payManager.queryIotPayResult(callback, response.bizResult.tradeNo);
            } else if (response.bizResult.tradeStatus.equals("TRADE_CLOSED")) {
                if (callback != null)
                    callback.onFailure("TRADE_CLOSED", "", "");
            } else {
                if (callback != null)
                    callback.onProcessing();
            }
        } else if (callback != null) {
            callback.onProcessing();
        }
    }

    @Override
    protected void onError(Throwable error, boolean isLoginError) {
        if (callback != null)
            callback.onError(error);
    }

    @Override
    protected void onFinished() {
        if (callback != null)
            callback.onFinished();
    }

    @Override
    protected QueryPayRes doBackground() throws Throwable {
        QueryPayReq queryPayReq = new QueryPayReq();
        queryPayReq.bizContent.createChannel = payParams.optString("device_channel");
        queryPayReq.bizContent.deviceModel = payParams.optString("device_model");
        queryPayReq.bizContent.outTradeNo = payManager.outTradeNo;
        // payParams must hold a pay_code_info object. Its pid is URL-decoded, so "a%2Fb" becomes
        // "a/b" and a "+" becomes a space. Missing device_channel or device_model values become
        // empty strings through optString.
        String pid = URLDecoder.decode(payParams.optJSONObject("pay_code_info").optString("pid"), "utf8");
        queryPayReq.bizContent.pid = pid;
        return payManager.utpFacade.queryPayOrder(queryPayReq).toQueryPayRes();
    }
}
