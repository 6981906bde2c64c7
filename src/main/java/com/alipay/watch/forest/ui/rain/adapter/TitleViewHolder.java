/*
 * Holds the title row inflated from its layout. It has no binding; GrantAdapter always places it
 * at position 0.
 */
package com.alipay.watch.forest.ui.rain.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.forest.resid.ResourceIds;

public class TitleViewHolder extends RecyclerView.ViewHolder {

    public TitleViewHolder(ViewGroup viewGroup) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(ResourceIds.item_forest_grant_title, viewGroup, false));
    }
}
