/*
 * Row for a daily task showing its icon, title and award amount; it inflates the common-task
 * layout, and bind copies a TaskModel's fields into its views.
 */
package com.alipay.watch.manor.ui.task;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.core.model.antFarm.models.TaskModel;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.event.MicroContext;
import com.alipay.watch.greenaction.res.LayoutIds;
import com.alipay.watch.greenaction.res.ViewIds;

public class TaskItemViewHolder extends RecyclerView.ViewHolder {
    private ImageView  itemIcon;
    private TextView   itemTitle;
    private TextView   itemCount;

    public TaskItemViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_common_task, parent, false));
        itemIcon = (ImageView) itemView.findViewById(ViewIds.manor_common_item_icon);
        itemTitle= (TextView) itemView.findViewById(ViewIds.manor_common_task_item_title);
        itemCount= (TextView) itemView.findViewById(ViewIds.manor_common_item_count);
    }

    /**
     * A null model leaves the views unchanged, and the presenter is not used. A null title shows
     * as "null" through the concatenation, and an award of 5 shows as "+5g".
     */
    public void bind(final MicroContext presenter, TaskModel data) {
        if(data != null) {
            itemTitle.setText(data.title + "");
            itemCount.setText("+" + data.awardCount + "g");
            ImageLoader.loadImage(data.icon, itemIcon);
        }
    }
}
