/*
 * Header row of the home app list that shows the total donation count as plain digits. The
 * constructor inflates the header layout and caches the count text view.
 */
package com.alipay.watch.pubwelfare.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.event.MicroContext;
import com.alipay.watch.greenaction.res.LayoutIds;
import com.alipay.watch.greenaction.res.ViewIds;

public class HeaderViewHolder  extends RecyclerView.ViewHolder {
    private final TextView countText;

    public HeaderViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.item_pub_welfare_header, parent, false));
        countText = (TextView) itemView.findViewById(ViewIds.tv_donate_count);
    }

    /**
     * The launcher argument is not used here. For example, a count of 1234 is shown as "1234".
     */
    public void bind(MicroContext launcher, long donateCount) {
        countText.setText(String.valueOf(donateCount));
    }
}
