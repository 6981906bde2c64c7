/*
 * Feeds the auto-scrolling icon list an effectively endless run of items by reporting
 * Integer.MAX_VALUE and cycling through the activity's iconResIds. Holders are the activity's
 * inner IconHolder, and every bind sets the icon to 140 scaled pixels square.
 */
package com.alipay.watch.member.point.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.common.ui.auto.AutoPxScale;
import com.alipay.watch.point.R;

/**
 * 图标列表适配器
 *
 */
class PointMallAdapter extends RecyclerView.Adapter {
     final PointMallDefaultActivity activity;


    PointMallAdapter(PointMallDefaultActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point_mall_default, parent, false);
        return activity.new IconHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PointMallDefaultActivity.IconHolder) {
            PointMallDefaultActivity.IconHolder iconHolder = (PointMallDefaultActivity.IconHolder) holder;

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iconHolder.iconView.getLayoutParams();
            layoutParams.width = AutoPxScale.scale(140);
            layoutParams.height = AutoPxScale.scale(140);
            iconHolder.iconView.setLayoutParams(layoutParams);
            // Position modulo the array length repeats the icons: with 5 ids, position 7 shows
            // iconResIds[2]. iconResIds must be non-empty, since the modulo divides by its length.
            iconHolder.iconView.setImageResource(activity.iconResIds[position % activity.iconResIds.length]);
        }
    }

    @Override
    public int getItemCount() {
        // The huge count lets the list scroll for as long as the animator runs without reaching an
        // end.
        return Integer.MAX_VALUE;
    }
}
