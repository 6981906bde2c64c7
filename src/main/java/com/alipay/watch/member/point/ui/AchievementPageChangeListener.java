/*
 * Turns ViewPager callbacks into a signed progress value for the activity's progress bar, and
 * forwards each page selection to selectPage.
 */
package com.alipay.watch.member.point.ui;

import androidx.viewpager.widget.ViewPager;

import com.alipay.watch.log.WatchLogger;

class AchievementPageChangeListener implements ViewPager.OnPageChangeListener {
    final PointAchievementActivity activity;

    AchievementPageChangeListener(PointAchievementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        WatchLogger.debugForModule("PointAchievementActivity",
            "onPageScrolled position:" + position + ", curPos:" + activity.currentIndex + ", positionOffset:" + positionOffset
                + ", positionOffsetPixels:" + positionOffsetPixels);
        // The sign gives direction relative to activity.currentIndex. Dragging forward from page 2
        // with offset 0.3 gives -0.3, and any position past the current page pins it at -1.
        // Dragging back from page 2 reports position 1, so offset 0.7 gives 1 - 0.7 = 0.3.
        float progress;
        if (position == activity.currentIndex) {
            progress = -positionOffset;
        } else {
            progress = position > activity.currentIndex ? -1f : 1f - positionOffset;
        }
        activity.progressBar.setScrollProgress(progress);
    }

    @Override
    public void onPageSelected(int position) {
        WatchLogger.debugForModule("PointAchievementActivity", "onPageSelected position:" + position + ", curPos:" + activity.currentIndex);
        activity.selectPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
