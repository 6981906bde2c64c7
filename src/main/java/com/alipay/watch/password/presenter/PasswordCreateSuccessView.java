/*
 * Binds the creation success view to PasswordCreateSuccessPresenter and adds no methods.
 */
package com.alipay.watch.password.presenter;

import com.alipay.watch.exposure.MicroView;

public interface PasswordCreateSuccessView extends MicroView<PasswordCreateSuccessPresenter> {
}
