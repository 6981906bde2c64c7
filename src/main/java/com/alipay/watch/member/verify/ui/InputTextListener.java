/*
 * Handles a name picked in the choose grid. Once the presenter's name index is above 2 (for
 * example 3), the input row is shifted left by one scaled 70-unit slot if it can still move that
 * far. The picked name then goes to the presenter's findApp.
 */
package com.alipay.watch.member.verify.ui;

import com.alipay.watch.common.ui.auto.AutoPxHelper;
import com.alipay.watch.member.verify.ui.chooseName.OnNameSelectedListener;

class InputTextListener implements OnNameSelectedListener {
    private final CheckNameActivity activity;

    InputTextListener(CheckNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNameSelected(String string) {
        if (activity.getPresenter().getNameIndex() > 2) { // 输入三个以上，就左移布局
            if (activity.inputRecycler.canScrollHorizontally(AutoPxHelper.scaleIfResized(activity.inputRecycler, 70))) {
                activity.inputRecycler.scrollBy(AutoPxHelper.scaleIfResized(activity.inputRecycler, 70), 0);
            }
        }
        activity.getPresenter().findApp(string);
    }
}
