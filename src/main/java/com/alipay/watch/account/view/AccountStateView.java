/*
 * Loading indicator contract that BindPhonePresenter drives through MicroView with show and hide
 * calls.
 */
package com.alipay.watch.account.view;

import com.alipay.watch.exposure.MicroView;
import com.alipay.watch.personalcenter.presenter.BindPhonePresenter;

public interface AccountStateView extends MicroView<BindPhonePresenter> {

    void showLoading();

    void hideLoading();
}
