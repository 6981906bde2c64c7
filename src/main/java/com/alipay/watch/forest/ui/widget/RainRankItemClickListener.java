/*
 * Handles a click on one row of ForestRainTopRankView. It passes the row's rank type and user id
 * to the view's item listener, which is read at click time. The call is skipped when no listener
 * is set or the row's user id equals selfId.
 */
package com.alipay.watch.forest.ui.widget;

import android.view.View;

import com.alipay.watch.forest.rpc.model.RankInfoSimpleDTO;

import util.text.StringUtils;

class RainRankItemClickListener implements View.OnClickListener {
    final ForestRainTopRankView view;
    final String selfId;
    final RankInfoSimpleDTO dto;
    final String rankType;

    RainRankItemClickListener(ForestRainTopRankView view, String selfId, RankInfoSimpleDTO dto,
                              String rankType) {
        this.view = view;
        this.selfId = selfId;
        this.dto = dto;
        this.rankType = rankType;
    }

    @Override
    public void onClick(View v) {
        if(this.view.itemClickListener != null && !StringUtils.equals(selfId, dto.userId)) {
            this.view.itemClickListener.onItemClick(rankType, dto.userId);
        }
    }
}
