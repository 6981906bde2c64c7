/*
 * Receives the account lookup started by AuthTipPresenter and redraws the account lines through
 * showLoginInfo when the result carries child info.
 */
package com.alipay.watch.personalcenter.presenter;

import com.alipay.payinnovation.core.model.profile.ProfileQueryAccountChildInfo;
import com.alipay.payinnovation.core.model.profile.ProfileQueryAccountInfoResult;
import com.alipay.watch.account.loader.AccountInfoManager.AccountInfoCallback;

class ProfileInfoCallback implements AccountInfoCallback {

    ProfileInfoCallback(AuthTipPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAccountInfoLoaded(ProfileQueryAccountInfoResult result) {
        // A null result or null childInfo is ignored, as are load start and errors, so the values
        // drawn from the page params stay on screen.
        if (result != null) {
            ProfileQueryAccountChildInfo childInfo = result.childInfo;
            if (childInfo != null) {
                this.presenter.showLoginInfo(childInfo.loginType, childInfo.loginId, childInfo.zid, childInfo.phoneNumber);
            }
        }

    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onError(Throwable error) {
    }

    final AuthTipPresenter presenter;
}
