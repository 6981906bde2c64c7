/*
 * Holds the list's no-more item; the layout is inflated against the parent to get its layout
 * params but not attached, because RecyclerView attaches item views itself.
 */
package com.alipay.watch.luckymoney.ui.gift;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.resources.LayoutResources;

public class GiftNoMoreViewHolder extends RecyclerView.ViewHolder {
    public GiftNoMoreViewHolder(ViewGroup viewContainer) {
        super(LayoutInflater.from(viewContainer.getContext()).inflate(LayoutResources.gift_no_more_item_layout, viewContainer, false));
    }
}
