/*
 * Adapter for one ranking tab that keeps the full ranking (rankList) apart from the slice
 * currently shown (displayedRanks), plus user info by userId and an optional myself entry. Rows
 * are an optional myself row at position 0, then one friend row per displayed rank, then a final
 * add-friend row once every rank is displayed. setData replaces everything, getPendingRanks hands
 * out the next 20 or fewer ranks, and appendData adds a fetched page to the displayed list and the
 * user info.
 */
package com.alipay.watch.forest.ui.rank.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.core.model.antforest.AntForestUserInfo;
import com.alipay.watch.forest.resid.DrawableIds;
import com.alipay.watch.forest.rpc.model.RankInfoSimpleDTO;
import com.alipay.watch.event.MicroContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendRankAdapter<T extends RankInfoSimpleDTO> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Full ranking; comparing its size with displayedRanks decides hasMoreRanks.
     */
    private List<RankInfoSimpleDTO> rankList = new ArrayList();
    private HashMap<String, AntForestUserInfo> userInfoMap = new HashMap();
    private List<T> displayedRanks = new ArrayList();
    private RankInfoSimpleDTO myself;
    private final MicroContext presenter;
    private final String rankType;

    public FriendRankAdapter(MicroContext presenter, String rankType) {
        this.presenter = presenter;
        this.rankType = rankType;
    }

    /**
     * Clears all three collections before copying, so null arguments leave them empty; the lists
     * are copied into this adapter's own lists.
     */
    public void setData(List<RankInfoSimpleDTO> currentRankList, Map<String, AntForestUserInfo> currentUserInfoMap,
                        RankInfoSimpleDTO me, List<T> displayedRankList) {
        this.userInfoMap.clear();
        this.displayedRanks.clear();
        this.rankList.clear();
        if (currentRankList != null) {
            this.rankList.addAll(currentRankList);
        }

        if (currentUserInfoMap != null) {
            this.userInfoMap.putAll(currentUserInfoMap);
        }

        this.myself = me;
        if (displayedRankList != null) {
            this.displayedRanks.addAll(displayedRankList);
        }

        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object viewHolder;
        // 10001 is the add-friend row and 10002 the myself row; 10003 and any other type become
        // friend rows.
        if (viewType == 10001) {
            viewHolder = new AddMoreHolder(parent);
        } else if (viewType == 10002) {
            viewHolder = new MyselfHolder(parent);
        } else {
            viewHolder = new FriendHolder(parent);
        }

        return (RecyclerView.ViewHolder) viewHolder;
    }

    /**
     * Returns the next 20 or fewer entries after the displayed ones, skipping nulls. E.g. 20 shown
     * of 45 gives indices 20 to 39, 40 shown gives the last 5, and none left gives an empty list.
     */
    public List<RankInfoSimpleDTO> getPendingRanks() {
        List<RankInfoSimpleDTO> pending = new ArrayList();
        int displayedCount = this.displayedRanks.size();
        if (displayedCount < this.rankList.size()) {
            int count = Math.min(20, this.rankList.size() - displayedCount);
            for (int index = 0; index < count; ++index) {
                RankInfoSimpleDTO dto = this.rankList.get(displayedCount + index);
                if (dto != null) {
                    pending.add(dto);
                }
            }
        }

        return pending;
    }

    public boolean hasMoreRanks() {
        return this.rankList.size() > this.displayedRanks.size();
    }

    public boolean hasMyself() {
        return this.myself != null && !TextUtils.isEmpty(this.myself.userId);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddMoreHolder) {
            ((AddMoreHolder) holder).bindPresenter(this.presenter);
        } else if (holder instanceof MyselfHolder) {
            // The myself row gets the last-friend background only when no more ranks remain and it
            // sits just before the add-friend row, which happens only when no friends are
            // displayed.
            if (this.myself != null) {
                ((MyselfHolder) holder).bindMyself(this.myself, this.userInfoMap.get(this.myself.userId));
                if (this.hasMoreRanks() || position != this.getItemCount() - 2) {
                    holder.itemView.setBackground(null);
                } else {
                    holder.itemView.setBackgroundResource(DrawableIds.forest_rank_last_friend_bg);
                }
            }
        } else if (holder instanceof FriendHolder) {
            // Friend rows shift by one when a myself row occupies position 0.
            int friendIndex = position;
            if (this.hasMyself()) {
                friendIndex = position - 1;
            }

            if (friendIndex >= 0 && friendIndex < this.displayedRanks.size()) {
                T entity = displayedRanks.get(friendIndex);
                if (entity != null) {
                    // The last displayed friend gets 3, the first friend gets 1 only when no
                    // myself row precedes it, and every other row gets 2; with a single displayed
                    // friend the last-row rule wins.
                    int rankPosition = friendIndex == this.displayedRanks.size() - 1 ? 3 : (friendIndex == position && friendIndex == 0 ? 1 : 2);
                    ((FriendHolder) holder).bindFriend(this.presenter, this.rankType, this.myself, entity, this.userInfoMap.get(entity.userId), rankPosition);
                }
            }

            // Only the last friend before the add-friend row gets the last-friend background; e.g.
            // 50 of 50 shown with myself gives 52 rows, and position 50 is that friend. Other rows
            // clear the background because holders are recycled.
            if (this.hasMoreRanks() || position != this.getItemCount() - 2) {
                holder.itemView.setBackground(null);
            } else {
                holder.itemView.setBackgroundResource(DrawableIds.forest_rank_last_friend_bg);
            }
        }

    }

    /**
     * Adds to the displayed list and user info instead of replacing them; rankList stays as set,
     * so hasMoreRanks turns false once displayedRanks reaches its size.
     */
    public void appendData(Map<String, AntForestUserInfo> currentUserInfoMap, List<T> displayedRankList) {
        if (currentUserInfoMap != null) {
            this.userInfoMap.putAll(currentUserInfoMap);
        }

        if (displayedRankList != null) {
            this.displayedRanks.addAll(displayedRankList);
        }

        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // While more ranks remain, the last row is an ordinary friend row; it becomes the
        // add-friend row only after every rank is shown.
        return position == 0 && this.hasMyself() ? 10002 : (position == this.getItemCount() - 1 ? (this.hasMoreRanks() ? 10003 : 10001) : 10003);
    }

    @Override
    public int getItemCount() {
        // Example: 20 of 45 shown with myself gives 21 rows; 45 of 45 shown with myself gives 47,
        // the extra one being the add-friend row.
        return this.displayedRanks.size() + (this.hasMyself() ? 1 : 0) + (!this.hasMoreRanks() ? 1 : 0);
    }
}
