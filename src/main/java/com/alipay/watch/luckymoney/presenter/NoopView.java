/*
 * Empty view contract that only binds NoopPresenter through MicroView.
 */
package com.alipay.watch.luckymoney.presenter;

import com.alipay.watch.exposure.MicroView;

public interface NoopView extends MicroView<NoopPresenter> {
}
