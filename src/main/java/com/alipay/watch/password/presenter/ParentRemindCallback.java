/*
 * Turns the outcome of a parent-reminder request into updates on the presenter's view. Every
 * callback path calls onPause2 first. A response counts as sent only when it is non-null and its
 * success flag is true. Every other outcome except cancellation and finish clears the reminder and
 * shows a three-second retry message.
 */
package com.alipay.watch.password.presenter;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.ParentRemindMsgRes;
import com.alipay.watch.sdk.Callback;

class ParentRemindCallback implements Callback.Listener<ParentRemindMsgRes> {
    final PasswordResetPresenter presenter;

    ParentRemindCallback(PasswordResetPresenter passwordResetPresenter) {
        presenter = passwordResetPresenter;
    }

    @Override
    public void onCancelled(Callback.CancelledException cancelledException) {
        presenter.view.onPause2();
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        presenter.view.onPause2();
        presenter.view.clearParentRemind();
        presenter.view.showMessage("联系家长失败，请重试", 3000);
    }

    @Override
    public void onFinished() {
        presenter.view.onPause2();
    }

    @Override
    public void onSuccess(ParentRemindMsgRes parentRemindMsgRes) {

        presenter.view.onPause2();
        // A null response falls through to the same failure handling as a response whose success
        // flag is false.
        if (parentRemindMsgRes != null && parentRemindMsgRes.success) {
            presenter.view.showRemindSent();
            return;
        }
        presenter.view.clearParentRemind();
        presenter.view.showMessage("联系家长失败，请重试", 3000);
    }
}
