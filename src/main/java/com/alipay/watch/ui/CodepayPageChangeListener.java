package com.alipay.watch.ui;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alipay.watch.ui.payment.fragment.PageSelectionListener;

/**
 * Keeps the radio indicator and the fragments in sync with the pay-code pager.
 */
class CodepayPageChangeListener implements ViewPager.OnPageChangeListener {
    final CodepayActivity activity;
    final RadioGroup group;

    CodepayPageChangeListener(CodepayActivity codepayActivity, RadioGroup radioGroup) {
        this.activity = codepayActivity;
        this.group = radioGroup;
    }

    @Override
    public void onPageSelected(int i) {
        if (this.group != null) {
            // radioButtonIds must have one entry per page, or this throws.
            this.group.check(this.activity.radioButtonIds[i]);
        }
        // Read again when scrolling stops.
        CodepayActivity.selectedPage = i;
        int count = this.activity.pagerAdapter.getCount();
        for (int i2 = 0; i2 < count; i2++) {
            Fragment fragment = this.activity.pagerAdapter.getCachedFragment(i2);
            if (fragment instanceof PageSelectionListener) {
                ((PageSelectionListener) fragment).onPageSelected(i);
            }
        }
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        if (i == ViewPager.SCROLL_STATE_IDLE) {
            // currentPage is updated only when the pager settles, not during a swipe.
            this.activity.currentPage = CodepayActivity.selectedPage;
            int count = this.activity.pagerAdapter.getCount();
            for (int i2 = 0; i2 < count; i2++) {
                Fragment fragment = this.activity.pagerAdapter.getCachedFragment(i2);
                if (fragment instanceof PageSelectionListener) {
                    ((PageSelectionListener) fragment).onPageUnselected(this.activity.currentPage);
                }
            }
        }
    }
}
