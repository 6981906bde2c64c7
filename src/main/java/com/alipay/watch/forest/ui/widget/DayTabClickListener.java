/*
 * Switches the rank header to the day period and keeps the current rank type. The page-selected
 * listener, if set, is told first, and then the header's updateHeader is called with the same
 * pair.
 */
package com.alipay.watch.forest.ui.widget;

import android.view.View;

class DayTabClickListener implements View.OnClickListener {
    final ForestRankHeaderView header;

    DayTabClickListener(ForestRankHeaderView header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        if (header.pageSelectedListener != null) {
            header.pageSelectedListener.onPageSelected(
                    header.rankType,
                    "day");
        }

        header.updateHeader(header.rankType, "day");
    }
}
