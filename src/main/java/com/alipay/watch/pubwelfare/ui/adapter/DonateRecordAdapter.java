/*
 * Shows donation records plus one extra trailing row while loading is not finished. setRecords
 * replaces the whole list and marks it loaded, while appendRecords adds a page and sets loaded
 * from its argument. Row type follows position: the slot at records.size() is the extra row,
 * position 0 is the first-record holder, and the rest are normal records. Holders receive the
 * presenter, title, logo and login-tip flag when they are created.
 */
package com.alipay.watch.pubwelfare.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.pubwelfare.model.DonateRecordItem;
import com.alipay.watch.pubwelfare.constract.BaseRecordListPresenter;

import java.util.ArrayList;
import java.util.List;

public class DonateRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final BaseRecordListPresenter presenter;
    private final String donateTitle;
    private final int logoRes;

    /**
     * Owned by the adapter: callers' lists are copied in and never kept.
     */
    private List<DonateRecordItem> records = new ArrayList<DonateRecordItem>();

    /**
     * While false, getItemCount adds one row after the records.
     */
    private boolean loaded;

    private boolean showLoginTip;

    public DonateRecordAdapter(BaseRecordListPresenter presenter, String donateTitle, int donateLogoRid, boolean showLoginTip) {
        this.presenter = presenter;
        this.donateTitle = donateTitle;
        logoRes = donateLogoRid;
        this.showLoginTip = showLoginTip;
    }

    public void setRecords(List<DonateRecordItem> data) {
        records.clear();
        // data must not be null here, because ArrayList.addAll throws on null, unlike
        // appendRecords.
        records.addAll(data);
        loaded = true;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FIRST) {
            return new FirstRecordViewHolder(parent, donateTitle, logoRes);
        } else if (viewType == NO_MORE) {
            return new NoMoreViewHolder(parent, presenter, showLoginTip);
        } else {
            return new NormalRecordViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only RecordViewHolder holders receive a record; other holders are left as constructed.
        if (holder instanceof RecordViewHolder) {
            ((RecordViewHolder) holder).bind(records.get(position));
        }
    }

    public void appendRecords(List<DonateRecordItem> data, boolean loaded) {
        int oldCount = records.size();
        this.loaded = loaded;

        // The extra row is counted as inserted while loaded is false.
        int newCnt = loaded ? 0 : 1;
        if (data != null && !data.isEmpty()) {
            records.addAll(data);
            newCnt += data.size();
        }
        if (newCnt > 0) {
            // For example, with 5 existing records, 3 new ones and loaded false, row 4 changes and
            // 4 rows go in at 5.
            if (oldCount > 0) {
                // also refresh the previous last item
                notifyItemChanged(oldCount - 1);
            }
            notifyItemRangeInserted(oldCount, newCnt);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // This is checked before position 0, so with no records and loaded false the single row is
        // NO_MORE, not FIRST.
        if (position == records.size()) {
            return NO_MORE;
        } else if (position == 0) {
            return FIRST;
        } else {
            return NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        return loaded ? records.size() : records.size() + 1;
    }

    static final int FIRST = 1000;
    static final int NORMAL = 1001;
    static final int NO_MORE = 1002;
}
