/*
 * Tip click handler. It does nothing while the presenter is busy or when there is only one
 * chicken, and otherwise starts receiving feed only when the activity reports food available.
 */
package com.alipay.watch.manor.ui;

import com.alipay.watch.manor.widget.CustomTipView;

class TipViewListener implements CustomTipView.TipViewClickListener {

    final ManorHomeActivity activity;

    TipViewListener(ManorHomeActivity a) {
        activity = a;
    }

    @Override
    public void onTipClick() {
        if (activity.getPresenter().isBusy()) {
            return;
        }

        // 只有一只鸡，就返回
        if (activity.chickenCount == 1) {
            return;
        }

        if (activity.hasFood) {
            activity.receiveFeed();
        }
    }
}
