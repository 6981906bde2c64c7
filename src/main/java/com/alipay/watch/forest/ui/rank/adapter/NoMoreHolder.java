/*
 * Holder that only inflates the item_forest_rank_no_more layout; RainRankAdapter creates it for
 * view type 10001 and binds nothing to it.
 */
package com.alipay.watch.forest.ui.rank.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.forest.resid.ResourceIds;

public class NoMoreHolder extends RecyclerView.ViewHolder {
    public NoMoreHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(ResourceIds.item_forest_rank_no_more, parent, false));
    }
}
