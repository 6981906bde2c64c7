/*
 * Adapts the owner fragment's unfinishedTasks list to the task ListView, inflating a fresh row for
 * each position. The first row gets the blue background and the rest yellow, and the task name is
 * drawn bold. The sub-text and icon depend on the task id, the bound state from OtpManager, and
 * whether the task has both an icon URL and a name. getCount treats a null list as empty.
 */
package com.alipay.watch.game.mission;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.wallet.OtpManager;

import com.alipay.watch.common.utils.ImageLoader;
import com.alipay.watch.game.task.Task;
import com.eg.android.AlipayGphone.x.R;

class TaskListAdapter extends BaseAdapter {
    final MissionFragment owner;

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes when the list is reordered.
        return (long) position;
    }

    TaskListAdapter(MissionFragment own) {
        this.owner = own;
    }

    public int getCount() {
        return this.owner.unfinishedTasks != null ? this.owner.unfinishedTasks.size() : 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = View.inflate(this.owner.getContext(), R.layout.task_item_layout, null);
        if (position == 0) {
            view.setBackgroundResource(R.drawable.task_item_bg_blue);
        } else {
            view.setBackgroundResource(R.drawable.task_item_bg_yellow);
        }
        Task task = this.owner.unfinishedTasks.get(position);
        TextView tv = (TextView) view.findViewById(R.id.task_name);
        tv.setText(task.taskName);
        // Style 1 is Typeface.BOLD.
        tv.setTypeface(Typeface.defaultFromStyle(1));
        TextView subTextView = (TextView) view.findViewById(R.id.task_name_text);
        // The sub-text is set only in the two id branches, and for the second only when OtpManager
        // reports a binding; otherwise the row keeps the layout's default text.
        if (task.taskId == "1000") {
            subTextView.setText("+20");
        }
        if (task.taskId == "1001") {
            if (OtpManager.getInstance().isBound()) {
                subTextView.setText("+2");
            }
        }
        String url = task.iconUrl;
        // The remote icon needs both iconUrl and name; if either is null the dice icon is shown
        // and the sub-text set above is kept.
        if (url == null || task.name == null) {
            ((ImageView) view.findViewById(R.id.prize_icon)).setImageResource(R.drawable.dice_task);
        } else {
            ImageView imageView = (ImageView) view.findViewById(R.id.prize_icon);
            ImageLoader.loadImage(url, imageView);
            // The task's name replaces any reward text chosen above.
            subTextView.setText(task.name);
        }
        return view;
    }
}
