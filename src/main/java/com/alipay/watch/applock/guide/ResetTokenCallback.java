/*
 * Handles the reply to a token reset request made from the lock guide screen. A failed reply
 * carrying one specific error code hands the guide's presenter to a page-action service, launches
 * another app with clear-task and new-task flags, and closes the guide view. Any other reply, and
 * any error, is only logged; cancel and finish do nothing.
 */
package com.alipay.watch.applock.guide;

import com.alipay.payinnovation.core.model.password.PasswordResetRes;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.f.l.service.MicroServiceManager;
import com.alipay.watch.launch.action.PageActionListener;
import com.alipay.watch.sdk.Callback;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

import util.text.StringUtils;

class ResetTokenCallback implements Callback.Listener<PasswordResetRes> {
    /**
     * Shared with the guide screen: its view is cast to GuideView both to reach the presenter
     * given to the page-action service and to finish the screen.
     */
    final GuidePresenter presenter;

    ResetTokenCallback(GuidePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(PasswordResetRes result) {
        if (result != null) {
            WatchLogger.infoForModule("AppLockGuidePresenter", "request reset token success:" + result);
            // Only a failed reply with code 2099 acts; a successful reply or any other code stops
            // after the log line above.
            if (!result.success && StringUtils.equals(result.errorCode, "2099")) {
                PageActionListener pageActionListener = (PageActionListener) MicroServiceManager.getInstance().getService(PageActionListener.class.getName());
                if (pageActionListener != null) {
                    pageActionListener.execute(((GuideView) this.presenter.view).getPresenter());
                    JSONObject object = new JSONObject();
                    // If a put fails, the exception is swallowed, so startApp may receive an
                    // object without that flag.
                    try {
                        object.b("micro_intent_clear_task", true);
                        object.b("micro_intent_new_task", true);
                    } catch (JSONException e) {
                    }
                    this.presenter.startApp("30000013", object);
                    ((GuideView) this.presenter.view).finish();
                    // Returning here skips the service-missing log line below.
                    return;
                }
                WatchLogger.infoForModule("AppLockGuidePresenter", "service is null");
            }
        }
    }

    @Override
    public void onError(Throwable throwable, boolean isCallbackError) {
        WatchLogger.infoForModule("AppLockGuidePresenter", "request reset token error");
    }

    @Override
    public void onCancelled(Callback.CancelledException e) {
    }

    @Override
    public void onFinished() {
    }
}
