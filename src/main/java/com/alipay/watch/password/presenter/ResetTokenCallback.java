/*
 * Handles the server's answer to a request for a password-reset token. Every callback path calls
 * onPause2 on the view first. On success with a token, the token is shown as a QR-code URL, stored
 * in the presenter's resetToken and handed to ResetTokenDelayTask, which runs two seconds later
 * with this callback. The unbind error code leaves for another app, and every other outcome shows
 * the server's memo or a generic retry message.
 */
package com.alipay.watch.password.presenter;

import com.alipay.payinnovation.core.model.password.PasswordResetRes;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.f.l.service.MicroServiceManager;
import com.alipay.watch.launch.action.PageActionListener;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.TaskExecutor;

import android.text.TextUtils;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

class ResetTokenCallback implements Callback.Listener<PasswordResetRes> {
    final PasswordResetPresenter presenter;

    ResetTokenCallback(PasswordResetPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCancelled(Callback.CancelledException cancelledException) {
        presenter.view.onPause2();
    }

    @Override
    public void onError(Throwable throwable, boolean isOnCallback) {
        presenter.view.onPause2();
        WatchLogger.infoForModule("PasswordResetPresenter", "request reset token error");
        // Errors only show a message; unlike ResetResultCallback, nothing is retried.
        presenter.view.showMessage("请稍后再试", 3000);
    }

    @Override
    public void onFinished() {
        presenter.view.onPause2();
    }

    @Override
    public void onSuccess(PasswordResetRes passwordResetRes) {
        presenter.view.onPause2();
        if (passwordResetRes != null) {
            WatchLogger.infoForModule("PasswordResetPresenter", "request reset token success:" + passwordResetRes);
            if (passwordResetRes.success) {
                // A success without a token still ends as a failure for the user: a non-empty memo
                // is shown, otherwise the generic message.
                if (!TextUtils.isEmpty(passwordResetRes.resetToken)) {
                    presenter.view.showQrCode("https://qr.alipay.com/" + passwordResetRes.resetToken);
                    // The presenter's copy is set first and then passed to the delayed task, so
                    // both refer to the same token.
                    presenter.resetToken = passwordResetRes.resetToken;
                    TaskExecutor.postDelayed(new ResetTokenDelayTask(this, presenter.resetToken), 2000L);
                } else if (!TextUtils.isEmpty(passwordResetRes.memo)) {
                    presenter.view.showMessage(passwordResetRes.memo, 3000);
                } else {
                    presenter.view.showMessage("请稍后再试", 3000);
                }
            } else {
                // This is the same unbind handling as in ResetResultCallback, except that
                // resetToken is not cleared here.
                if (TextUtils.equals(passwordResetRes.errorCode, "2099")) {
                    presenter.logExp("Password_Reset_Process", "reset unbind");
                    PageActionListener pageActionListener = (PageActionListener) MicroServiceManager.getInstance()
                                                                                                    .getService(PageActionListener.class.getName());
                    if (pageActionListener != null) {
                        pageActionListener.execute(presenter.view.getPresenter());
                        JSONObject paramJson = new JSONObject();
                        try {
                            paramJson.b("micro_intent_clear_task", true);
                            paramJson.b("micro_intent_new_task", true);
                        } catch (JSONException e) {
                        }
                        presenter.startApp("30000013", paramJson);
                    } else {
                        WatchLogger.infoForModule("PasswordResetPresenter", "service is null");
                        presenter.view.newIntent(null);
                    }
                    presenter.view.finish();
                } else if (!TextUtils.isEmpty(passwordResetRes.memo)) {
                    WatchLogger.infoForModule("PasswordResetPresenter", "request reset token fail:" + passwordResetRes.memo);
                    presenter.view.showMessage(passwordResetRes.memo, 3000);
                } else {
                    presenter.view.showMessage("请稍后再试", 3000);
                }
            }
        } else {
            // A null response gets the generic message and, unlike the other branches, is not
            // logged.
            presenter.view.showMessage("请稍后再试", 3000);
        }
    }
}
