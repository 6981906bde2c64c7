/*
 * Holder for the list's first row, a static title inflated from its own layout; it has nothing to
 * bind or click, so the adapter never touches it after creation.
 */
package com.alipay.watch.buscode.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.res.LayoutIds;

/**
 * 标题
 */
public class CardTitleViewHolder extends RecyclerView.ViewHolder {
    public CardTitleViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.v2_item_buscode_card_title, parent, false));
    }
}
