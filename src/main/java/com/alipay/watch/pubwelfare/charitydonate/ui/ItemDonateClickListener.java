/*
 * Donate button handler for a list row; it does the same as ItemClickListener, calling the
 * holder's openDetail for the bound item.
 */
package com.alipay.watch.pubwelfare.charitydonate.ui;

import android.view.View;

import com.alipay.payinnovation.common.service.facade.charity.model.CharityItemInfo;

class ItemDonateClickListener implements View.OnClickListener {
    final CharityItemViewHolder holder;
    final CharityItemInfo info;

    ItemDonateClickListener(CharityItemViewHolder holder, CharityItemInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        holder.openDetail(info);
    }
}
