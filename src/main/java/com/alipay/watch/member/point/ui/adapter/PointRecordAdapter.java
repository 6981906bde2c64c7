/*
 * Feeds a RecyclerView with a title row at position 0, one row per point record after it, and
 * optionally one trailing footer row. The noMore flag decides whether that footer is counted.
 * setRecords replaces the list and drops the footer, while appendRecords adds to the list, sets
 * the flag from its argument and reports the inserted range. Record rows are offset by one for the
 * title, so record i sits at position i+1.
 */
package com.alipay.watch.member.point.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.core.model.alipaymember.PointRecordItem;
import com.alipay.watch.common.ui.NoMoreViewHolder;
import com.alipay.watch.point.presenter.PointRecordListPresenter;

import java.util.ArrayList;
import java.util.List;

public class PointRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 没有更多的标志,为false时显示加载中
    private boolean noMore;
    private List<PointRecordItem> records = new ArrayList<>();
    private final PointRecordListPresenter presenter;
    private String title;

    public PointRecordAdapter(PointRecordListPresenter presenter, String title) {
        this.presenter = presenter;
        this.title = title;
    }

    public void setRecords(List<PointRecordItem> records, String title) {
        // Clears and copies into the adapter's own list, so later changes to the caller's list
        // don't show here; a null argument makes addAll throw.
        this.records.clear();
        this.records.addAll(records);
        noMore = true;
        // 携带的标题
        this.title = title;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1000) {
            // The title given at creation is bound again in onBindViewHolder, so a recycled holder
            // shows the current title.
            return new PointRecordTitleViewHolder(parent, title);
        } else if (viewType == 1002) {
            return new NoMoreViewHolder(parent);
        }
        return new PointRecordViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PointRecordTitleViewHolder) {
            ((PointRecordTitleViewHolder) holder).bind(title);
        } else if (holder instanceof PointRecordViewHolder) {
            PointRecordViewHolder mHolder = (PointRecordViewHolder) holder;
            // Subtracting one skips the title row, e.g. position 3 binds records[2].
            PointRecordItem record = records.get(position - 1);
            mHolder.bind(record);
        }
    }

    public void appendRecords(List<PointRecordItem> records, boolean hasMore) {
        int localCount = this.records.size();
        int updateCount = 0;
        // The flag is taken straight from hasMore; when it is false the footer row is counted
        // among the inserted rows.
        noMore = hasMore;
        if (!noMore)
            updateCount = updateCount + 1;
        if (records != null && !records.isEmpty()) {
            this.records.addAll(records);
            updateCount = updateCount + records.size();
        }

        // The new rows go in after the title and the existing records, and the old last record is
        // refreshed, e.g. 5 existing and 3 new change row 5 and insert 3 rows at 6.
        if (updateCount > 0) {
            if (localCount > 0) {
                notifyItemChanged(localCount);
            }
            notifyItemRangeInserted(localCount + 1, updateCount);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1000;
        } else if (position == records.size() + 1) {
            // The position just past the last record is the footer, e.g. position 5 with 4
            // records; it only exists when getItemCount counts it.
            return 1002;
        } else {
            return 1001;
        }
    }

    @Override
    public int getItemCount() {
        // For example, 4 records give 5 rows with noMore set and 6 without.
        return noMore ? records.size() + 1 : records.size() + 2;
    }

}
