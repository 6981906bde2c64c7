/*
 * Handles the reply that says how a scanned code should be paid, choosing by queryRes.model. Model
 * 100 with a logged-in cloud render session opens the cloud scan-pay page. Model 101 with the
 * proxy-pay SPI setting hands off to a consult request that ProxyPayConsultCallback answers. Every
 * other reply, and every error, shows the unsupported-code page; qrCode is kept for those pages,
 * while host supplies the activity and the scanned text.
 */
package com.alipay.watch.ui;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import app.wallet.IotPayManager;
import app.wallet.NetworkManager;

import com.alipay.android.phone.mrpc.core.RpcException;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.StandardProxyPayQueryRes;
import com.alipay.watch.common.utils.LoadingDialogUtils;
import com.alipay.watch.cloudrender.CloudRenderManager;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.binding.WatchConfig;
import com.alipay.watch.ui.payment.CloadScanPayProcessActivity;

class ProxyPayQueryCallback implements app.wallet.ProxyPayQueryCallback {
    final String qrCode;
    final RouteResultCallback host;

    ProxyPayQueryCallback(RouteResultCallback host, String qrCode) {
        this.host = host;
        this.qrCode = qrCode;
    }

    @Override
    public void onResult(StandardProxyPayQueryRes queryRes) {
        // Model 100 also needs a non-empty cloadIp and API level Lollipop or higher; without them
        // the error page is shown, and in both cases the activity is finished.
        if (queryRes.model == 100 && CloudRenderManager.getInstance().isLoggedIn()) {
            LoadingDialogUtils.dismissAll();

            String cloadIp = queryRes.cloadIp;
            if (!TextUtils.isEmpty(cloadIp) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The payer uid is set to the reply's childUid before the cloud page starts.
                WatchConfig.getInstance().setPayerUid(queryRes.childUid);

                Intent intent = new Intent(host.owner.activity, CloadScanPayProcessActivity.class);
                intent.putExtra("url", host.codeText);
                intent.putExtra("ip", cloadIp);
                intent.putExtra("clientSessionId", host.owner.activity.clientSessionId);

                host.owner.activity.startActivity(intent);
            } else {
                if (NetworkManager.getInstance().degradeUnifyPay) {
                    host.owner.activity.openCodeRouteError("", qrCode, "");
                } else {
                    host.owner.activity.openPayResultPage("扫码失败", "该码暂不支持", qrCode, "");
                }
            }
            host.owner.activity.finish();
        } else if (queryRes.model == 101 && WatchConfig.getInstance().isProxyPaySpiModel()) {

            // The loading dialog stays up in this branch; ProxyPayConsultCallback.onFinished
            // dismisses it.
            IotPayManager.getInstance().consultProxyPay(host.owner.activity.clientSessionId, host.codeText, new ProxyPayConsultCallback(ProxyPayQueryCallback.this));

        } else {
            LoadingDialogUtils.dismissAll();

            if (NetworkManager.getInstance().degradeUnifyPay) {
                host.owner.activity.openCodeRouteError("", qrCode, "");
            } else {
                host.owner.activity.openPayResultPage("扫码失败", "该码暂不支持", qrCode, "");
            }
        }
    }

    @Override
    public void onError(Throwable exp) {
        // Every error closes the loading dialog and shows the error page, but only errors that are
        // not RpcException are logged.
        LoadingDialogUtils.dismissAll();

        if (!(exp instanceof RpcException)) {
            host.owner.activity.logEvent(LogConfigProvider.joinKey("ScanPay", "Main","QueryProxyPayModel", "RpcException"), exp.getMessage());
        }
        if (NetworkManager.getInstance().degradeUnifyPay) {
            host.owner.activity.openCodeRouteError("", qrCode, "");
        } else {
            host.owner.activity.openPayResultPage("扫码失败", "该码暂不支持", qrCode, "");
        }
    }

    @Override
    public void onFinished() {

    }
}
