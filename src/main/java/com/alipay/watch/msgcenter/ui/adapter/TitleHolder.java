/*
 * Header row whose text is set once, at creation, from the title the adapter passes in from
 * presenter.currentAppOrTop(); the adapter never rebinds it, so the text stays fixed for this
 * holder's life.
 */
package com.alipay.watch.msgcenter.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.msgcenter.resource.MsgCenterLayoutIds;
import com.alipay.watch.msgcenter.resource.MsgCenterViewIds;

public class TitleHolder extends RecyclerView.ViewHolder {
    public TitleHolder(@NonNull ViewGroup parent, String title) {
        super(LayoutInflater.from(parent.getContext()).inflate(MsgCenterLayoutIds.item_msg_title, parent, false));
        TextView textView = itemView.findViewById(MsgCenterViewIds.tv_title);
        textView.setText(title);
    }
}
