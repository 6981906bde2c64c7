/*
 * Holds the footer row inflated from the no-more layout. It has no binding; GrantAdapter places it
 * last once every grant is shown.
 */
package com.alipay.watch.forest.ui.rain.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.forest.resid.ResourceIds;

public class NoMoreViewHolder extends RecyclerView.ViewHolder {

    public NoMoreViewHolder(ViewGroup viewGroup) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(ResourceIds.item_forest_grant_no_more, viewGroup, false));
    }
}
