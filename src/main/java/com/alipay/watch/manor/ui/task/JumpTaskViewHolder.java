/*
 * Row for an active (jump) task that inflates the jump-task layout once and keeps references to
 * its child views. bind fills those views from a TaskModel. The award shows as a plus-prefixed
 * gram amount, and the title gets a progress suffix for tasks with several steps. The task status
 * decides whether the finished tag, the finished background and the arrow are shown.
 */
package com.alipay.watch.manor.ui.task;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.core.model.antFarm.models.TaskModel;
import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.event.MicroContext;
import com.alipay.watch.greenaction.res.LayoutIds;
import com.alipay.watch.greenaction.res.ViewIds;

public class JumpTaskViewHolder extends RecyclerView.ViewHolder {
    private LinearLayout  container;
    private ImageView  icon;
    private TextView   title;
    private TextView   count;
    private ImageView  finishedTag;
    private ImageView  arrow;
    private ImageView  finishedBackground;

    public JumpTaskViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_jump_task, parent, false));
        container = (LinearLayout) itemView.findViewById(ViewIds.manor_jump_item_container);
        icon = (ImageView) itemView.findViewById(ViewIds.manor_jump_item_icon);
        title = (TextView) itemView.findViewById(ViewIds.manor_jump_item_title);
        count = (TextView) itemView.findViewById(ViewIds.manor_jump_item_count);
        finishedTag = (ImageView) itemView.findViewById(ViewIds.task_finished_tag_iv);
        arrow = (ImageView) itemView.findViewById(ViewIds.manor_jump_item_arrow_iv);
        finishedBackground = (ImageView) itemView.findViewById(ViewIds.manor_jump_item_finished_bg);
    }

    /**
     * A null model leaves every view as it was, so a recycled row keeps the previous task's
     * content. The presenter argument is not read here.
     */
    public void bind(final MicroContext presenter, TaskModel data) {
        if(data != null) {
            count.setText("+" + data.awardCount + "g");
            // Only tasks with more than one step show progress; title "Walk" with 2 of 3 finished
            // gives "Walk(2/3)", and a total of 1 or less shows the title alone.
            if (data.totalTaskCount > 1) {
                title.setText(data.title + "(" + data.finishTaskCount + "/" + data.totalTaskCount + ")");
            } else {
                // Concatenating with an empty string turns a null title into the text "null"
                // rather than passing null to setText.
                title.setText(data.title + "");
            }
            ImageLoader.loadImage(data.icon, icon);
            if ("TODO".equals(data.taskStatus)) {
                finishedTag.setVisibility(View.GONE);
                finishedBackground.setVisibility(View.GONE);
                // The arrow only appears when there is a jump URL to follow.
                if (TextUtils.isEmpty(data.jumpUrl)) {
                    arrow.setVisibility(View.GONE);
                } else {
                    arrow.setVisibility(View.VISIBLE);
                }
            } else {
                finishedTag.setVisibility(View.VISIBLE);
                finishedBackground.setVisibility(View.VISIBLE);
                arrow.setVisibility(View.GONE);
            }
        }
    }
}
