/*
 * Plain item row of the charity home list: it only inflates the regular item layout and leaves all
 * binding and click handling to CharityItemViewHolder.
 */
package com.alipay.watch.pubwelfare.charitydonate.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alipay.watch.event.MicroContext;
import com.alipay.watch.greenaction.res.LayoutIds;

public class ItemViewHolder extends CharityItemViewHolder {

    public ItemViewHolder(ViewGroup parent, final MicroContext presenter) {
        super(LayoutInflater.from(parent.getContext()).inflate(
                LayoutIds.item_charity_donate_home, parent, false), presenter);
    }
}
