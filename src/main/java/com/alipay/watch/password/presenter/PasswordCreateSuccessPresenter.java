/*
 * Sends the user on after a PIN is created, to the app or slice the creation flow was started for,
 * and then closes the screen.
 */
package com.alipay.watch.password.presenter;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.exposure.MicroPresenter;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class PasswordCreateSuccessPresenter extends MicroPresenter<PasswordCreateSuccessView> {

    public PasswordCreateSuccessPresenter(PasswordCreateSuccessView view) {
        super(view);
    }

    @Override
    protected void onCreate(JSONObject intentInfo) {

    }

    /**
     * 密码创建成功之后跳转到目标应用或页面
     */
    public void goNextPage(String targetAppId, String goTargetSlice) {
        // Same priority as the check screen: a non-empty app id wins, and a slice is used only
        // when no app id is given. With neither, the view just finishes.
        if (targetAppId != null && !targetAppId.isEmpty()) {
            JSONObject param = new JSONObject();
            try {
                // A failure setting the flags is ignored, so the app still starts.
                param.b("micro_intent_clear_task", true);
                param.b("micro_intent_new_task", true);
            } catch (JSONException e) {
            }
            startApp(targetAppId, param);
        } else if (goTargetSlice != null && !goTargetSlice.isEmpty()) {
            JSONObject intentInfo = new JSONObject();
            try {
                intentInfo.a("micro_intent_target_activity", (Object) goTargetSlice);
                intentInfo.b("micro_intent_clear_task", true);
                intentInfo.b("micro_intent_new_task", true);
                startSlice(intentInfo);
            } catch (Throwable e) {
                WatchLogger.errorWithTagAndThrowable("PasswordCreateSuccessPresenter", "goPasswordCheck", e);
            }
        }
        view.finish();
    }
}
