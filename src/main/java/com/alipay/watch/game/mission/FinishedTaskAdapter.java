/*
 * Adapts the owner fragment's finishedTasks list to a ListView, showing each task's name in a
 * task_item_finished row; getCount reads the live list, so a notifyDataSetChanged after the list
 * changes is enough to refresh it.
 */
package com.alipay.watch.game.mission;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alipay.watch.game.task.Task;
import com.eg.android.AlipayGphone.x.R;

class FinishedTaskAdapter extends BaseAdapter {
    final MissionFragment owner;

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused.
        View theView = View.inflate(this.owner.getContext(), R.layout.task_item_finished, null);
        ((TextView) theView.findViewById(R.id.task_item_finished_text)).setText(this.owner.finishedTasks.get(position).taskName);
        return theView;
    }

    public int getCount() {
        // A null list counts as zero rows, so getView is never asked for a row before the list
        // exists.
        return this.owner.finishedTasks == null ? 0 : this.owner.finishedTasks.size();
    }

    FinishedTaskAdapter(MissionFragment own) {
        this.owner = own;
    }
}
