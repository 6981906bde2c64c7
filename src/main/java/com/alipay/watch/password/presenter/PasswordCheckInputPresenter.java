/*
 * Checks an entered password against the PIN held in SecureStorage and keeps a failed-attempt
 * counter, stored as a decimal string under password_check_fail_times in the
 * password_data_save_file preferences. findApp increments the counter on each mismatch.
 * currentAppOrTop reads it to choose between the attempts left, a lockout marker and a reset
 * marker. goTargetApp sets it back to "0" before launching the target. The two goPasswordCheckFail
 * methods open the lockout or reset page, and every navigation method finishes the view
 * afterwards.
 */
package com.alipay.watch.password.presenter;

import com.alipay.watch.common.utils.SecureStorage;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.exposure.MicroPresenter;

import android.text.TextUtils;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class PasswordCheckInputPresenter extends MicroPresenter<PasswordCheckInputView> {

    public PasswordCheckInputPresenter(PasswordCheckInputView view) {
        super(view);
    }

    @Override
    protected void onCreate(JSONObject intentInfo) {
    }

    /**
     * Returns true only when a PIN is stored and inputPW equals it exactly. inputPW must be
     * non-null, since equals is called on it. A match leaves the counter untouched.
     */
    public boolean findApp(String inputPW) {

        //密码与存储的密码进行匹配
        String pwCode = SecureStorage.getString("identity_check_pin_code");
        if (!TextUtils.isEmpty(pwCode) && inputPW.equals(pwCode)) {
            return true;
        } else {
            //存储失败的次数
            String failTimes = SharedPrefsUtils.getString("password_data_save_file", "password_check_fail_times", "");
            // A missing or empty counter becomes "1"; otherwise the stored value is parsed and
            // incremented, so "2" becomes "3". A non-numeric value makes parseInt throw.
            if (failTimes != null && !failTimes.isEmpty())
                failTimes = Integer.toString(Integer.parseInt(failTimes) + 1);
            else
                failTimes = "1";
            SharedPrefsUtils.putString("password_data_save_file", "password_check_fail_times", failTimes);
            return false;
        }
    }

    public void goTargetApp(String targetAppId, String goTargetSlice) {
        WatchLogger.infoForModule("PasswordCheckInputPresenter", "goTargetApp:" + targetAppId + ", goTargetSlice:" + goTargetSlice);
        // Writing "0" rather than clearing the key means currentAppOrTop afterwards returns "5"
        // instead of "".
        SharedPrefsUtils.putString("password_data_save_file", "password_check_fail_times", "0");
        // An app id takes precedence over a slice. If both are empty, nothing is launched but the
        // view still finishes.
        if (!TextUtils.isEmpty(targetAppId)) {
            WatchLogger.infoForModule("PasswordCheckInputPresenter", "start app:" + targetAppId);
            JSONObject param = new JSONObject();
            try {
                param.b("micro_intent_clear_task", true);
                param.b("micro_intent_new_task", true);
            } catch (JSONException e) {
            }
            startApp(targetAppId, param);
        } else if (!TextUtils.isEmpty(goTargetSlice)) {
            try {
                JSONObject param = new JSONObject();
                param.a("micro_intent_target_activity", (Object) goTargetSlice);
                param.b("micro_intent_clear_task", true);
                param.b("micro_intent_new_task", true);
                startSlice(param);
            } catch (Throwable e) {
                WatchLogger.errorWithTagAndThrowable("PasswordCheckInputPresenter", "goTargetApp", e);
            }
        }
        view.finish();
    }

    /**
     * Maps the failure count to a string: no record gives "", 6 or more gives "reset", exactly 5
     * gives "0", and below 5 gives the attempts left, so 2 failures give "3".
     */
    public String currentAppOrTop() {
        String currentTime = "";
        //观察失败的次数
        String failTimes = SharedPrefsUtils.getString("password_data_save_file", "password_check_fail_times", "");

        if (failTimes != null && !failTimes.isEmpty()) {
            int times = Integer.parseInt(failTimes);
            if (times >= 6) {
                return "reset";
            } else if (times >= 5) {
                return "0";
            }
            currentTime = Integer.toString(5 - times);
        }

        return currentTime;
    }

    /**
     * 密码错误次数过多，跳转到密码错误过多页面
     */
    public void goPasswordCheckFailMuch() {
        //记录拒绝输入的时间
        SharedPrefsUtils.putString("password_data_save_file", "password_reject_input_time", Long.toString(System.currentTimeMillis()));
        // The rejection timestamp is written before the page opens, so it is kept even if
        // startSlice throws.
        try {
            JSONObject param = new JSONObject();
            param.a("micro_intent_target_activity", (Object) "com.alipay.watch.applock.password.activities.PasswordCheckFailMuchActivity");
            param.b("micro_intent_clear_task", true);
            param.b("micro_intent_new_task", true);
            startSlice(param);
        } catch (Throwable e) {
            WatchLogger.errorWithTagAndThrowable("PasswordCheckInputPresenter", "goPasswordCheckFailMuch", e);
        }
        view.finish();
    }

    public void goPasswordCheckFailReset(String targetApp, String goTargetSlice) {
        try {
            JSONObject param = new JSONObject();
            param.a("micro_intent_target_activity", (Object) "com.alipay.watch.applock.password.activities.PasswordCheckFailResetActivity");
            param.b("micro_intent_clear_task", true);
            param.b("micro_intent_new_task", true);
            // The target app id and slice are forwarded to the reset page as extras under
            // targetAppId and goTargetSlice.
            param.a("targetAppId", (Object) targetApp);
            param.a("goTargetSlice", (Object) goTargetSlice);
            startSlice(param);
        } catch (Throwable t) {
            WatchLogger.errorWithTagAndThrowable("PasswordCheckInputPresenter", "goPasswordCheckFailMuch", t);
        }
        view.finish();
    }
}
