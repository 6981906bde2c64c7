/*
 * Shows a QR code to scan with a phone, then polls the server until the reset is committed.
 * onCreate clears the token and calls requestResetToken. ResetTokenCallback stores the token in
 * resetToken and schedules requestResetResult. Its ResetResultCallback either ends the flow
 * through goResetSuccess or schedules another poll.
 */
package com.alipay.watch.password.presenter;

import com.alipay.watch.password.reset.PasswordResetClient;
import com.alipay.watch.device.DeviceIdentity;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.exposure.MicroPresenter;

import org.json.alipay.JSONObject;

public class PasswordResetPresenter extends MicroPresenter<PasswordResetView> {

    /**
     * Shared with the callbacks, which set it when a token arrives and clear it once the reset is
     * done or error 2099 comes back. Empty means there is no active token.
     */
    String resetToken = "";

    public PasswordResetPresenter(PasswordResetView view) {
        super(view);
    }

    @Override
    protected void onCreate(JSONObject jsonObject) {
        resetToken = "";
        requestResetToken();
        showPhoneHint();
    }

    private void showPhoneHint() {
        String deviceName = DeviceIdentity.getDeviceName();
        String phoneHint = "请用支付宝" + deviceName + "扫码";
        view.showPhoneHint(phoneHint);
    }

    public void requestResetToken() {
        WatchLogger.infoForModule("PasswordResetPresenter", "request reset token");
        // Paired with the onPause2 call in every ResetTokenCallback outcome.
        view.onResume2();
        PasswordResetClient.getInstance().resetPassword(new ResetTokenCallback(this));
    }

    public void checkResetResult() {
        // Without a token there is nothing to remind about, so the call returns quietly.
        if (resetToken == null || resetToken.isEmpty()) {
            return;
        }
        view.onResume2();
        PasswordResetClient.getInstance().sendParentRemind(resetToken, new ParentRemindCallback(this));
    }

    void requestResetResult(String resetToken) {

        // Polling stops here once the view is detached, which ends the two-second retry loop.
        if (view.isViewDetached()) {
            return;
        }
        WatchLogger.infoForModule("PasswordResetPresenter", "request reset result");
        PasswordResetClient.getInstance().resetPasswordResult(resetToken, new ResetResultCallback(this, resetToken));
    }

    final void goResetSuccess() {
        JSONObject param = new JSONObject();
        try {
            param.a("micro_intent_target_activity", (Object) "com.alipay.watch.applock.password.activities.PasswordResetSuccessActivity");
            param.a("targetAppId", (Object) view.getTargetAppId());
            param.a("goTargetSlice", (Object) view.getTargetSlice());
            param.b("micro_intent_clear_task", true);
            param.b("micro_intent_new_task", true);
            startSlice(param);
        } catch (Throwable t) {
            WatchLogger.errorWithTagAndThrowable("PasswordResetPresenter", "goResetSlice", t);
        }
        view.finish();
    }
}
