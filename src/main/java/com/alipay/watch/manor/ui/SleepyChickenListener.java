/*
 * Click on the owner's chicken. Unless the presenter is busy, it wakes the chicken through the
 * presenter when its action is SLEEPY, and otherwise shows a random cheer text as a PURE tip.
 */
package com.alipay.watch.manor.ui;

import com.alipay.watch.manor.util.RandomTextUtil;
import com.alipay.watch.manor.model.ActionTypeEnum;
import com.alipay.watch.manor.model.TipViewEnum;
import com.alipay.watch.manor.widget.ChickenLayout;

class SleepyChickenListener implements ChickenLayout.ChickenClickListener {

    final ManorHomeActivity activity;

    SleepyChickenListener(ManorHomeActivity a) {
        activity = a;
    }

    @Override
    public void onChickenClick() {
        if (activity.getPresenter().isBusy()) {
            return;
        }

        // Only SLEEPY leads to a wake-up. NONE, HUNGRY and EATING all fall through to the tip.
        if (activity.ownerChickenLayout.getActionTypeEnum() == ActionTypeEnum.SLEEPY) {
            activity.getPresenter().wakeUpChicken();
        } else {
            activity.customTipView.show(TipViewEnum.PURE,
                RandomTextUtil.randomCheerText(), null, 3000L);
        }
    }
}
