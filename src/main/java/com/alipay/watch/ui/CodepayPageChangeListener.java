/*
 * Keeps the code-pay pager, its radio indicator and its page fragments in step. onPageSelected
 * checks the matching radio button, records the position in the static
 * CodepayActivity.selectedPage and tells each cached PageSelectionListener fragment. When
 * scrolling becomes idle, onPageScrollStateChanged copies that value into the activity's
 * currentPage and notifies the same fragments again.
 */
package com.alipay.watch.ui;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alipay.watch.ui.payment.fragment.PageSelectionListener;

class CodepayPageChangeListener implements ViewPager.OnPageChangeListener {
    final CodepayActivity activity;
    final RadioGroup group;

    CodepayPageChangeListener(CodepayActivity codepayActivity, RadioGroup radioGroup) {
        this.activity = codepayActivity;
        this.group = radioGroup;
    }

    @Override
    public void onPageSelected(int position) {
        if (this.group != null) {
            // radioButtonIds needs an entry for every pager position, or this indexing throws.
            this.group.check(this.activity.radioButtonIds[position]);
        }
        // Read again when scrolling stops.
        CodepayActivity.selectedPage = position;
        int count = this.activity.pagerAdapter.getCount();
        for (int index = 0; index < count; index++) {
            // A null fragment fails the instanceof test, so only existing listener fragments are
            // called.
            Fragment fragment = this.activity.pagerAdapter.getCachedFragment(index);
            if (fragment instanceof PageSelectionListener) {
                ((PageSelectionListener) fragment).onPageSelected(position);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            this.activity.currentPage = CodepayActivity.selectedPage;
            int count = this.activity.pagerAdapter.getCount();
            for (int index = 0; index < count; index++) {
                Fragment fragment = this.activity.pagerAdapter.getCachedFragment(index);
                if (fragment instanceof PageSelectionListener) {
                    ((PageSelectionListener) fragment).onPageUnselected(this.activity.currentPage);
                }
            }
        }
    }
}
