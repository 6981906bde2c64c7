/*
 * Display callbacks for a view tied to MagicPhotoPresenter through MicroView. They show login
 * success, login error text, a hint, a QR code string and a tip.
 */
package com.alipay.watch.account.view;

import com.alipay.watch.exposure.MicroView;
import com.alipay.watch.personalcenter.presenter.MagicPhotoPresenter;

public interface LoginStatusView extends MicroView<MagicPhotoPresenter> {

    void showLoginSuccess();

    void showLoginError(String result);

    void showLoginHint(String hint);

    void showQrCode(String qrCode);

    void showLoginTip(String qrTip);

}
