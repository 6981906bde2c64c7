/*
 * Holder for the current user's rank row: it inflates the item layout without attaching it and
 * binds through the CustomRankMyselfView found inside.
 */
package com.alipay.watch.common.ranking;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.resource.IdRes;
import com.alipay.watch.resource.LayoutRes;

public class MyselfViewHolder extends RecyclerView.ViewHolder {

    private final CustomRankMyselfView myselfView;

    public MyselfViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.common_item_rank_myself, parent, false));
        myselfView = (CustomRankMyselfView) itemView.findViewById(IdRes.v_myself);
    }

    /**
     * openId goes in as the tail, so a non-empty one is appended after data in the smaller span.
     * The colour fills only the myself background child.
     */
    public void bind(int ranking, String avatar, String data, String openId, int myselfBgColor) {
        myselfView.bindData(ranking, avatar, data, openId);
        myselfView.setBgColor(myselfBgColor);
    }
}
