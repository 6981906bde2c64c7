/*
 * Drives a ranking list in a RecyclerView from JSON rows. Adapter position 0 is the supplied
 * header view, position 1 is the current user's own row, and positions from 2 onward map to items
 * at index position minus 2. A footer row follows the last friend once no more pages are expected.
 * setData replaces the rows and resets hasMore to true, which hides the footer; appendData adds
 * later pages and reveals the footer when the last page arrives. The myself colour is applied to
 * the own row, the friend rows and the footer.
 */
package com.alipay.watch.common.ranking;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.common.ui.NoMoreViewHolder;
import com.alipay.watch.log.WatchLogger;

import org.json.alipay.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class RankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM_TYPE_HEADER = 1000;
    private static final int ITEM_TYPE_MYSELF = 1001;
    private static final int ITEM_TYPE_FRIEND = 1002;
    private static final int ITEM_TYPE_LOAD_MORE = 1003;

    private int myselfBgColor;
    private List<JSONObject> items = new ArrayList<>();
    private JSONObject currentUser;
    private String openId;
    private View headerView;
    private boolean hasMore;

    public RankAdapter(String openId, int myselfBgColor, View headerView) {
        this.openId = openId;
        this.myselfBgColor = myselfBgColor;
        this.headerView = headerView;
    }

    public void setData(List<JSONObject> items, JSONObject currentUser) {
        this.items.clear();
        this.items.addAll(items);
        this.hasMore = true;
        this.currentUser = currentUser;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            return new HeaderViewHolder(headerView);
        } else if (viewType == ITEM_TYPE_LOAD_MORE) {
            return new NoMoreViewHolder(parent);
        } else if (viewType == ITEM_TYPE_MYSELF) {
            return new MyselfViewHolder(parent);
        }
        return new FriendViewHolder(parent);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_TYPE_HEADER;
        } else if (position == 1) {
            return ITEM_TYPE_MYSELF;
        }

        // The footer position is items.size() + 2, one past the last friend, and getItemCount only
        // reaches it when hasMore is false; for example, 10 items give 13 rows with the footer at
        // 12.
        if (position == items.size() + 2) {
            return ITEM_TYPE_LOAD_MORE;
        }

        return ITEM_TYPE_FRIEND;
    }

    @Override
    public int getItemCount() {
        if (hasMore) {
            return items.size() + 2;
        }
        return items.size() + 3;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int rank) {
        if (holder instanceof MyselfViewHolder) {
            // Until the first page arrives there is no current user, and the row stays empty.
            if (currentUser == null) {
                return;
            }
            int ranking = currentUser.k("rank");
            String avatar = currentUser.o("icon");
            String data = currentUser.o("data");
            ((MyselfViewHolder) holder).bind(ranking, avatar, data, openId, myselfBgColor);
        } else if (holder instanceof FriendViewHolder) {
            // The position argument counts the header and the own row, so position 2 binds
            // items.get(0).
            JSONObject item = items.get(rank - 2);
            try {
                // A rank of zero or below is bound too; the row shows it blank.
                int ranking = item.k("rank");
                String avatar = item.o("icon");
                String name = item.o("name");
                String data = item.o("data");
                ((FriendViewHolder) holder).bind(name, avatar, ranking, data, openId, myselfBgColor);
            } catch (Exception e) {
                WatchLogger.errorWithThrowable("String", e);
            }

        }else if (holder instanceof NoMoreViewHolder) {
            ((NoMoreViewHolder)holder).setItemBgColor(myselfBgColor);
        }
    }

    public void appendData(List<JSONObject> friendsItems, boolean isHasMore) {
        // Captured before adding, this is the slot just after the last friend, which the footer
        // holds when it is shown, so new friends are inserted ahead of it.
        int position = items.size() + 2;
        this.hasMore = isHasMore;
        boolean isFinishTargetPage = !hasMore;
        // When this is the final page the footer row appears too, so it counts in the inserted
        // range. For example, 10 old items, 5 new ones and no more pages insert 6 rows at position
        // 12, taking the count from 12 to 18.
        int size = isFinishTargetPage ? 1 : 0;
        if (friendsItems != null && !friendsItems.isEmpty()) {
            items.addAll(friendsItems);
            size += friendsItems.size();
        }
        if (size > 0) {
            notifyItemRangeInserted(position, size);
        }
    }
}
