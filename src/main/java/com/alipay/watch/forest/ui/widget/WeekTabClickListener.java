/*
 * Switches the rank header to the week period with the current rank type unchanged. The
 * page-selected listener, if set, is notified before updateHeader is called.
 */
package com.alipay.watch.forest.ui.widget;

import android.view.View;

class WeekTabClickListener implements View.OnClickListener {
    final ForestRankHeaderView header;

    WeekTabClickListener(ForestRankHeaderView header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        if (header.pageSelectedListener != null) {
            header.pageSelectedListener.onPageSelected(
                    header.rankType,
                    "week");
        }

        header.updateHeader(header.rankType, "week");
    }

}
