/*
 * Attached to the header's account layout. A tap opens the child account through
 * AccountHeaderViewHolder.openChildAccount with the childInfo captured at bind time, then logs
 * PersonalCenter_Home_Info_Clk.
 */
package com.alipay.watch.member.personal.ui.adapter;

import android.view.View;

import com.alipay.payinnovation.core.model.profile.ProfileQueryAccountChildInfo;
import com.alipay.watch.event.MicroContext;

class ChildInfoClick implements View.OnClickListener {
    final AccountHeaderViewHolder owner;
    final MicroContext page;
    final ProfileQueryAccountChildInfo childInfo;

    ChildInfoClick(AccountHeaderViewHolder owner, MicroContext page, ProfileQueryAccountChildInfo childInfo) {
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
