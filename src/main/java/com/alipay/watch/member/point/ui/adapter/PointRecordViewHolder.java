package com.alipay.watch.member.point.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.core.model.alipaymember.PointRecordItem;
import com.alipay.watch.point.R;

/**
 * Row for one point record; the background follows the sign of the point string.
 */
public class PointRecordViewHolder extends RecyclerView.ViewHolder {
    private final TextView titleView;
    private final TextView amountView;
    private final TextView dateView;
    private final LinearLayout itemLayout;

    public PointRecordViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point_record, parent, false));

        titleView = (TextView) itemView.findViewById(R.id.tv_record_title);
        amountView = (TextView) itemView.findViewById(R.id.tv_record_amount);
        dateView = (TextView) itemView.findViewById(R.id.tv_record_date);
        itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_item);
    }

    public void bind(PointRecordItem record) {
        // Records with a null point clear the title, amount and date of a recycled holder.
        if (record != null && record.point != null) {
            // An empty memo clears the title; the background is only changed when there is data
            // for it, so a point without a leading sign keeps the previous row's background.
            if (!TextUtils.isEmpty(record.memo)) {
                titleView.setText(record.memo);
            } else {
                titleView.setText("");
            }
            if (record.point.startsWith("+")) {
                itemLayout.setBackgroundResource(R.drawable.background_point_record_in);
            } else if (record.point.startsWith("-")) {
                itemLayout.setBackgroundResource(R.drawable.background_point_record_out);
            }
            amountView.setText(record.point);
            // The date view is hidden when bizTime is empty so recycled rows show no stale date.
            if (!TextUtils.isEmpty(record.bizTime)) {
                dateView.setText(record.bizTime);
                dateView.setVisibility(View.VISIBLE);
            } else {
                dateView.setVisibility(View.GONE);
            }
        } else {
            titleView.setText("");
            amountView.setText("");
            dateView.setVisibility(View.GONE);
        }
    }
}
