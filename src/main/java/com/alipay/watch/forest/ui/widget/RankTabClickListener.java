/*
 * Handles a tap on the header's rank-type tab. It works out the next rank type from the header's
 * current fields, tells the page-selected listener if there is one, and then updates the header
 * with the period unchanged.
 */
package com.alipay.watch.forest.ui.widget;

import android.text.TextUtils;
import android.view.View;

class RankTabClickListener implements View.OnClickListener {
    final ForestRankHeaderView header;

    RankTabClickListener(ForestRankHeaderView header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        final String periodType;
        final String rankType;

        // the total period only has the energy ranking; otherwise toggle energy/rob
        if (TextUtils.equals(header.periodType, "total")) {
            rankType = "energyRank";
            periodType = header.periodType;
        } else if (TextUtils.equals(header.rankType, "energyRank")) {
            rankType = "robRank";
            periodType = header.periodType;
        } else {
            rankType = "energyRank";
            periodType = header.periodType;
        }

        // For example, week with energyRank becomes week with robRank, while total always stays
        // energyRank whatever the current rank type.
        if (header.pageSelectedListener != null) {
            header.pageSelectedListener.onPageSelected(rankType, periodType);
        }
        header.updateHeader(rankType, periodType);
    }
}
