/*
 * Upgrade button listener from the header's no-account branch. A tap opens the child account page
 * with the captured childInfo and logs PersonalCenter_Home_Upgrade_Clk instead of the info event.
 */
package com.alipay.watch.member.personal.ui.adapter;

import android.view.View;

import com.alipay.payinnovation.core.model.profile.ProfileQueryAccountChildInfo;
import com.alipay.watch.event.MicroContext;

class ChildInfoUpgradeClick implements View.OnClickListener {
    final AccountHeaderViewHolder owner;
    final MicroContext page;
    final ProfileQueryAccountChildInfo childInfo;

    ChildInfoUpgradeClick(AccountHeaderViewHolder owner, MicroContext page, ProfileQueryAccountChildInfo childInfo) {
        this.owner = owner;
        this.page = page;
        this.childInfo = childInfo;
    }

    @Override
    public void onClick(View view) {
        AccountHeaderViewHolder.openChildAccount(this.page, this.childInfo);
        this.page.logEvent("PersonalCenter_Home_Upgrade_Clk");
    }
}
