/*
 * Click handler that acts on the left chicken layout. Unless the presenter is busy, it sends that
 * layout's drive bean and identity to driveChicken, then starts the left return animation.
 */
package com.alipay.watch.manor.ui;

import com.alipay.watch.manor.widget.ChickenLayout;

class OwnerChickenListener implements ChickenLayout.ChickenClickListener {

    final ManorHomeActivity activity;

    OwnerChickenListener(ManorHomeActivity a) {
        activity = a;
    }

    @Override
    public void onChickenClick() {
        if (activity.getPresenter().isBusy()) {
            return;
        }

        // 左边小鸡：先通知 presenter，再执行返回动画
        activity.getPresenter().driveChicken(activity.leftOtherChickenLayout.getDriveBean(),
            activity.leftOtherChickenLayout.getIdentityTypeEnum());
        activity.onLeftChickenReturn();
    }
}
