/*
 * Handles the server's answer to a query on whether the password reset tied to a token has been
 * committed. A committed reset wipes the presenter's token, the whole password preferences file
 * and the stored PIN, then moves to the success page. An uncommitted one schedules
 * ResetResultRetryTask, given this callback, two seconds later, which forms a polling loop. The
 * unbind error code sends the user to another app, and other failures only show a message.
 */
package com.alipay.watch.password.presenter;

import com.alipay.payinnovation.core.model.password.PasswordResetResultRes;
import com.alipay.watch.common.utils.SecureStorage;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.f.l.service.MicroServiceManager;
import com.alipay.watch.launch.action.PageActionListener;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.TaskExecutor;

import android.text.TextUtils;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

class ResetResultCallback implements Callback.Listener<PasswordResetResultRes> {
    final PasswordResetPresenter presenter;
    final String resetToken;

    ResetResultCallback(PasswordResetPresenter presenter, String resetToken) {
        this.presenter = presenter;
        this.resetToken = resetToken;
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        // A transport error asks the presenter for a fresh token rather than polling again with
        // this one.
        presenter.requestResetToken();
    }

    @Override
    public void onSuccess(PasswordResetResultRes res) {
        // A null response is ignored: no message is shown and no retry is scheduled, so polling
        // stops here.
        if (res != null) {
            if (res.success) {
                if (res.resetCommitResult) {
                    WatchLogger.infoForModule("PasswordResetPresenter", "request reset result success");
                    presenter.logExp("Password_Reset_Process", "password reset success");
                    presenter.resetToken = "";
                    // Clearing the whole file also drops the failure counter and the rejection
                    // time that the check page relies on.
                    SharedPrefsUtils.clear("password_data_save_file");
                    SecureStorage.removeString("identity_check_pin_code");
                    presenter.goResetSuccess();
                } else {
                    // 尚未重置完成，2 秒后再次查询
                    TaskExecutor.postDelayed(new ResetResultRetryTask(this), 2000L);
                }
            } else {
                if (TextUtils.equals(res.errorCode, "2099")) {
                    presenter.logExp("Password_Reset_Process", "reset result unbind");
                    presenter.resetToken = "";
                    // If the PageActionListener service is registered, it runs with the view's
                    // presenter and app 30000013 is then launched as a new, cleared task. Without
                    // the service, the view gets newIntent(null). The view finishes in both cases.
                    PageActionListener pageActionListener = (PageActionListener) MicroServiceManager.getInstance()
                                                                                                    .getService(PageActionListener.class.getName());
                    if (pageActionListener != null) {
                        pageActionListener.execute(presenter.view.getPresenter());
                        JSONObject param = new JSONObject();
                        try {
                            param.b("micro_intent_clear_task", true);
                            param.b("micro_intent_new_task", true);
                        } catch (JSONException e) {
                        }
                        presenter.startApp("30000013", param);
                    } else {
                        WatchLogger.infoForModule("PasswordResetPresenter", "result service is null");
                        presenter.view.newIntent(null);
                    }
                    presenter.view.finish();
                } else if (res.memo != null) {
                    WatchLogger.infoForModule("PasswordResetPresenter", "request reset result fail:" + res.memo);
                    presenter.view.showMessage(res.memo, 3000);
                } else {
                    presenter.view.showMessage("密码重置失败，请重新尝试", 3000);
                }
            }
        }
    }

    /**
     * Cancellation and completion need no handling here, because the polling loop advances only
     * through onSuccess.
     */
    @Override
    public void onCancelled(Callback.CancelledException cancelledException) {}

    @Override
    public void onFinished() {}
}
