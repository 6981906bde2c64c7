/*
 * Binds the PIN creation view to PasswordCreatePresenter and adds no methods.
 */
package com.alipay.watch.password.presenter;

import com.alipay.watch.exposure.MicroView;

public interface PasswordCreateView extends MicroView<PasswordCreatePresenter> {
}
