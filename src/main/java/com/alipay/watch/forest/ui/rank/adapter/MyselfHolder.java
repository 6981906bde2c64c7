/*
 * View holder for the current user's row, used by both ranking adapters. bindMyself pushes rank,
 * energy total and tree amount into a ForestRankMyselfView, then the avatar and name when user
 * info is present, and applies the top background on every bind.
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
import com.alipay.watch.forest.ui.widget.ForestRankMyselfView;

public class MyselfHolder extends RecyclerView.ViewHolder {
    private final ForestRankMyselfView myselfView;

    public MyselfHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(ResourceIds.item_forest_rank_myself, parent, false));
        this.myselfView = (ForestRankMyselfView) this.itemView.findViewById(ViewIds.v_myself);
    }

    public void bindMyself(RankInfoSimpleDTO myself, AntForestUserInfo userInfo) {
        if (myself != null) {
            // treeAmount exists only on RankInfoDTO; other entries pass -1.
            this.myselfView.bindRankInfo(myself.rank, myself.energySummation, myself instanceof RankInfoDTO ? ((RankInfoDTO) myself).treeAmount : -1);
        }

        if (userInfo != null) {
            this.myselfView.bindUser(userInfo.avatarUrl, userInfo.userName);
        }

        this.myselfView.setTopBackground();
    }
}
