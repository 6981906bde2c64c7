/*
 * Restarts the two-second auto-scroll delay of PayActivity's pager whenever a page is selected,
 * whether by the task itself or by a swipe.
 */
package com.alipay.watch.tryout;

import androidx.viewpager2.widget.ViewPager2;

import com.alipay.watch.sdk.task.TaskExecutor;

class PayPageChangeListener extends ViewPager2.OnPageChangeCallback {
    final PayActivity activity;

    PayPageChangeListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(final int position) {
        super.onPageSelected(position);
        if (null != activity.autoScrollTask) {
            // Removing first leaves only one pending task, so a swipe does not leave an earlier
            // scroll still queued.
            TaskExecutor.removeCallbacks(activity.autoScrollTask);
            TaskExecutor.postDelayed(activity.autoScrollTask, 2 * 1000);
        }
    }
}
