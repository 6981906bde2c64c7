/*
 * Holder for the trailing list row: it only inflates item_msg_no_more, and the adapter never binds
 * it because it isn't a BaseMessageHolder.
 */
package com.alipay.watch.msgcenter.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.msgcenter.resource.MsgCenterLayoutIds;

public class NoMoreHolder extends RecyclerView.ViewHolder {
    public NoMoreHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(MsgCenterLayoutIds.item_msg_no_more, parent, false));
    }
}
