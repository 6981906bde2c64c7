/*
 * Handles a click on one friend row of ForestTopRankView, keeping the row's entry with the rank
 * and period types that applied when the row was bound. It passes the entry's user id to the
 * view's item listener, which is read at click time. Nothing happens when no listener is set or
 * the entry's user id equals selfId.
 */
package com.alipay.watch.forest.ui.widget;

import android.view.View;

import com.alipay.watch.forest.rpc.model.RankInfoSimpleDTO;

import util.text.StringUtils;

class FriendRankItemClickListener implements View.OnClickListener {
    final ForestTopRankView view;
    final String selfId;
    final RankInfoSimpleDTO dto;
    final String rankType;
    final String periodType;

    FriendRankItemClickListener(ForestTopRankView view, String selfId, RankInfoSimpleDTO dto,
                                String rankType, String periodType) {
        this.view = view;
        this.selfId = selfId;
        this.dto = dto;
        this.rankType = rankType;
        this.periodType = periodType;
    }

    @Override
    public void onClick(View v) {
        if(this.view.itemClickListener != null && !StringUtils.equals(selfId, dto.userId)) {
            this.view.itemClickListener.onItemClick(rankType, periodType, dto.userId);
        }
    }
}
