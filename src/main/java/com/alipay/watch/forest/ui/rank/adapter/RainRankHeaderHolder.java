/*
 * Holder for the header row at position 0 of RainRankAdapter. It inflates the rain rank header
 * layout and keeps its title TextView, and setTitle writes the text it is given on each bind.
 */
package com.alipay.watch.forest.ui.rank.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.forest.resid.ResourceIds;
import com.alipay.watch.forest.resid.ViewIds;

public class RainRankHeaderHolder extends RecyclerView.ViewHolder {
    private final TextView titleView;

    public RainRankHeaderHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(ResourceIds.layout_forest_rain_rank_header, parent, false));
        this.titleView = (TextView) this.itemView.findViewById(ViewIds.tv_title);
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }
}
