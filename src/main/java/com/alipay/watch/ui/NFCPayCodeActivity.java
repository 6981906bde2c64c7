/*
 * Resolves a scanned payment code token into a payment route and reports failures on a shared
 * result screen. onCreate derives a per-screen clientSessionId, shows a non-cancelable loading
 * dialog and passes the code token and session ids to RouteManager. The reply goes to a
 * CodeRouteCallback that holds this activity and the token. showFailResult and queryPayStatus
 * reuse the same clientSessionId, so they rely on onCreate having run. As in the other pay screen,
 * onResume posts resumeTask and a two-minute timeoutTask, and onPause runs timeoutTask at once and
 * closes the dialog.
 */
package com.alipay.watch.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.wallet.IotPayManager;
import app.wallet.OtpManager;
import app.wallet.RouteManager;

import com.alibaba.fastjson.JSON;
import com.alipay.android.watchsdk.rpc.sky.model.ButtonOperateEnum;
import com.alipay.android.watchsdk.rpc.sky.model.SkyPayResultEnum;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.utils.Md5Util;
import com.alipay.watch.f.appcenter.AppCenterManager;
import com.alipay.watch.framework.device.DeviceFeatures;
import com.alipay.watch.payResult.UnifyPayResultActivity;
import com.alipay.watch.payResult.model.UnifyPayResultButtonItem;
import com.alipay.watch.ui.logupload.LogUploadController;
import com.huawei.alipay.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class NFCPayCodeActivity extends DialogMicroActivity<LogUploadController> {

    private Dialog loadingDialog;
    private long startTime = -1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Runnable timeoutTask;
    private Runnable resumeTask;
    boolean forceRefresh = false;
    String clientSessionId = "";

    /**
     * Parses only the text between the first and second '?', with values left URL-encoded. For
     * example, x?a=1&b&c=d=e passes a with "1", b with "" and c with "d=e". A null, blank or
     * query-less URL, or any throwable, yields null.
     */
    public static JSONObject parseUrlParams(String url) {
        try {
            JSONObject params = new JSONObject();
            if (url == null) return null;
            url = url.trim();
            if ("".equals(url)) return null;

            String[] urlParts = url.split("\\?");
            if (urlParts == null || urlParts.length <= 1) {
                return null;
            }

            String[] rawParams = urlParts[1].split("&");
            for (String param : rawParams) {
                // The limit of 2 keeps every '=' after the first inside the value.
                String[] pairs = param.split("=", 2);
                if (pairs != null) {
                    if (pairs.length == 2) {
                        params.a(pairs[0], (Object) pairs[1]);
                    } else if (pairs.length == 1) {
                        params.a(pairs[0], (Object) "");
                    }
                }
            }
            return params;
        } catch (Throwable e) {

        }
        return null;
    }

    @Override
    protected void createView() {

    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.TransparentDialog);
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        try {
            loadingDialog.show();
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false);
        } catch (Exception e) {
        }
    }

    /**
     * Builds a fail result for UnifyPayResultActivity with optional custom title and memo,
     * optional fallback buttons, and an extra-info JSON string. It then launches that screen and
     * finishes this one.
     */
    final void showFailResult(String title, String desc, String bizType, String mode) {
        Intent intent = new Intent(NFCPayCodeActivity.this,
                UnifyPayResultActivity.class);
        intent.putExtra("pay_result", SkyPayResultEnum.fail);
        intent.putExtra("pay_result_is_custom", true);
        if (!TextUtils.isEmpty(title))
            intent.putExtra("pay_result_default_title_str", title);
        if (!TextUtils.isEmpty(desc))
            intent.putExtra("pay_result_default_memo_str", desc);
        // Fallback actions are offered unless mode is "single". The list can be empty, and
        // in that case no actions extra is added.
        if (!"single".equals(mode)) {
            List actions = new ArrayList();
            // The startApp button is added only when AppCenterManager reports that app id as
            // bound. The camera-gated scan button is added after it, so when both apply the order
            // is startApp, then scan.
            if (AppCenterManager.getInstance().isAppBound("30000004")) {
                UnifyPayResultButtonItem item = new UnifyPayResultButtonItem("【店主扫】支付",
                        ButtonOperateEnum.startApp);
                item.startAppSchema = "alipays://platformapi/startapp?appId=30000004";
                actions.add(item);
            }

            if (DeviceFeatures.getInstance().hasCamera()) {
                actions.add(new UnifyPayResultButtonItem("扫支付宝收钱码", ButtonOperateEnum.scan));
            }
            if (actions.size() > 0)
                intent.putExtra("pay_result_custom_actions", JSON.toJSONString(actions));

        }

        try {
            // The extra info is attached even when neither bizType nor clientSessionId is set. A
            // JSONException is printed and drops only this extra; the result screen still starts.
            JSONObject extra = new JSONObject();
            if (!TextUtils.isEmpty(bizType))
                extra.a("bizType", (Object) bizType);
            if (!TextUtils.isEmpty(clientSessionId))
                extra.a("clientSessionId", (Object) clientSessionId);
            intent.putExtra("pay_result_extra_info", extra.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NFCPayCodeActivity.this.startActivity(intent);
        // finish also dismisses the loading dialog, so nothing is left over the result screen.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        dismissLoading();
    }

    /**
     * The check is keyed by the clientSessionId made in onCreate, and its answer goes to a
     * SameUserCallback holding this activity.
     */
    public void queryPayStatus(String outShakeId, String shakeSource) {
        IotPayManager.getInstance().checkPaySameUser(clientSessionId, outShakeId, new SameUserCallback(this));
    }

    public void dismissLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Throwable throwable) {
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.eg.android.AlipayGphone.x.R.layout.nfc_pay_process_layout);
        logExp(LogConfigProvider.joinKey("NfcCodePay", "Main"));
        try {
            // The id is a fixed prefix plus the MD5 of the terminal id, '_' and the current
            // millis. If fetching or hashing throws, a random UUID takes the hash's place, so both
            // paths give the prefixed form.
            clientSessionId = "wearable" + Md5Util.md5(OtpManager.getInstance().getTid() + "_" + System.currentTimeMillis());
        } catch (Exception e) {
            clientSessionId = "wearable" + UUID.randomUUID().toString();
        }
        showLoading();
        // The token is the one NFCScanActivity extracted and decoded. It is null if the extra is
        // absent.
        String codeToken = getIntent().getStringExtra("codeToken");
        // The presenter must already exist here, since its session id is read. The callback keeps
        // the code token along with this activity.
        RouteManager.getInstance().startRouteTask(forceRefresh, clientSessionId, codeToken,
                getPresenter().getSessionId(),
                "HuaWei", "10.6.23.250110", new CodeRouteCallback(this, codeToken));
        timeoutTask = new ClearKeepScreenOnRunnable(this);
        resumeTask = new KeepScreenOnRunnable(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling the delayed run and invoking it directly makes pausing equal to the timeout
        // having elapsed.
        mainHandler.removeCallbacks(timeoutTask);
        if (timeoutTask != null) {
            timeoutTask.run();
        }
        dismissLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mainHandler.post(resumeTask);
        // 120 * 1000L is two minutes. Every resume schedules a new run.
        mainHandler.postDelayed(timeoutTask, 120 * 1000L);
    }

    @Override
    protected LogUploadController initPresenter() {
        return new LogUploadController(this);
    }
}
