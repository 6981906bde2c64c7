/*
 * Listener on the header's completed layout, which is visible only when profile completion is
 * exactly 100. A tap opens the captured child account and logs the same info event as the other
 * header listeners.
 */
package com.alipay.watch.member.personal.ui.adapter;

import android.view.View;

import com.alipay.payinnovation.core.model.profile.ProfileQueryAccountChildInfo;
import com.alipay.watch.event.MicroContext;

class ChildInfoTapClick implements View.OnClickListener {
    final AccountHeaderViewHolder owner;
    final MicroContext page;
    final ProfileQueryAccountChildInfo childInfo;

    ChildInfoTapClick(AccountHeaderViewHolder owner, MicroContext page, ProfileQueryAccountChildInfo childInfo) {
        this.owner = owner;
        this.page = page;
        this.childInfo = childInfo;
    }

    @Override
    public void onClick(View view) {
        AccountHeaderViewHolder.openChildAccount(this.page, this.childInfo);
        this.page.logEvent("PersonalCenter_Home_Info_Clk");
    }
}
