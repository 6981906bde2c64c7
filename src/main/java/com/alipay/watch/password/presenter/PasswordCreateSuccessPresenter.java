package com.alipay.watch.password.presenter;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.exposure.MicroPresenter;

import org.json.alipay.JSONException;
import org.json.alipay.c_2;

/**
 * Presenter for the page shown after a PIN is created.
 */
public class PasswordCreateSuccessPresenter extends MicroPresenter<PasswordCreateSuccessView> {

    public PasswordCreateSuccessPresenter(PasswordCreateSuccessView view) {
        super(view);
    }

    @Override
    protected void onCreate(c_2 intentInfo) {

    }

    /**
     * 密码创建成功之后跳转到目标应用或页面
     */
    public void goNextPage(String targetAppId, String goTargetSlice) {
        // A non-empty app id takes priority over the slice; with neither set the page only
        // finishes.
        if (targetAppId != null && !targetAppId.isEmpty()) {
            c_2 param = new c_2();
            try {
                param.b("micro_intent_clear_task", true);
                param.b("micro_intent_new_task", true);
            } catch (JSONException e) {
            }
            startApp(targetAppId, param);
        } else if (goTargetSlice != null && !goTargetSlice.isEmpty()) {
            c_2 intentInfo = new c_2();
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
