/*
 * View holder for one ranked friend, used by both ranking adapters. bindFriend pushes the rank
 * data, the avatar and name, the row's position style and a click listener into a
 * ForestRankFriendView.
 */
package com.alipay.watch.forest.ui.rank.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.core.model.antforest.AntForestUserInfo;
import com.alipay.watch.forest.resid.ResourceIds;
import com.alipay.watch.forest.resid.ViewIds;
import com.alipay.watch.forest.rpc.model.RankInfoDTO;
import com.alipay.watch.forest.rpc.model.RankInfoSimpleDTO;
import com.alipay.watch.forest.ui.widget.ForestRankFriendView;
import com.alipay.watch.event.MicroContext;

public class FriendHolder extends RecyclerView.ViewHolder {
    private final ForestRankFriendView friendView;

    public FriendHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(ResourceIds.item_forest_rank_friend, parent, false));
        this.friendView = (ForestRankFriendView) this.itemView.findViewById(ViewIds.v_friend);
    }

    public void bindFriend(MicroContext presenter, String rankType, RankInfoSimpleDTO myself, RankInfoSimpleDTO friend, AntForestUserInfo friendUserInfo, int rankPosition) {
        if (friend != null) {
            // Tree amount and the collectable-energy flag exist only on RankInfoDTO; plain
            // RankInfoSimpleDTO entries pass -1 and false.
            this.friendView.bindRankItem(rankType, friend.rank, friend.energySummation,
                    friend instanceof RankInfoDTO ? ((RankInfoDTO) friend).treeAmount : -1L,
                    friend instanceof RankInfoDTO && ((RankInfoDTO) friend).canCollectEnergy);
        }

        // Without user info bindUser is not called, so the name and avatar are not refreshed on
        // this bind.
        if (friendUserInfo != null) {
            this.friendView.bindUser(friendUserInfo.avatarUrl, friendUserInfo.userName);
        }

        // rankPosition is the style value chosen by the adapter; the click listener is set even
        // when friend is null.
        this.friendView.setRankPosition(rankPosition);
        this.friendView.setOnClickListener(new FriendClickListener(this, friend, presenter, myself));
    }
}
