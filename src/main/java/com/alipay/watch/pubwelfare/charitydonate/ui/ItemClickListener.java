/*
 * Row click handler: it keeps the holder and the item bound to it, and opens that item's detail
 * screen through the holder's openDetail.
 */
package com.alipay.watch.pubwelfare.charitydonate.ui;

import android.view.View;

import com.alipay.payinnovation.common.service.facade.charity.model.CharityItemInfo;

class ItemClickListener implements View.OnClickListener {
    final CharityItemViewHolder holder;
    final CharityItemInfo info;

    ItemClickListener(CharityItemViewHolder holder, CharityItemInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        holder.openDetail(info);
    }
}
