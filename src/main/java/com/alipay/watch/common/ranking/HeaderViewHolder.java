/*
 * Holder that wraps an already built view unchanged; RankAdapter uses it for its header row.
 */
package com.alipay.watch.common.ranking;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    public HeaderViewHolder(View itemView) {
        super(itemView);
    }
}
