/*
 * Feeds a RecyclerView with a header row, one row per RedPacketBean and, while reachedEnd is
 * false, one trailing no-more row. Position 0 is the header, position p maps to packets index p-1,
 * and any position past the list gets NoMoreType. addPackets appends a page and records
 * reachedEnd, while replacePackets swaps in a whole list and marks it ended. Both call
 * notifyDataSetChanged, so all rows are rebound after each change.
 */
package com.alipay.watch.luckymoney.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.luckymoney.rpc.RedPacketBean;
import com.alipay.watch.luckymoney.ui.gift.GiftNoMoreViewHolder;
import com.alipay.watch.luckymoney.ui.gift.GiftTitleViewHolder;
import com.alipay.watch.luckymoney.ui.gift.GiftViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GiftListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<RedPacketBean> packets = new ArrayList<>();
    private String scene;
    private boolean reachedEnd;

    public GiftListAdapter(String scene) {
        this.scene = scene;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HeaderType:
                return new GiftTitleViewHolder(parent);
            case PacketType:
                return new GiftViewHolder(parent);
            case NoMoreType:
                return new GiftNoMoreViewHolder(parent);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // Only packet rows are bound, and they also receive the scene string; header and
            // no-more holders get no data. Any throwable is logged, not rethrown.
            if (holder instanceof GiftViewHolder) {
                ((GiftViewHolder) holder).bind(packets.get(toPacketIndex(position)), scene);
            }
        } catch (Throwable t) {
            WatchLogger.errorWithTagAndThrowable("GiftListAdapter", "onBindViewHolder", t);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HeaderType;
        } else {
            int index = toPacketIndex(position);
            if (index >= 0 && index < packets.size()) {
                return PacketType;
            }
        }
        return NoMoreType;
    }

    @Override
    public int getItemCount() {
        // With 3 packets, reachedEnd gives 4 rows (header plus packets); otherwise there are 5,
        // and position 4 maps to index 3, which is past the list, so it gets NoMoreType.
        if (reachedEnd) {
            return packets.size() + 1;
        } else {
            return packets.size() + 2;
        }
    }

    public void addPackets(List<RedPacketBean> packets, boolean reachedEnd) {
        // A null or empty page adds nothing but still updates reachedEnd and refreshes the list.
        if (packets != null && !packets.isEmpty()) {
            this.packets.addAll(packets);
        }
        this.reachedEnd = reachedEnd;
        notifyDataSetChanged();
    }

    public void replacePackets(List<RedPacketBean> packets) {
        this.packets.clear();
        this.packets.addAll(packets);
        this.reachedEnd = true;
        notifyDataSetChanged();
    }

    private static final int HeaderType        = 1000,
                             PacketType        = 1001,
                             NoMoreType        = 1003;

    private int toPacketIndex(int adapterIndex) {
        return adapterIndex - 1;
    }
}
