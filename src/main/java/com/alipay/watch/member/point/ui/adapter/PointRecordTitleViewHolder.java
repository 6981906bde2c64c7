package com.alipay.watch.member.point.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.point.R;

/**
 * Title row; its text is set when the holder is created and again on each bind.
 */
public class PointRecordTitleViewHolder extends RecyclerView.ViewHolder {
    private final TextView titleView;

    public PointRecordTitleViewHolder(ViewGroup parent, String title) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point_record_title, parent, false));
        titleView = (TextView) itemView.findViewById(R.id.tv_point_sum);
        bind(title);
    }

    public void bind(String title) {
        titleView.setText(title);
    }
}
