/*
 * Handles the feed button. It blocks while the presenter is busy and enforces a daily feeding
 * window on one device brand. It then feeds the animal, or, when food stock is too low, sends the
 * user to the upgrade dialog or the task list.
 */
package com.alipay.watch.manor.ui;

import android.content.Intent;
import android.view.View;

import com.alipay.watch.manor.util.TimeRangeUtil;
import com.alipay.watch.device.DeviceInfo;

class FeedClickListener implements View.OnClickListener {

    final ManorHomeActivity activity;

    FeedClickListener(ManorHomeActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        if (activity.getPresenter().isBusy()) {
            return;
        }

        // 小天才喂食作息限制，每日-- 7:00-21:00
        if (activity.isCloseTimeCheckerOn() == false && "XiaoTianCai"
            .equalsIgnoreCase(DeviceInfo.getBrand())
            && !TimeRangeUtil.isInTimeRange(7, 0, 21, 0)) {
            // Reached only when the time checker is not turned off, the brand matches
            // case-insensitively, and the current time falls outside 7:00 to 21:00. A fixed
            // message is shown and nothing is fed.
            activity.showToastMessage("\u5c0f\u9e21\u4f11\u606f\u5566\n\u65e9\u4e0a7\u70b9\u518d\u5582\u6211\u54e6");
            return;
        }

        // Missing farm data shows a fixed failure message instead of feeding.
        if (activity.farmShowResult == null) {
            activity.showToastMessage("\u5582\u98df\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
        } else if (activity.farmShowResult.foodStock < 180) {

            // Stock below 180 does not feed. For example 179 comes here and goes to the upgrade
            // dialog in SHOW_TRY mode or else the task list, while 180 reaches feedAnimal.
            if (activity.getPresenter().getUpgradeStatus().equals("SHOW_TRY")) {
                // try page
                activity.showUpgradeDialog();
            } else {
                activity.startActivity(new Intent(activity, ManorTaskListActivity.class));
            }
        } else {
            activity.getPresenter().feedAnimal(activity.farmShowResult.farmId);
        }
    }
}
