/*
 * Plain record row of the donation list, used for every record after the first. It only inflates
 * the record layout, and RecordViewHolder does all the view lookup and binding.
 */
package com.alipay.watch.pubwelfare.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alipay.watch.greenaction.res.LayoutIds;

public class NormalRecordViewHolder extends RecordViewHolder {

    public NormalRecordViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.item_donate_record, parent, false));
    }
}
