/*
 * Performs the sign-in RPC and reports the result on the presenter's view. The success message
 * uses the presenter's signinPoint, which QuerySignInTask stores. If that query has not completed,
 * the message shows whatever value signinPoint already holds.
 */
package com.alipay.watch.point.presenter;

import com.alipay.payinnovation.core.model.alipaymember.PointSignInRes;
import com.alipay.watch.point.rpc.PointRpcClient;
import com.alipay.watch.sdk.task.AbsTask;
import util.text.StringUtils;

class SignInTask extends AbsTask<PointSignInRes> {
    final SignInPresenter presenter;

    SignInTask(SignInPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(PointSignInRes res) {
        // Failure is handled as in the query task, showing the memo or an empty message. Success
        // takes the points from the earlier query and the cumulative day count from this response.
        if (res == null || !res.success) {
            ((SignInView)presenter.view).showError(res == null || StringUtils.isEmpty(res.memo) ? "" : res.memo);
        } else {
            ((SignInView)presenter.view).showSignInSuccess(presenter.signinPoint, res.signinSumDay);
        }
    }

    @Override
    protected void onError(Throwable error, boolean cancelled) {
        ((SignInView)presenter.view).showError("");
    }

    /**
     * After every outcome, success or failure, the loading view is dismissed and the view's onClose
     * runs.
     */
    @Override
    protected void onFinished() {
        SignInView view = presenter.view;
        view.onPause2();
        view.onClose();
    }

    @Override
    protected PointSignInRes doBackground() throws Throwable {
        return PointRpcClient.getInstance().signIn();
    }
}
