/*
 * Click handler for the right chicken layout. Unless the presenter is busy, it passes that
 * layout's drive bean and identity to driveChicken, then starts the right return animation.
 */
package com.alipay.watch.manor.ui;

import com.alipay.watch.manor.widget.ChickenLayout;

class PartnerChickenListener implements ChickenLayout.ChickenClickListener {

    final ManorHomeActivity activity;

    PartnerChickenListener(ManorHomeActivity a) {
        activity = a;
    }

    @Override
    public void onChickenClick() {
        if (activity.getPresenter().isBusy()) {
            return;
        }

        activity.getPresenter().driveChicken(activity.rightOtherChickenLayout.getDriveBean(),
            activity.rightOtherChickenLayout.getIdentityTypeEnum());
        activity.onRightChickenReturn();
    }
}
