/*
 * View contract for the reward dialog; only error display is added here.
 */
package com.alipay.watch.reward;

import com.alipay.watch.exposure.MicroView;

public interface RewardView extends MicroView<RewardPresenter> {
    void showError(String error);
}
