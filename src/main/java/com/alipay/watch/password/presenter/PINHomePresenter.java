/*
 * Routes the PIN home screen into the PIN creation flow. Each navigation method builds a
 * JSONObject of extras that names a target activity and passes on targetAppId and goTargetSlice.
 * It then starts that slice and finishes the view. The finish call sits outside the try block, so
 * the view closes even when building the extras or starting the slice throws; in that case the
 * error is only logged.
 */
package com.alipay.watch.password.presenter;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.exposure.MicroPresenter;

import org.json.alipay.JSONObject;

public class PINHomePresenter extends MicroPresenter<PINHomeView> {

    public PINHomePresenter(PINHomeView view) {
        super(view);
    }

    @Override
    protected void onCreate(JSONObject intentInfo) {
    }

    public void goFirstInputPassword(String targetAppId, String goTargetSlice) {
        JSONObject param = new JSONObject();
        try {
            param.a("micro_intent_target_activity", (Object) "com.alipay.watch.applock.password.activities.PasswordCreateInputActivity");
            param.a("targetAppId", (Object) targetAppId);
            param.a("goTargetSlice", (Object) goTargetSlice);
            // The same input activity is also opened by goCheckPassword with a different action
            // value, so this key tells it which entry it was reached through.
            param.a("action", (Object) "first_input");
            startSlice(param);
        } catch (Throwable e) {
            WatchLogger.errorWithTagAndThrowable("PINHomePresenter", "goFirstInputPassword", e);
        }
        view.finish();
    }

    public void goSecondGuide(String targetAppId, String goTargetSlice) {
        JSONObject param = new JSONObject();
        try {
            param.a("micro_intent_target_activity", (Object) "com.alipay.watch.applock.password.activities.PasswordCreateSecondGuideActivity");
            param.a("targetAppId", (Object) targetAppId);
            param.a("goTargetSlice", (Object) goTargetSlice);

            startSlice(param);
        } catch (Throwable e) {
            WatchLogger.errorWithTagAndThrowable("PINHomePresenter", "goFirstInputPassword", e);
        }
        view.finish();
    }

    public void goCheckPassword(String pw, String targetAppId, String goTargetSlice) {
        JSONObject param = new JSONObject();
        try {
            param.a("micro_intent_target_activity", (Object) "com.alipay.watch.applock.password.activities.PasswordCreateInputActivity");
            param.a("targetAppId", (Object) targetAppId);
            param.a("goTargetSlice", (Object) goTargetSlice);
            param.a("action", (Object) "check_password");
            // The first entry goes to the next screen under firstInputPassword, alongside the
            // check_password action.
            param.a("firstInputPassword", (Object) pw);
            startSlice(param);
        } catch (Throwable e) {
            WatchLogger.errorWithTagAndThrowable("PINHomePresenter", "goFirstInputPassword", e);
        }
        view.finish();
    }
}
