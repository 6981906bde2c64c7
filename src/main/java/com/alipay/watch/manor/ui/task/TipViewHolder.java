/*
 * Tip row of the task list, whose content comes from the inflated tip layout.
 */
package com.alipay.watch.manor.ui.task;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.greenaction.res.LayoutIds;

public class TipViewHolder extends RecyclerView.ViewHolder {

    public TipViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_tip_item, parent, false));
    }

    public void setTip(String tip) {
    }
}
