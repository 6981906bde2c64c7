/*
 * Keeps the activity's mode in step with the ViewPager2: the selected page's position becomes the
 * mode, then every page is redrawn to reflect it.
 */
package com.alipay.watch.pubwelfare.action;

import androidx.viewpager2.widget.ViewPager2;

import java.util.Objects;

class ModePageChangeCallback extends ViewPager2.OnPageChangeCallback {
    final PubWelfareActionItemActivity activity;
    final ViewPager2 pager;

    ModePageChangeCallback(PubWelfareActionItemActivity activity, ViewPager2 pager) {
        super();
        this.activity = activity;
        this.pager = pager;
    }

    @Override
    public void onPageSelected(int position) {
        this.activity.mode = position;
        super.onPageSelected(position);
        // Throws NullPointerException if the pager has no adapter set.
        Objects.requireNonNull(this.pager.getAdapter()).notifyDataSetChanged();
    }
}
