/*
 * Handles the result of a scan-code consult request, reaching the owning activity and the scanned
 * text through a RouteResultCallback. On success it opens ProxyScanPayActivity with the amount,
 * the merchant or payee details chosen by code type, the code and the session id. On failure it
 * routes to one of three error screens, chosen by a global degrade flag and the code type. RPC
 * exceptions send the user to a network error page, and other errors are only logged. Paths that
 * start an activity directly also finish the owning activity.
 */
package com.alipay.watch.ui;

import android.content.Intent;
import android.text.TextUtils;

import app.wallet.NetworkManager;
import app.wallet.ScanCodeConsultListener;

import com.alipay.android.phone.mrpc.core.RpcException;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.ScanCodeConsultRes;
import com.alipay.android.watchsdk.rpc.sky.model.SkyPayFailStatusEnum;
import com.alipay.android.watchsdk.rpc.sky.model.SkyPayResultEnum;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.common.ui.NetErrorTipsActivity;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.payResult.UnifyPayResultActivity;
import com.alipay.watch.ui.payment.ProxyScanPayActivity;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

class ScanConsultCallback implements ScanCodeConsultListener {

    final RouteResultCallback routeCallback;
    final String amount;
    /**
     * Only "UnionCode" and "TransferCode" get special handling; any other value, including null,
     * takes the generic paths.
     */
    final String codeType;
    final String eventName;

    ScanConsultCallback(RouteResultCallback routeCallback, String amount, String codeType, String eventName) {

        this.routeCallback = routeCallback;
        this.amount = amount;
        this.codeType = codeType;
        this.eventName = eventName;
    }

    @Override
    public void onFinished() {
        LoadingDialogUtils.dismissAll();
    }

    @Override
    public void onError(Throwable throwable) {
        // Only RpcException counts as a network failure and replaces the current screen with
        // NetErrorTipsActivity; any other throwable leaves the screen as it is and is logged with
        // its message.
        if (throwable instanceof RpcException) {
            Intent intent = new Intent(routeCallback.owner.activity, NetErrorTipsActivity.class);
            routeCallback.owner.activity.startActivity(intent);
            routeCallback.owner.activity.finish();
        } else {
            routeCallback.owner.activity.logEvent(LogConfigProvider.joinKey("ScanPay", "Main", "PayConsult", "RpcException"), throwable.getMessage());
        }
    }

    @Override
    public void onSuccess(ScanCodeConsultRes consultRes) {
        // A null response is dropped with no screen change and no log.
        if (consultRes == null) {
            return;
        }

        if (consultRes.success) {
            Intent intent = new Intent(routeCallback.owner.activity, ProxyScanPayActivity.class);
            if (!TextUtils.isEmpty(amount)) {
                intent.putExtra("amount", amount);
            }
            // Union codes take merchant name, logo and app id from the response; transfer codes
            // put the payee nickname and avatar under the same merchantName and merchantLogo keys.
            if ("UnionCode".equals(codeType)) {
                intent.putExtra("merchantName", consultRes.merchantName);
                intent.putExtra("merchantLogo", consultRes.merchantLogo);
                intent.putExtra("alipayAppId", consultRes.alipayAppId);
            } else if ("TransferCode".equals(codeType)) {
                intent.putExtra("merchantName", consultRes.nickName);
                intent.putExtra("merchantLogo", consultRes.avatar);
            }
            intent.putExtra("source", codeType);
            intent.putExtra("qrCode", routeCallback.codeText);
            intent.putExtra("clientSessionId", routeCallback.owner.activity.clientSessionId);
            routeCallback.owner.activity.startActivity(intent);
            routeCallback.owner.activity.finish();
        } else {
            String errorMessage;
            String errorCode = consultRes.errorCode;
            // Error codes 1002, 2081 and 2083 get the more specific failure text; any other code,
            // null included, gets the generic system-error text. For example "2081" selects the
            // second message and "500" the first.
            if (!"1002".equals(errorCode) && !"2081".equals(errorCode) && !"2083".equals(errorCode)) {
                errorMessage = "系统异常，请稍后再试";
            } else {
                errorMessage = "失败了，请扫描支付宝收钱码";
            }
            // The degrade flag wins over code type and shows the route-error page in single mode;
            // otherwise union and transfer codes get the unified result page and other types the
            // plain pay-result page.
            if (NetworkManager.getInstance().degradeUnifyPay) {
                routeCallback.owner.activity.openCodeRouteError(errorMessage, eventName, "single");
            } else if ("UnionCode".equals(codeType) || "TransferCode".equals(codeType)) {
                Intent intent = new Intent(routeCallback.owner.activity, UnifyPayResultActivity.class);
                intent.putExtra("pay_result", SkyPayResultEnum.fail);
                if ("UnionCode".equals(codeType)) {
                    // The fail status records which consult failed, union or transfer, alongside
                    // the raw error code and the chosen message.
                    intent.putExtra("pay_status", SkyPayFailStatusEnum.scan_pay_proxy_consult_union_code);
                } else {
                    intent.putExtra("pay_status", SkyPayFailStatusEnum.scan_pay_proxy_consult_transfer_code);
                }
                intent.putExtra("pay_result_error_code", consultRes.errorCode);
                intent.putExtra("pay_result_default_memo_str", errorMessage);
                // The session id travels as a JSON string; if building it throws, that extra is
                // omitted and the result page still opens.
                try {
                    JSONObject resultInfo = new JSONObject();
                    resultInfo.put("clientSessionId", routeCallback.owner.activity.clientSessionId);
                    intent.putExtra("pay_result_extra_info", resultInfo.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                routeCallback.owner.activity.startActivity(intent);
                routeCallback.owner.activity.finish();
            } else {
                routeCallback.owner.activity.openPayResultPage("支付失败", errorMessage, eventName, "single");
            }

        }
    }
}
