/*
 * Holder for one friend row: it inflates the item layout without attaching it to parent and
 * delegates binding to the CustomRankFriendView inside.
 */
package com.alipay.watch.common.ranking;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.resource.IdRes;
import com.alipay.watch.resource.LayoutRes;

public class FriendViewHolder extends RecyclerView.ViewHolder {

    private final CustomRankFriendView friendView;

    public FriendViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.common_item_custom_rank_friend, parent, false));
        friendView = (CustomRankFriendView) itemView.findViewById(IdRes.v_friend);
    }

    /**
     * openId is passed as the tail, so a non-empty one is appended after data in the smaller size.
     * The colour is set on the whole friend view.
     */
    public void bind(String name, String avatar, int ranking, String data, String openId, int myselfBgColor) {
        friendView.bindAvatarAndName(avatar, name);
        friendView.bindRank(ranking, data, openId);
        friendView.setBackgroundColor(myselfBgColor);
    }
}
