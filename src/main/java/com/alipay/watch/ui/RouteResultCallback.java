/*
 * Decides what to do with a scanned code once the routing request returns. On success it parses
 * the route's uri and classifies the code by appId and source. It then shows a result page,
 * rejects a code type disabled in WatchConfig, starts watch payment through ScanConsultCallback,
 * or hands the url to ScanPayActivity. On routing failure it maps bizType to a specific
 * unsupported message using the activity's code lists, or else tries a result query or a proxy-pay
 * query. Every error screen is the code-route error page when degradeUnifyPay is set, and the
 * generic pay result page otherwise.
 */
package com.alipay.watch.ui;

import android.content.Intent;
import android.text.TextUtils;

import app.wallet.IotPayManager;
import app.wallet.NetworkManager;
import app.wallet.OtpManager;

import com.alipay.android.phone.mrpc.core.RpcException;
import com.alipay.android.watchsdk.rpc.scanpay.RouteRes;
import com.alipay.scansdk.ui.ToolsCaptureActivity;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.binding.WatchConfig;
import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.log.BehaviorLogger;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.ui.payment.ScanPayActivity;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.List;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

/**
 * 路由结果回调
 */
class RouteResultCallback implements Callback.Listener<RouteRes> {
    RouteResultCallback(ScanResultListener owner, String codeText) {
        this.owner = owner;
        this.codeText = codeText;
    }

    /**
     * The scan listener whose activity receives every page change and log event from this
     * callback.
     */
    final ScanResultListener owner;
    /**
     * The raw scanned text, passed unchanged to the payment and query calls.
     */
    final String codeText;

    @Override
    public void onSuccess(RouteRes routeRes) {
        try{
            // An empty extInfo is replaced by an empty JSON object, so a missing value does not
            // make the parse throw.
            JSONObject bizTypeExt = new JSONObject(TextUtils.isEmpty(routeRes.extInfo) ? "{}" : routeRes.extInfo);
            String bizType = bizTypeExt.a("bizType", "");
            if (routeRes.success) {
                owner.activity.logEvent(LogConfigProvider.joinKey("ScanPay", "Main", "CodeRouting", "Success"),
                        routeRes.routeInfos);
                // routeInfos is treated as a one-element JSON array, and stripping its first and
                // last characters leaves the single route object. For example, [{"uri":"x"}]
                // becomes {"uri":"x"}. Any other shape throws and lands in the catch below.
                String jsonStr = routeRes.routeInfos.substring(1, routeRes.routeInfos.length() - 1);
                JSONObject jobjRoute = new JSONObject(jsonStr);
                String jsonUri = jobjRoute.g("uri");
                JSONObject uriJobj = ToolsCaptureActivity.parseQueryParams(jsonUri);

                String source = uriJobj.a("source", "");
                String appId = uriJobj.a("appId", "");

                JSONObject urlJobj = null;
                String enUserIdD = "";
                String transferAmt = "";
                String ispayProxy = "";
                // For this appId the source is forced to TransferCode, and the payee id is read
                // from the URL-decoded biz_data JSON.
                if ("20000123".equals(appId)) {//转账的code
                    source = "TransferCode";
                    String biz_data = uriJobj.a("biz_data", "");
                    String bizDataDecode = URLDecoder.decode(biz_data, "utf8");
                    JSONObject bizDataJobj = new JSONObject(bizDataDecode);
                    enUserIdD = bizDataJobj.a("u", "");
                    //判断此码的所属者是不是当前登录人
                    String userIdNow = OtpManager.getInstance().getUserId();
                    // Scanning a transfer code owned by the logged-in user skips payment and only
                    // shows the query result.
                    if (userIdNow.equals(enUserIdD)) {
                        //查询结果展示界面
                        owner.activity.queryPayResult(codeText, bizType);
                        return;
                    }
                } else {
                    // Other codes carry a nested, URL-encoded url whose query parameters supply
                    // the source, the proxy flag (default N) and an optional amount.
                    String urlDecode = URLDecoder.decode(uriJobj.g("url"), "utf8");
                    urlJobj = ToolsCaptureActivity.parseQueryParams(urlDecode);
                    // If the nested url yields no query object, the method returns without opening
                    // any page.
                    if (urlJobj == null) {
                        return;
                    }
                    source = urlJobj.a("source", "");
                    ispayProxy = urlJobj.a("ispayProxy", "N");
                    // A bad amount value is only logged; transferAmt stays empty and payment goes
                    // ahead.
                    if (urlJobj.h("amount")) {
                        try {
                            transferAmt = urlJobj.g("amount");
                        } catch (JSONException e) {
                            DebugLog.logException(e);
                        }
                    }
                }
                if (!TextUtils.isEmpty(source)) {
                    // Because && binds tighter than ||, the two rejections are independent. A
                    // UnionCode is rejected when union pay is disabled or its proxy flag is not Y,
                    // so UnionCode with ispayProxy N is refused even with union pay enabled. A
                    // TransferCode is rejected only when transfer-code pay is disabled.
                    if ("UnionCode".equals(source) && (WatchConfig.getInstance().isDisableUnionPay() || !"Y".equals(ispayProxy)) ||
                            "TransferCode".equals(source) && WatchConfig.getInstance().isDisableTransferCodePay()) {
                        if (NetworkManager.getInstance().degradeUnifyPay) {
                            owner.activity.openCodeRouteError("", bizType, "");
                        } else {
                            owner.activity.openPayResultPage("扫码失败", "暂不支持当前扫描的码", bizType, "");
                        }
                    } else {
                        // The loading dialog is shown before payment starts, and
                        // ScanConsultCallback receives this callback with the amount, source and
                        // bizType to finish the flow.
                        LoadingDialogUtils.showProgressWithoutMessage(owner.activity);
                        IotPayManager.getInstance().payByWatch(owner.activity.clientSessionId, codeText, source, enUserIdD,
                                new ScanConsultCallback(this, transferAmt, source, bizType));
                    }
                } else {
                    // With no source, the code goes to ScanPayActivity along with the session id
                    // and degrade flag, and the current activity is finished.
                    Intent intent = new Intent(owner.activity, ScanPayActivity.class);
                    intent.putExtra("scan_result_jsonstring", urlJobj.toString());
                    intent.putExtra("scan_result_url", uriJobj.g("url"));
                    intent.putExtra("clientSessionId", owner.activity.clientSessionId);
                    intent.putExtra("scanSessionIdServerDegrade", owner.activity.serverDegrade);
                    owner.activity.startActivity(intent);
                    owner.activity.finish();
                }
            } else {
                // Without scan text there is nothing to log or query, so the routing failure is
                // dropped.
                if (codeText == null) return;
                owner.activity.logEvent(LogConfigProvider.joinKey("ScanPay", "Main", "CodeRouting", "Fail"),
                        (routeRes == null ? "result null" : codeText + " " + routeRes.routeInfos + " " + routeRes.success));
                // The lists are checked in the order transport, bike, health, so a bizType that
                // appears in several lists gets the first matching message.
                List<String> transportCodes = Arrays.asList(owner.activity.transportCodes);
                List<String> bikeList = Arrays.asList(owner.activity.bikeCodes);
                List<String> healthCodes = Arrays.asList(owner.activity.healthCodes);
                String errorMsg = "";
                if (transportCodes.contains(bizType)) {
                    errorMsg = "不支持扫手表码";
                } else if (bikeList.contains(bizType)) {
                    errorMsg = "不支持扫单车码";
                } else if (healthCodes.contains(bizType)) {
                    errorMsg = "不支持扫健康码或医疗码";
                }
                if (!TextUtils.isEmpty(errorMsg)) {
                    if (NetworkManager.getInstance().degradeUnifyPay) {
                        owner.activity.openCodeRouteError(errorMsg, bizType, "single");
                    } else {
                        owner.activity.openPayResultPage("扫码失败", errorMsg, bizType, "single");
                    }
                } else {
                    // A direct result query is used only when no update is pending and the text
                    // starts with the fixed https prefix. Otherwise a proxy-pay query runs if it
                    // is supported, or else the code is reported as unsupported.
                    boolean canScanSingle = !WatchConfig.getInstance().isHasUpdate() && codeText.startsWith("https://qr.alipay.com");
                    if (canScanSingle) {
                        //查询结果展示界面
                        owner.activity.queryPayResult(codeText, bizType);
                    } else {
                        if (WatchConfig.getInstance().isSupportQueryProxyPayModel()) {
                            LoadingDialogUtils.showProgressWithoutMessage(owner.activity);
                            IotPayManager.getInstance().queryProxyPay(owner.activity.clientSessionId, codeText,
                                    new ProxyPayQueryCallback(this, bizType));
                        } else {
                            if (NetworkManager.getInstance().degradeUnifyPay) {
                                owner.activity.openCodeRouteError("", bizType, "");
                            } else {
                                owner.activity.openPayResultPage("扫码失败", "该码暂不支持", bizType, "");
                            }
                        }
                    }
                }
            }
        }catch (Throwable e) {
            // Any parsing, decoding or page error in the success path ends here, and shows a
            // generic system error with an empty bizType.
            e.printStackTrace();
            BehaviorLogger.logError(LogConfigProvider.joinKey("ScanPay", "Main", "CodeRouting", "Exception"), e);
            if (NetworkManager.getInstance().degradeUnifyPay) {
                owner.activity.openCodeRouteError("系统异常，请稍后再试", "", "single");
            } else {
                owner.activity.openPayResultPage("扫码失败", "系统异常，请稍后再试", "", "single");
            }
        }
    }

    @Override
    public void onError(Throwable t, boolean isCallbackError) {
        DebugLog.logException(t);
        // Only non-RPC errors are logged as an event, but every error, RPC or not, shows the same
        // system error page.
        if (!(t instanceof RpcException)) {
            owner.activity.logEvent(LogConfigProvider.joinKey("ScanPay", "Main", "CodeRouting", "RpcException"), t.getMessage());
        }
        //路由异常
        if (NetworkManager.getInstance().degradeUnifyPay) {
            owner.activity.openCodeRouteError("系统异常，请稍后再试", "", "single");
        } else {
            owner.activity.openPayResultPage("扫码失败", "系统异常，请稍后再试", "", "single");
        }
    }

    @Override
    public void onCancelled(Callback.CancelledException e) {

    }

    @Override
    public void onFinished() {

    }
}
