/*
 * Display callbacks for a view tied to AuthTipPresenter through MicroView. They show bind results
 * or errors, carrier name and title, notices, a code, a phone number and an access code.
 */
package com.alipay.watch.account.view;

import com.alipay.watch.exposure.MicroView;
import com.alipay.watch.personalcenter.presenter.AuthTipPresenter;

public interface AccountActionView extends MicroView<AuthTipPresenter> {
    void showBindResult(String result);

    void showBindError(String content);

    void showCarrierInfo(String name, String title);

    void showNotice(String title);

    void showCode(String code);

    void showPhone(String phone);

    void showAccessCode(String code);
}
