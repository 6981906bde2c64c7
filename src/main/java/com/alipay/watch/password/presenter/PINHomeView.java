/*
 * Binds the PIN home view to PINHomePresenter and adds no methods.
 */
package com.alipay.watch.password.presenter;

import com.alipay.watch.exposure.MicroView;

public interface PINHomeView extends MicroView<PINHomePresenter> {
}
