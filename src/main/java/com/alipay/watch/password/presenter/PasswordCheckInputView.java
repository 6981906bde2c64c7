/*
 * Binds the PIN check view to PasswordCheckInputPresenter and adds no methods.
 */
package com.alipay.watch.password.presenter;

import com.alipay.watch.exposure.MicroView;

public interface PasswordCheckInputView extends MicroView<PasswordCheckInputPresenter> {
}
