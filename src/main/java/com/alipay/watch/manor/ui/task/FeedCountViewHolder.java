/*
 * Header row of the task list that shows the feed count as a gram amount.
 */
package com.alipay.watch.manor.ui.task;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.greenaction.res.LayoutIds;
import com.alipay.watch.greenaction.res.ViewIds;

public class FeedCountViewHolder extends RecyclerView.ViewHolder {

    private TextView feedCountView;

    public FeedCountViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_task_list_header, parent, false));
        feedCountView = (TextView) itemView.findViewById(ViewIds.task_feed_count_tv);
    }

    public void setFeedCount(Long feedCount) {
        // String concatenation appends the gram unit, so a count of 25 shows as "25g" and a null
        // count shows as "nullg".
        this.feedCountView.setText(feedCount + "g");
    }
}
