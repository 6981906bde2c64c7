/*
 * Feeds the update-tip list from the activity's imageIds, with one row per entry. Each row is
 * inflated from the update tip item layout into the activity's inner view holder, and its image
 * view gets the drawable id at that position as background. The count is read live, so changes to
 * imageIds show only after the adapter is notified.
 */
package com.alipay.watch.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.eg.android.AlipayGphone.x.R;

class UpdateTipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    UpdateTipAdapter(UpdateTipActivity activity) {
        this.activity = activity;
    }

    final UpdateTipActivity activity;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return activity.new UpdateTipViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.update_tip_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView imageView = holder.itemView.findViewById(R.id.item_iv);
        imageView.setBackgroundResource(activity.imageIds.get(position));
    }

    @Override
    public int getItemCount() {
        return activity.imageIds.size();
    }
}
