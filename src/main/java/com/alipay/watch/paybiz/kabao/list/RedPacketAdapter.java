package com.alipay.watch.paybiz.kabao.list;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.core.model.propaganda.RedPacketInfo;
import com.alipay.watch.event.MicroContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a header at position 0, then one row per red packet, then a footer row that is present
 * only while hasMore is false.
 */
public class RedPacketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final MicroContext presenter;

    private List<RedPacketInfo> redPackets = new ArrayList<>();
    private String amount;
    private boolean hasMore = false;

    public RedPacketAdapter(MicroContext presenter) {
        this.presenter = presenter;
    }

    public void setData(String amount, List<RedPacketInfo> redPackets, boolean hasMore) {
        this.amount = amount;
        this.redPackets.clear();
        this.redPackets.addAll(redPackets);
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types: 1000 is the header, 1002 is the footer, and anything else becomes a red
        // packet item.
        if (viewType == 1000) {
            return new HeaderViewHolder(parent);
        } else if (viewType == 1002) {
            return new FooterViewHolder(presenter, parent);
        } else {
            return new ItemViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).setAmount(amount);
        } else if (holder instanceof ItemViewHolder) {
            // Item rows are offset by one because position 0 is the header; the bounds check means
            // a stray position binds nothing.
            int index = position - 1;
            if (index >= 0 && index < redPackets.size()) {
                ((ItemViewHolder) holder).bind(redPackets.get(index));
            }
        }
    }

    public void appendData(List<RedPacketInfo> morePackets, boolean hasMore) {
        int existSize = redPackets.size();
        // The new rows go after the header and the existing items.
        int start = existSize + 1;
        this.hasMore = hasMore;

        // Counts the footer row when there are no more pages.
        int itemCount = this.hasMore ? 0 : 1;
        // A null or empty page appends nothing.
        if (morePackets != null && !morePackets.isEmpty()) {
            redPackets.addAll(morePackets);
            itemCount += morePackets.size();
        }
        if (itemCount > 0) {
            // The new items, and the footer once no more pages follow, are inserted after the old
            // last row, which is refreshed as it is no longer the last. For example, with 10
            // existing items, 5 new ones and no more pages, row 10 changes and 6 rows go in at 11.
            if (existSize > 0) {
                notifyItemChanged(existSize);
            }
            notifyItemRangeInserted(start, itemCount);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1000;
        } else if (position - 1 == redPackets.size()) {
            return 1002;
        }
        return 1001; /* 默认类型 */
    }

    @Override
    public int getItemCount() {
        // Header plus items, plus one footer row only once hasMore is false. For example, 10 items
        // give 11 rows while more remain and 12 once the last page is in.
        return hasMore ? redPackets.size() + 1 : redPackets.size() + 2;
    }
}
