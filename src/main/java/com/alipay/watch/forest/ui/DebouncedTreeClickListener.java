/*
 * Starts bubble collection on the page when the tree is tapped, after first passing the tap
 * through ThrottleUtil.isRapidRepeat.
 */
package com.alipay.watch.forest.ui;

import android.view.View;

import com.alipay.watch.common.utils.ThrottleUtil;

class DebouncedTreeClickListener implements View.OnClickListener {
    final ForestTreePage page;

    DebouncedTreeClickListener(ForestTreePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // Ignore taps repeated within 500 ms
        if (!ThrottleUtil.isRapidRepeat(500L)) {
            this.page.collectBubbles();
        }
    }
}
