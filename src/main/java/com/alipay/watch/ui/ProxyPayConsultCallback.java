/*
 * Handles the reply to the standard proxy-pay consult request that ProxyPayQueryCallback starts,
 * and reaches the activity through queryCallback.host.owner. A successful reply opens the proxy
 * scan-pay page with the merchant and order details, then finishes the activity. A failed reply
 * opens either the code-route error page or the unified failure page. onFinished dismisses every
 * loading dialog, including the one the query step leaves open.
 */
package com.alipay.watch.ui;

import android.content.Intent;
import android.text.TextUtils;

import app.wallet.NetworkManager;

import com.alipay.android.phone.mrpc.core.RpcException;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.StandardProxyPayConsultRes;
import com.alipay.android.watchsdk.rpc.sky.model.SkyPayFailStatusEnum;
import com.alipay.android.watchsdk.rpc.sky.model.SkyPayResultEnum;
import com.alipay.watch.common.ui.NetErrorTipsActivity;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.payResult.UnifyPayResultActivity;
import com.alipay.watch.ui.payment.ProxyScanPayActivity;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

class ProxyPayConsultCallback implements app.wallet.ProxyPayConsultCallback {

    final ProxyPayQueryCallback queryCallback;

    ProxyPayConsultCallback(ProxyPayQueryCallback queryCallback) {
        this.queryCallback = queryCallback;
    }

    @Override
    public void onResult(StandardProxyPayConsultRes consultRes) {
        // A null reply opens no page and does not finish the activity.
        if (consultRes == null) {
            return;
        }

        if (consultRes.success) {
            // 标准联合码付款
            Intent intent = new Intent(queryCallback.host.owner.activity, ProxyScanPayActivity.class);
            // amount is added only when it is non-empty; the other reply fields are passed as they
            // are.
            if (!TextUtils.isEmpty(consultRes.amount)) {
                intent.putExtra("amount", consultRes.amount);
            }
            intent.putExtra("merchantName", consultRes.merchantName);
            intent.putExtra("merchantLogo", consultRes.merchantLogo);
            intent.putExtra("alipayAppId", consultRes.alipayAppId);
            intent.putExtra("outTradeNo", consultRes.outTradeNo);
            intent.putExtra("source", "StandardUnionCode");
            // The scanned text comes from host.codeText, while the failure path below uses
            // queryCallback.qrCode.
            intent.putExtra("qrCode", queryCallback.host.codeText);
            intent.putExtra("clientSessionId", queryCallback.host.owner.activity.clientSessionId);
            queryCallback.host.owner.activity.startActivity(intent);
            queryCallback.host.owner.activity.finish();
        } else {
            String defaultFailMsg;
            // Error codes 1002, 2081 and 2083 get the message asking for the collection code; any
            // other code, including null, gets the system error message.
            if ("1002".equals(consultRes.errorCode)
                    || "2081".equals(consultRes.errorCode)
                    || "2083".equals(consultRes.errorCode)) {
                defaultFailMsg = "失败了，请扫描支付宝收钱码";
            } else {
                defaultFailMsg = "系统异常，请稍后再试";
            }

            if (NetworkManager.getInstance().degradeUnifyPay) {
                // The degraded path passes the chosen message and the label 'single' to
                // openCodeRouteError instead of building the result page.
                queryCallback.host.owner.activity.openCodeRouteError(defaultFailMsg, queryCallback.qrCode , "single");
            } else {
                Intent intent = new Intent(queryCallback.host.owner.activity, UnifyPayResultActivity.class);
                intent.putExtra("pay_result", SkyPayResultEnum.fail);
                intent.putExtra("pay_status", SkyPayFailStatusEnum.scan_pay_proxy_consult_standard_union_code);
                intent.putExtra("pay_result_error_code", consultRes.errorCode);
                intent.putExtra("pay_result_default_memo_str", defaultFailMsg);

                try {
                    // ext is serialized into pay_result_extra_info, and a is called for
                    // clientSessionId only when that id is non-empty.
                    JSONObject ext = new JSONObject();
                    if (!TextUtils.isEmpty(queryCallback.host.owner.activity.clientSessionId)) {
                        ext.a("clientSessionId", (Object) queryCallback.host.owner.activity.clientSessionId);
                    }
                    intent.putExtra("pay_result_extra_info", ext.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                queryCallback.host.owner.activity.startActivity(intent);
                queryCallback.host.owner.activity.finish();
            }
        }
    }

    @Override
    public void onError(Throwable exp) {
        // An RpcException sends the user to the network error page and finishes the activity; any
        // other error is only logged.
        if (exp instanceof RpcException) {
            Intent intent = new Intent(queryCallback.host.owner.activity, NetErrorTipsActivity.class);
            queryCallback.host.owner.activity.startActivity(intent);
            queryCallback.host.owner.activity.finish();
        } else {
            queryCallback.host.owner.activity.logEvent(LogConfigProvider.joinKey("ScanPay", "Main", "StandardProxyPayConsult", "RpcException"), exp.getMessage());
        }
    }

    @Override
    public void onFinished() {
        LoadingDialogUtils.dismissAll();
    }
}
