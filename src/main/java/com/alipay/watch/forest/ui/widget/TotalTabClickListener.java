/*
 * Switches the header to the total period, always with the energy ranking. The page-selected
 * listener, if set, is notified before updateHeader is called with the same pair.
 */
package com.alipay.watch.forest.ui.widget;

import android.view.View;

class TotalTabClickListener implements View.OnClickListener {
    final ForestRankHeaderView header;

    TotalTabClickListener(ForestRankHeaderView header) {
        this.header = header;
    }

    @Override
    public void onClick(View v) {
        if (header.pageSelectedListener != null) {
            header.pageSelectedListener.onPageSelected(
                    "energyRank",
                    "total");
        }

        header.updateHeader("energyRank",
                "total");
    }
}
