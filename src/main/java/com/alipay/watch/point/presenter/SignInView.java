/*
 * Sign-in screen contract; it can also be finished, and the tasks call onClose on it when they
 * end.
 */
package com.alipay.watch.point.presenter;

import com.alipay.payinnovation.core.model.alipaymember.PointQuerySignInRes;
import com.alipay.watch.exposure.Finishable;
import com.alipay.watch.exposure.MicroView;

public interface SignInView extends MicroView<SignInPresenter>, Finishable {
    /**
     * Already signed in today, with the streak length and its badge image.
     */
    void showSignedIn(int continousSignedCount, String signinBadge);
    void showSignInSuccess(long point, int continousSignedCount);
    void showSignInStatus(PointQuerySignInRes res);
    void showError(String msg);
}
