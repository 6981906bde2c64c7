/*
 * Contract for the parent-setting screen. showParentConfig is called only with successful
 * responses that carry at least one app authorization.
 */
package com.alipay.watch.parentsetting;

import com.alipay.payinnovation.core.model.pocketmoney.PocketMoneyParentConfigRes;
import com.alipay.watch.exposure.MicroView;

public interface ParentSettingView extends MicroView<ParentSettingPresenter> {

    void showParentConfig(PocketMoneyParentConfigRes response);
}
