/*
 * Toggles the finished-task list between shown and hidden on each click and swaps the arrow icon
 * to match, keeping the state in the owner fragment's finishedCollapsed field so the fragment sees
 * the same value.
 */
package com.alipay.watch.game.mission;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.eg.android.AlipayGphone.x.R;

class FinishedToggleListener implements View.OnClickListener {
    final ListView finishedList;
    final ImageView arrow;
    final MissionFragment owner;

    FinishedToggleListener(MissionFragment own, ListView finishedTaskList, ImageView arrowView) {
        this.owner = own;
        this.finishedList = finishedTaskList;
        this.arrow = arrowView;
    }

    public void onClick(View v) {
        // When the flag is true the list is hidden and the flag is cleared; when false it
        // is shown.
        if (this.owner.finishedCollapsed) {
            this.owner.finishedCollapsed = false;
            this.finishedList.setVisibility(View.GONE);
            // The down arrow goes with the hidden list and the up arrow with the shown list, so
            // icon and visibility always change together.
            this.arrow.setImageResource(R.drawable.task_finished_down);
            return;
        }
        this.owner.finishedCollapsed = true;
        this.finishedList.setVisibility(View.VISIBLE);
        this.arrow.setImageResource(R.drawable.task_finished_up);
    }
}
