/*
 * Handles the reply to a code-routing RPC for a scanned URL and decides where NFCPayCodeActivity
 * goes next. A successful route is unpacked in two layers of URL parameters and, when the inner
 * parameters carry no source, forwarded with the activity's session fields to ScanPayActivity. A
 * failed route can fall back to a direct pay-status query, and every other path ends on the
 * activity's fail page. Each callback runs against the activity and url passed in at construction.
 */
package com.alipay.watch.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.alipay.android.phone.mrpc.core.RpcException;
import com.alipay.android.watchsdk.rpc.scanpay.RouteRes;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.binding.WatchConfig;
import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.ui.payment.ScanPayActivity;

import java.net.URLDecoder;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

class CodeRouteCallback implements Callback.Listener<RouteRes> {
    final NFCPayCodeActivity activity;
    final String url;

    CodeRouteCallback(NFCPayCodeActivity nFCPayCodeActivity, String url) {
        this.activity = nFCPayCodeActivity;
        this.url = url;
    }

    /**
     * Only the success branch needs routeInfos and the nested url; bizType from extInfo is used
     * only by the fallback pay-status query.
     */
    private void handleSuccess(RouteRes result) {
        try {
            String routeInfos = result.extInfo;
            // extInfo is parsed before checking success, so bad extInfo goes to the catch-all
            // failure page even when routing succeeded; an absent one counts as empty.
            JSONObject jsonObject = new JSONObject(TextUtils.isEmpty(routeInfos) ? "{}" : routeInfos);
            String bizType = jsonObject.a("bizType", "");

            if (result.success) {
                this.activity.logEvent(LogConfigProvider.joinKey("ScanPay", "Main", "CodeRouting", "Success"), result.routeInfos);
                routeInfos = result.routeInfos;
                // routeInfos loses its first and last character before parsing, so for example
                // [{"uri":"a=1"}] becomes the object holding uri, whose value parseUrlParams
                // splits into fields.
                JSONObject routeResult = NFCPayCodeActivity.parseUrlParams(new JSONObject(routeInfos.substring(1,
                        routeInfos.length() - 1)).g("uri"));
                String finalUrl = routeResult.a("source", "");
                String finalAppId = routeResult.a("appId", "");
                // The inner url parameter is URL-decoded as UTF-8 and parsed again; a null result
                // ends handling here.
                JSONObject detailObject = NFCPayCodeActivity.parseUrlParams(URLDecoder.decode(routeResult.g("url"), "utf8"));
                if (detailObject == null) {
                    return;
                }
                String source = detailObject.a("source", "");
                String amount = "";
                if (detailObject.h("amount")) {
                    try {
                        amount = detailObject.g("amount");
                    } catch (JSONException e) {
                        DebugLog.logException(e);
                    }
                }

                // An empty source sends the parsed details, the raw url and the activity's
                // clientSessionId and forceRefresh to ScanPayActivity and closes this page; any
                // non-empty source goes to the fail page.
                if (TextUtils.isEmpty(source)) {
                    this.activity.logExp(LogConfigProvider.joinKey("NfcCodePay", "main", "coderute_success", url));
                    Intent intent = new Intent(this.activity, ScanPayActivity.class);
                    intent.putExtra("scan_result_jsonstring", detailObject.toString());
                    intent.putExtra("scan_result_url", routeResult.g("url"));
                    intent.putExtra("clientSessionId", this.activity.clientSessionId);
                    intent.putExtra("scanSessionIdServerDegrade", this.activity.forceRefresh);
                    this.activity.startActivity(intent);
                    this.activity.finish();
                    return;
                } else {
                    this.activity.logExp(LogConfigProvider.joinKey("NfcCodePay", "main", "coderute_failed", url));
                    this.activity.showFailResult("扫描失败", "系统异常，请稍后再试", "", "single");
                    return;
                }
            }
            if (!WatchConfig.getInstance().isHasUpdate() && this.url.startsWith("https://qr.alipay.com")) {
                this.activity.logExp(LogConfigProvider.joinKey("NfcCodePay", "main", "coderute_self_success"));
                this.activity.queryPayStatus(this.url, bizType);
                return;
            }
            this.activity.logExp(LogConfigProvider.joinKey("NfcCodePay", "main", "coderute_failed", url));
            this.activity.showFailResult("扫描失败", "系统异常，请稍后再试", "", "single");
        } catch (Throwable th) {
            this.activity.showFailResult("扫描失败", "系统异常，请稍后再试", "", "single");
        }
    }

    /**
     * Cancellation leaves the activity unchanged.
     */
    @Override
    public void onCancelled(Callback.CancelledException e) {
    }

    @Override
    public void onError(Throwable e, boolean isCallbackError) {
        DebugLog.logException(e);
        // Only errors that are not RpcException are logged as events; every error still reaches
        // the fail page.
        if (!(e instanceof RpcException)) {
            this.activity.logEvent(LogConfigProvider.joinKey("NfcCodePay", "Main", "CodeRouting", "RpcException"), e.getMessage());
        }
        this.activity.showFailResult("扫描失败", "系统异常，请稍后再试", "", "single");
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onSuccess(RouteRes routeRes) {
        handleSuccess(routeRes);
    }
}
