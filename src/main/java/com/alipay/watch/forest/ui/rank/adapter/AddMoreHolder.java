/*
 * View holder for the add-friend row that FriendRankAdapter puts at the end of the list once every
 * rank is displayed; bindPresenter attaches an AddFriendClickListener to the add-friend text view.
 */
package com.alipay.watch.forest.ui.rank.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.forest.resid.ResourceIds;
import com.alipay.watch.forest.resid.ViewIds;
import com.alipay.watch.event.MicroContext;

public class AddMoreHolder extends RecyclerView.ViewHolder {
    private final View addFriendView;

    public AddMoreHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(ResourceIds.item_forest_rank_add_more, parent, false));
        this.addFriendView = this.itemView.findViewById(ViewIds.tv_add_friend);
    }

    /**
     * Replaces the listener on each bind, so a recycled holder uses the latest presenter.
     */
    public void bindPresenter(MicroContext presenter) {
        this.addFriendView.setOnClickListener(new AddFriendClickListener(this, presenter));
    }
}
