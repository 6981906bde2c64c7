/*
 * Scan-to-pay capture screen. onCreate sets scanner fields, reads the server degrade flag and
 * builds a per-session clientSessionId. It then logs the page exposure, asks SkyManager for two
 * pay result configs and installs ScanResultListener. queryPayResult sends a scanned code with
 * that session id to checkPaySameUser, handled by ScanPaySameUserCallback with the extra string.
 * openCodeRouteError and openPayResultPage each start a result screen and then finish this
 * activity.
 */
package com.alipay.watch.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.wallet.IotPayManager;
import app.wallet.OtpManager;
import biz.app.scan.control.ScanController;

import com.alibaba.fastjson.JSON;
import com.alipay.android.watchsdk.rpc.sky.SkyManager;
import com.alipay.android.watchsdk.rpc.sky.model.ButtonOperateEnum;
import com.alipay.android.watchsdk.rpc.sky.model.SkyPayResultEnum;
import com.alipay.scansdk.ui.ToolsCaptureActivity;
import com.alipay.watch.LogConfigProvider;
import com.alipay.watch.common.utils.Md5Util;
import com.alipay.watch.f.appcenter.AppCenterManager;
import com.alipay.watch.framework.device.DeviceFeatures;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.payResult.UnifyPayResultActivity;
import com.alipay.watch.payResult.model.UnifyPayResultButtonItem;
import com.alipay.watch.ui.payment.ScanPayCodeRuteErrorActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class ScanPayMainActivity extends ToolsCaptureActivity implements ScanController.ScanControllerListener {
    String bizType;
    String scanSource = "camera";
    boolean resultReceived;
    String clientSessionId;
    boolean serverDegrade;
    String[] transportCodes = {"CHANGECODE_SQ_QR", "pm_watch_pay_code", "ALIPAY_QZWT", "BRACELET", "watch_qz_transport"};
    String[] bikeCodes = {"HELLO_BIKE", "HELLO_ELE_BIKE", "MO_BIKE", "QINGJU_BIKE", "YAX_BICYCLE", "YA_BICYCLE", "1B_BIKE", "JIETU_BIKE", "OFO"};
    String[] healthCodes = {"JKM_SICHUAN", "JKM_BEIJING", "JKM_CHONGQING", "JKM_WUXI", "JKM_HECHENG", "YB_SingleStore_Code", "S_EARTH", "HEBEI_HEALTH", "HealthCode1"};

    /**
     * Extras are added only when non-empty, so the error page treats null and "" the same way, as
     * an absent extra.
     */
    final void openCodeRouteError(String memo, String bizType, String mode) {
        Intent intent = new Intent(this, ScanPayCodeRuteErrorActivity.class);
        if (!TextUtils.isEmpty(memo)) {
            intent.putExtra("memo", memo);
        }
        if (!TextUtils.isEmpty(mode)) {
            intent.putExtra("mode", mode);
        }
        if (!TextUtils.isEmpty(bizType)) {
            intent.putExtra("bizType", bizType);
        }
        startActivity(intent);
        finish();
    }

    final void openPayResultPage(String title, String memo, String bizType, String mode) {
        Intent intent = new Intent(this, UnifyPayResultActivity.class);
        // The page always reports a failure, with a custom title and memo when they are given.
        intent.putExtra("pay_result", SkyPayResultEnum.fail);
        intent.putExtra("pay_result_is_custom", true);
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("pay_result_default_title_str", title);
        }
        if (!TextUtils.isEmpty(memo)) {
            intent.putExtra("pay_result_default_memo_str", memo);
        }
        // Any mode other than "single", including null, builds extra action buttons. For example,
        // with a camera but app "30000004" not bound, only the scan button is added.
        boolean isCostWatch = !"single".equals(mode);
        if (isCostWatch) {
            List<UnifyPayResultButtonItem> actions = new ArrayList<>();
            if (AppCenterManager.getInstance().isAppBound("30000004")) {
                UnifyPayResultButtonItem ownerScanButton = new UnifyPayResultButtonItem("【店主扫】支付", ButtonOperateEnum.startApp);
                ownerScanButton.startAppSchema = "alipays://platformapi/startapp?appId=30000004";
                actions.add(ownerScanButton);
            }
            if (DeviceFeatures.getInstance().hasCamera()) {
                actions.add(new UnifyPayResultButtonItem("扫支付宝收钱码", ButtonOperateEnum.scan));
            }
            // With no buttons the actions extra is left out rather than sent as an empty list.
            if (actions.size() > 0) {
                intent.putExtra("pay_result_custom_actions", JSON.toJSONString(actions));
            }
        }
        // If building the extra info JSON throws, the stack trace is printed and the extra is
        // omitted, but the result page still opens.
        try {
            JSONObject jsonObject = new JSONObject();
            if (!TextUtils.isEmpty(bizType)) {
                jsonObject.a("bizType", (Object) bizType);
            }
            if (!TextUtils.isEmpty(this.clientSessionId)) {
                jsonObject.a("clientSessionId", (Object) this.clientSessionId);
            }
            intent.putExtra("pay_result_extra_info", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.scanAngle = 0;
        this.deviceBrand = "HuaWei";
        if (getIntent() != null) {
            // serverDegrade is true only when the extra is exactly "true"; an absent extra leaves
            // it false.
            this.serverDegrade = "true".equals(getIntent().getStringExtra("scanSessionIdServerDegrade"));
        }
        try {
            // The id is "wearable" plus an MD5 of the tid, an underscore and the current time in
            // milliseconds, so each opening gets a new id. On failure it stays null, the exposure
            // is logged with null, and openPayResultPage leaves it out.
            this.clientSessionId = "wearable" + Md5Util.md5(OtpManager.getInstance().getTid() + "_" + System.currentTimeMillis());
        } catch (Throwable e) {
            WatchLogger.errorWithTagAndThrowable("ScanPayMainActivity", "generate ClientSessionId err", e);
        }
        logExp(LogConfigProvider.joinKey("ScanPay", "Main"), this.clientSessionId);
        SkyManager.getInstance().queryPayResultConfig(Arrays.asList(new String[]{"pay_result_consult_union_code", "pay_result_consult_transfer_code"}), null);
        this.scanListener = new ScanResultListener(this);
    }

    public void queryPayResult(String code, String extra) {
        // The session id ties this check to the same session logged in onCreate.
        IotPayManager.getInstance().checkPaySameUser(this.clientSessionId, code, new ScanPaySameUserCallback(this, extra));
    }
}
