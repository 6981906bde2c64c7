/*
 * Fetches the user's current points sign-in state through the RPC client and shows it on the
 * presenter's view. doBackground makes the call, and onSuccess or onError decides what the view
 * shows. When the user has not yet signed in, the offered points are saved in the presenter's
 * signinPoint, which SignInTask later reads.
 */
package com.alipay.watch.point.presenter;

import com.alipay.payinnovation.core.model.alipaymember.PointQuerySignInRes;
import com.alipay.watch.point.rpc.PointRpcClient;
import com.alipay.watch.sdk.task.AbsTask;
import util.text.StringUtils;

class QuerySignInTask extends AbsTask<PointQuerySignInRes> {
    final SignInPresenter presenter;

    QuerySignInTask(SignInPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(PointQuerySignInRes res) {
        // A null response and a response with success false both show an error, using the memo
        // only when it is non-empty.
        if (res == null || !res.success) {
            ((SignInView)presenter.view).showError(res == null || StringUtils.isEmpty(res.memo) ? "" : res.memo);
        } else if (res.currentSignin) {
            // For an already signed-in user, the cumulative day count selects a badge URL, and an
            // empty URL is shown as a system error.
            String badgeUrl = presenter.getBadgeUrl(res.signinSumDay);
            if (StringUtils.isEmpty(badgeUrl)) {
                ((SignInView)presenter.view).showError("系统异常");
            } else {
                ((SignInView)presenter.view).showSignedIn(res.signinSumDay, badgeUrl);
            }
        } else {
            // Saved before the view updates so that a later sign-in can report how many points
            // were earned.
            presenter.signinPoint = res.signinPoint;
            ((SignInView)presenter.view).showSignInStatus(res);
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
    protected PointQuerySignInRes doBackground() throws Throwable {
        return PointRpcClient.getInstance().querySignInPoints();
    }
}
