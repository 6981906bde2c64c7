/*
 * Feeds a RecyclerView with a rain-rank list built from a list of rank entries, a user-info map
 * keyed by userId and an optional entry for the current user. setData replaces all of these and
 * appendData adds to them, and both refresh the whole list. getItemCount and getItemViewType
 * derive the row layout from hasMyself and hasMore. onBindViewHolder maps an adapter position back
 * to a list index by subtracting the rows placed before the friends.
 */
package com.alipay.watch.forest.ui.rank.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.core.model.antforest.AntForestUserInfo;
import com.alipay.watch.forest.rpc.model.RankInfoSimpleDTO;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.event.MicroContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter for the rain rank list: a header at position 0, an optional current-user row at 1,
 * friends after that, and a trailing no-more row unless hasMore is set.
 */
public class RainRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private HashMap<String, AntForestUserInfo> userInfoMap = new HashMap();
    private List<RankInfoSimpleDTO> rankList = new ArrayList();
    private boolean hasMore;
    private RankInfoSimpleDTO myself;
    private final MicroContext presenter;

    public RainRankAdapter(MicroContext presenter) {
        this.presenter = presenter;
    }

    private boolean hasMyself() {
        // An entry with an empty userId counts as absent, so it adds no row and shifts no friend
        // index.
        return this.myself != null && !TextUtils.isEmpty(this.myself.userId);
    }

    /**
     * Both the map and the list must be non-null, since HashMap.putAll and ArrayList.addAll throw
     * NullPointerException on null.
     */
    public void setData(Map<String, AntForestUserInfo> currentUserInfoMap, RankInfoSimpleDTO me, List<RankInfoSimpleDTO> currentRankList, boolean hasMore) {
        this.userInfoMap.clear();
        this.rankList.clear();
        this.userInfoMap.putAll(currentUserInfoMap);
        this.myself = me;
        this.rankList.addAll(currentRankList);
        this.hasMore = hasMore;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object viewHolder;
        if (viewType == 10000) {
            viewHolder = new RainRankHeaderHolder(parent);
        } else if (viewType == 10001) {
            viewHolder = new NoMoreHolder(parent);
        } else if (viewType == 10002) {
            viewHolder = new MyselfHolder(parent);
        } else {
            // Type 10003 and any unknown type fall back to a friend row.
            viewHolder = new FriendHolder(parent);
        }

        return (RecyclerView.ViewHolder) viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WatchLogger.debugForModule("ForestRainRankAdapter", "position: " + position + ", holder: " + holder);
        if (holder instanceof RainRankHeaderHolder) {
            RainRankHeaderHolder headerHolder = (RainRankHeaderHolder) holder;
            String title = "今日能量拯救榜";
            headerHolder.setTitle(title);
        } else if (holder instanceof MyselfHolder) {
            if (this.myself != null) {
                ((MyselfHolder) holder).bindMyself(this.myself, this.userInfoMap.get(this.myself.userId));
            }
        } else if (holder instanceof FriendHolder) {
            // Position 0 is the header, and the user row takes one more slot; e.g. with a user
            // row, position 2 maps to friend index 0.
            int friendIndex = position - 1;
            if (this.hasMyself()) {
                --friendIndex;
            }
            // Indexes outside the list bind nothing and leave the holder as it was.
            if (friendIndex >= 0 && friendIndex < this.rankList.size()) {
                RankInfoSimpleDTO friend = this.rankList.get(friendIndex);
                if (friend != null) {
                    // Rank position 1 goes only to the first friend when no user row is shown
                    // (position 1, index 0); every other friend row gets 2.
                    int rankPosition = friendIndex == 0 && position == 1 ? 1 : 2;
                    FriendHolder friendHolder = (FriendHolder) holder;
                    MicroContext context = this.presenter;
                    RankInfoSimpleDTO me = this.myself;
                    AntForestUserInfo friendUserInfo = this.userInfoMap.get(friend.userId);
                    friendHolder.bindFriend(context, "energyRank", me, friend, friendUserInfo, rankPosition);
                }
            }
        }

    }

    /**
     * Entries already present are not checked, so appending the same page twice lists those
     * friends twice; user info for an existing userId is overwritten.
     */
    public void appendData(Map<String, AntForestUserInfo> currentUserInfoMap, List<RankInfoSimpleDTO> currentRankList, boolean hasMore) {
        this.userInfoMap.putAll(currentUserInfoMap);
        this.rankList.addAll(currentRankList);
        this.hasMore = hasMore;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 10000;
        } else if (position == 1 && this.hasMyself()) {
            return 10002;
        } else {
            // The last row is type 10001 only while hasMore is false, which matches the extra slot
            // counted in getItemCount.
            return position == this.getItemCount() - 1 && !this.hasMore ? 10001 : 10003;
        }
    }

    @Override
    public int getItemCount() {
        // Example: 5 friends, a user row and hasMore false give 1 + 5 + 1 + 1 = 8 rows.
        return 1 + this.rankList.size() + (this.hasMyself() ? 1 : 0) + (!this.hasMore ? 1 : 0);
    }
}
