/*
 * View bound to MagicHeadPresenter whose only operation sets whether its switch is enabled.
 */
package com.alipay.watch.account.view;

import com.alipay.watch.exposure.MicroView;
import com.alipay.watch.personalcenter.presenter.MagicHeadPresenter;

public interface SwitchView extends MicroView<MagicHeadPresenter> {
    void setSwitchEnabled(boolean enabled);
}
