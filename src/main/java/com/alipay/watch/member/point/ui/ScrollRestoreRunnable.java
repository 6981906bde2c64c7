/*
 * Applies the activity's shared scroll offset to the fragment when run after being posted from
 * onCreateView, and does nothing once the fragment is detached.
 */
package com.alipay.watch.member.point.ui;

class ScrollRestoreRunnable implements Runnable {
    final AchievementFragment fragment;

    ScrollRestoreRunnable(AchievementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() != null) {
            fragment.scrollToY(((PointAchievementActivity) fragment.getActivity()).getScrollY());
        }
    }
}
