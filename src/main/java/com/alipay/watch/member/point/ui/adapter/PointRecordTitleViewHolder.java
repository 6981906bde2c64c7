package com.alipay.watch.member.point.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.point.R;

/**
 * Title row whose text is fixed when the holder is created; a new title reaches the screen only
 * through a newly created holder.
 */
public class PointRecordTitleViewHolder extends RecyclerView.ViewHolder {

    public PointRecordTitleViewHolder(ViewGroup parent, String title) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point_record_title, parent, false));
        TextView titleView = (TextView) itemView.findViewById(R.id.tv_point_sum);
        titleView.setText(title);
    }

}
