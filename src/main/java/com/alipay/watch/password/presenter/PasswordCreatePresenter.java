/*
 * Validates the two PIN entries and stores the PIN in SecureStorage under the key the check screen
 * reads, then routes to a success or fail result screen. savePassword fills a JSONObject with
 * resultCode and memo and hands it to goCreateResult. goCreateResult adds the target activity and
 * return targets to that same object, starts the slice and finishes the view. goPasswordTip is a
 * separate route that carries the first entry to a tip screen.
 */
package com.alipay.watch.password.presenter;

import com.alipay.watch.common.utils.SecureStorage;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.exposure.MicroPresenter;

import android.text.TextUtils;

import org.json.alipay.JSONObject;

public class PasswordCreatePresenter extends MicroPresenter<PasswordCreateView> {

    public PasswordCreatePresenter(PasswordCreateView view) {
        super(view);
    }

    @Override
    protected void onCreate(JSONObject intentInfo) {
    }

    /**
     * Reuses the caller's param, so the resultCode and memo set by savePassword reach the result
     * screen together with the routing keys.
     */
    private void goCreateResult(boolean success, JSONObject param, String targetAppId, String goTargetSlice) {
        try {
            if (success) {
                param.a("micro_intent_target_activity", (Object) "com.alipay.watch.applock.password.activities.PasswordCreateSuccessActivity");
            } else {
                param.a("micro_intent_target_activity", (Object) "com.alipay.watch.applock.password.activities.PasswordCreateFailActivity");
            }
            param.a("targetAppId", (Object) targetAppId);
            param.a("goTargetSlice", (Object) goTargetSlice);

            startSlice(param);
        } catch (Throwable t) {
            WatchLogger.errorWithTagAndThrowable("PasswordCreatePresenter", "goPasswordCreasult", t);
        }
        view.finish();
    }

    /**
     * 校验两次输入并保存密码
     */
    public void savePassword(String firstInputPW, String secondInputPW, String targetAppId, String goTargetSlice) {
        JSONObject param = null;
        try {
            param = new JSONObject();
            // Both entries must be exactly four characters long. "12345" or an empty entry is
            // rejected here, before the two are compared.
            if (TextUtils.isEmpty(firstInputPW) || firstInputPW.length() != 4 ||
                    TextUtils.isEmpty(secondInputPW) || secondInputPW.length() != 4) {
                param.a("resultCode", (Object) "fail");
                param.a("memo", (Object) "密码格式不对");
                //跳转到结果页
                goCreateResult(false, param, targetAppId, goTargetSlice);
                return;
            } else if (!firstInputPW.equals(secondInputPW)) {
                param.a("resultCode", (Object) "fail");
                param.a("memo", (Object) "两次输入的密码不一致");
                //跳转到结果页
                goCreateResult(false, param, targetAppId, goTargetSlice);
                return;
            }
            // The first entry is stored, and it equals the second after the check above. A false
            // return from storage leads to the fail screen with its own memo.
            boolean success = SecureStorage.putString("identity_check_pin_code", firstInputPW);
            if (!success) {
                param.a("resultCode", (Object) "fail");
                param.a("memo", (Object) "密码设置失败");
                goCreateResult(false, param, targetAppId, goTargetSlice);
            } else {
                param.a("resultCode", (Object) "success");
                param.a("memo", (Object) "密码设置成功");
                goCreateResult(true, param, targetAppId, goTargetSlice);
            }
        } catch (Throwable t) {
            WatchLogger.errorWithTagAndThrowable("PasswordCreatePresenter", "savePassword", t);
            // Any exception also routes to the fail screen, and goCreateResult finishes this view
            // even if that start fails.
            goCreateResult(false, param, targetAppId, goTargetSlice);
        }
    }

    public void goPasswordTip(String pw, String targetAppId, String goTargetSlice) {
        try {
            JSONObject param = new JSONObject();
            param.a("micro_intent_target_activity", (Object) "com.alipay.watch.applock.password.activities.PasswordCreateTipActivity");
            // Forwarded under firstInputPassword, the same key that goCheckPassword in
            // PINHomePresenter uses.
            param.a("firstInputPassword", (Object) pw);
            param.a("targetAppId", (Object) targetAppId);
            param.a("goTargetSlice", (Object) goTargetSlice);
            startSlice(param);
        } catch (Throwable t) {

            WatchLogger.errorWithTagAndThrowable("PasswordCreatePresenter", "goFirstInputPassword", t);
        }
        view.finish();
    }
}
