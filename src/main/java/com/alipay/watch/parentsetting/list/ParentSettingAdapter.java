/*
 * Feeds the parent-setting RecyclerView a header at position 0, one row per AppStateInfo, and a
 * footer last, so the item count is always the list size plus two. View types 1000, 1001 and 1002
 * select header, app row and footer. onBindViewHolder dispatches on the holder's class and maps
 * positions back to list indices.
 */
package com.alipay.watch.parentsetting.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.AppStateInfo;
import com.alipay.watch.event.MicroContext;

import java.util.ArrayList;
import java.util.List;

public class ParentSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so before data arrives the list shows only the header and footer. setAppStates
     * replaces this reference rather than filling the list.
     */
    public List<AppStateInfo> appStates = new ArrayList<>();

    /**
     * Becomes true on the first setAppStates and is never reset; the header shows its close tip
     * only after that.
     */
    private boolean dataLoaded = false;

    private final MicroContext presenter;

    public ParentSettingAdapter(MicroContext presenter) {
        this.presenter = presenter;
    }

    /**
     * Must not be null, because getItemCount and getItemViewType call size() on it.
     */
    public void setAppStates(List<AppStateInfo> appStates) {
        this.appStates = appStates;
        this.dataLoaded = true;
        // A full refresh also rebinds the header, so its close tip appears together with the rows.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1000) {
            return new HeaderViewHolder(parent);
        } else if (viewType == 1002) {
            return new FooterViewHolder(parent);
        } else {
            return new AppItemViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).setCloseTipVisible(presenter, dataLoaded);
        } else if (holder instanceof AppItemViewHolder) {
            int index = toDataIndex(position);
            // Positions with no matching entry leave the row unbound.
            if (index < 0 || index >= appStates.size()) {
                return;
            }
            AppStateInfo appState = appStates.get(index);
            ((AppItemViewHolder) holder).bindApp(presenter, appState);
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bind(presenter);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With three apps, positions 1–3 are rows (type 1001) and position 4 is the footer; with
        // an empty list the footer sits at position 1.
        if (position == 0) {
            return 1000;
        } else if (position == appStates.size() + 1) {
            return 1002;
        } else {
            return 1001;
        }
    }

    @Override
    public int getItemCount() {
        return appStates.size() + 2;
    }

    /**
     * Subtracts the header slot, so position 1 maps to index 0.
     */
    private int toDataIndex(int position) {
        return position - 1;
    }
}
