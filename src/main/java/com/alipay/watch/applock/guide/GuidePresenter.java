/*
 * Drives the lock-guide screens. It asks PasswordResetClient for a reset token, and the reply goes
 * to ResetTokenCallback, which holds this presenter and uses its view and startApp. The two
 * navigation methods build a JSONObject under the same three keys and pass it to startSlice from
 * MicroPresenter, so the opened page reads targetAppId and goTargetSlice the same way.
 */
package com.alipay.watch.applock.guide;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.password.reset.PasswordResetClient;

import org.json.alipay.JSONObject;

public class GuidePresenter extends MicroPresenter<GuideView> {
    public GuidePresenter(GuideView view) {
        super(view);
    }

    /**
     * Only starts the request and returns nothing; every outcome is handled in ResetTokenCallback.
     */
    public void currentAppOrTop() {
        WatchLogger.infoForModule("AppLockGuidePresenter", "request reset token");
        PasswordResetClient.getInstance().resetPassword(new ResetTokenCallback(this));
    }

    /**
     * Any Throwable, whether from filling params or from startSlice, is logged under the
     * goTargetSlice tag and not rethrown.
     */
    public void startTargetSlice(String targetSlice, String targetAppId, String goTargetSlice) {
        WatchLogger.infoForModule("AppLockGuidePresenter", "goTargetSlice targetSlice:" + targetSlice + ",targetAppId:" + targetAppId + ",goTargetSlice:" + goTargetSlice);
        JSONObject params = new JSONObject();
        try {
            params.a("micro_intent_target_activity", (Object) targetSlice);
            params.a("targetAppId", (Object) targetAppId);
            params.a("goTargetSlice", (Object) goTargetSlice);
            startSlice(params);
        } catch (Throwable throwable) {
            WatchLogger.errorWithTagAndThrowable("AppLockGuidePresenter", "goTargetSlice", throwable);
        }
    }

    public void goPasswordResetSlice(String targetAppId, String goTargetSlice) {
        WatchLogger.infoForModule("AppLockGuidePresenter", "goResetSlice jump");
        JSONObject params = new JSONObject();
        try {
            // The target activity is fixed by class name; the app id and slice are forwarded
            // unchanged, as in startTargetSlice.
            params.a("micro_intent_target_activity", (Object) "com.alipay.watch.applock.password.activities.PasswordResetActivity");
            params.a("targetAppId", (Object) targetAppId);
            params.a("goTargetSlice", (Object) goTargetSlice);
            startSlice(params);
        } catch (Throwable throwable) {
            WatchLogger.errorWithTagAndThrowable("AppLockGuidePresenter", "goResetSlice", throwable);
        }
    }

    /**
     * Empty, so the presenter takes nothing from its creation params.
     */
    @Override
    protected void onCreate(JSONObject params) {
    }
}
