/*
 * Opens ForestFriendActivity from the page and logs a click event whose name depends on whether
 * the page is the home activity or another ForestTreePage; taps repeated within 500 ms are
 * ignored.
 */
package com.alipay.watch.forest.ui;

import android.content.Intent;
import android.view.View;

import com.alipay.watch.common.utils.ThrottleUtil;

class FindEnergyClickListener implements View.OnClickListener {
    final ForestTreePage page;

    FindEnergyClickListener(ForestTreePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        if (!ThrottleUtil.isRapidRepeat(500L)) {
            this.page.startActivity(new Intent(this.page, ForestFriendActivity.class));
            if (this.page instanceof ForestHomeActivity) {
                this.page.logEvent("ForestNew_Home_FindEnergy_Clk", "");
            } else {
                this.page.logEvent("ForestNew_Friend_FindEnergy_Clk", "");
            }

        }
    }
}
