/*
 * Adapter for the home screen. Position 0 is a header with the donation count, positions 1 to n
 * are apps, and, when hasMore is true, position n+1 is a message row. setData replaces all state
 * and refreshes every row. The message row can ask resetStyle to clear its style after a click,
 * which rebinds only that row.
 */
package com.alipay.watch.pubwelfare.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.StaticAppConfigVO;
import com.alipay.watch.event.MicroContext;

import java.util.ArrayList;
import java.util.List;

public class HomeAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes. Only position decides which one applies.
     */
    static final int HEADER = 1000;
    static final int NORMAL = 1001;
    static final int TAIL = 1002;

    private final MicroContext launcher;
    private long donateCount;

    private boolean hasMore;

    private int style = 0;

    private List<StaticAppConfigVO> apps = new ArrayList<StaticAppConfigVO>();

    public HomeAppAdapter(MicroContext launcher) {
        this.launcher = launcher;
    }

    /**
     * Despite the name, this is the adapter position of the message row: the app count plus one
     * for the header.
     */
    private int getAppCount() {
        return apps.size() + 1;
    }
    /**
     * Shifts past the header, so position 1 maps to app index 0.
     */
    private int toAppIndex(int position) {
        return position - 1;
    }

    /**
     * The app list is copied into the adapter's own list, so later changes to the caller's list do
     * not show until setData is called again.
     */
    public void setData(List<StaticAppConfigVO> data, long donateCount, boolean hasMore, int style) {
        this.donateCount = donateCount;
        this.hasMore = hasMore;
        this.style = style;
        apps.clear();
        apps.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER) {
            return new HeaderViewHolder(parent);
        } else if (viewType == TAIL) {
            return new PubWelfareMsgViewHolder(parent);
        } else {
            return new AppViewHolder(parent);
        }
    }

    /**
     * Does nothing when there is no message row. Otherwise it sets style to 0 and rebinds the row
     * at getAppCount. For 3 apps that is position 4.
     */
    void resetStyle() {
        if (hasMore) {
            style = 0;
            notifyItemChanged(getAppCount());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind(launcher, donateCount);
        } else if (holder instanceof PubWelfareMsgViewHolder) {
            ((PubWelfareMsgViewHolder) holder).bindData(launcher, this, style);
        } else if (holder instanceof AppViewHolder) {
            // The range check guards against positions that do not map to an app. Such positions
            // leave the holder unbound.
            int idx = toAppIndex(position);
            AppViewHolder appViewHolder = (AppViewHolder) holder;
            if (idx >= 0 && idx < apps.size()) {
                StaticAppConfigVO app = apps.get(idx);
                appViewHolder.bind(launcher, app, idx);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 apps and hasMore true there are 5 rows: 0 is HEADER, 1 to 3 are NORMAL and 4 is
        // TAIL. With hasMore false, position 4 is never asked for.
        if (position == 0) {
            return HEADER;
        } else if (position == getAppCount()) {
            return TAIL;
        } else {
            return NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        // One row for the header, plus one more when the message row is shown.
        return hasMore ? apps.size() + 2 : apps.size() + 1;
    }
}
