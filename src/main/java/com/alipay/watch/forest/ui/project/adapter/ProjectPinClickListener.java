/*
 * Toggles the pinned state of one project when its pin icon is tapped. Pinned ids are kept in
 * shared preferences as one comma-separated string with the newest first. Pinning prepends the id,
 * moves the project to index 0 and tells the presenter to add it. Unpinning strips the id, moves
 * the project to the end and tells the presenter to remove it. The adapter is then fully
 * refreshed, a toast is shown and the new string is saved.
 */
package com.alipay.watch.forest.ui.project.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.watch.common.utils.ThrottleUtil;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.forest.presenter.ProjectListPresenter;
import com.alipay.watch.forest.resid.DrawableIds;
import com.alipay.watch.forest.rpc.model.ProjectItemDTO;

import util.text.StringUtils;

class ProjectPinClickListener implements View.OnClickListener {
    final ProjectListAdapter adapter;
    final ProjectItemDTO project;
    final RecyclerView.ViewHolder viewHolder;

    ProjectPinClickListener(ProjectListAdapter adapter, ProjectItemDTO project, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.project = project;
        this.viewHolder = viewHolder;
    }
    @Override
    public void onClick(View v) {
        // Taps within 2000 ms of the last one are ignored.
        if(ThrottleUtil.isRapidRepeat(2000L)) {
            return;
        }
        boolean isPin = true;
        String dataStr = SharedPrefsUtils.getString("data_cache_file", "Forest_pin_Project", "");
        if(dataStr.contains(project.projectId)) {
            isPin = false;
            project.isPinned = false;
            // Removal examples: from "a,b,c", removing a uses the prefix case to give "b,c", while
            // removing b or c uses the ",id" case to give "a,c" or "a,b".
            if(dataStr.equals(project.projectId)) {
                dataStr = "";
            } else if(dataStr.startsWith(project.projectId)) {
                dataStr = dataStr.replace(project.projectId + ",", "");
            } else {
                dataStr = dataStr.replace("," + project.projectId, "");
            }
            // If the holder has no valid adapter position, the method returns before refreshing
            // and saving, so preferences keep the old string even though isPinned was already
            // changed.
            if(viewHolder.getAdapterPosition() != -1 && viewHolder.getAdapterPosition() < adapter.projects.size()) {
                adapter.projects.remove(viewHolder.getAdapterPosition());
                adapter.projects.add(project);
                ((ProjectListPresenter) adapter.activity.getPresenter()).removeProject(project.projectId);
            } else {
                return;
            }
        } else {
            project.isPinned = true;
            if(StringUtils.isEmpty(dataStr)) {
                dataStr = project.projectId;
            } else {
                dataStr = project.projectId + "," + dataStr;
            }
            ((ProjectListPresenter) adapter.activity.getPresenter()).addProject(project);
            if (viewHolder.getAdapterPosition() != -1 && viewHolder.getAdapterPosition() < adapter.projects.size()) {
                adapter.projects.remove(viewHolder.getAdapterPosition());
                adapter.projects.add(0, project);
            } else {
                return;
            }
        }
        adapter.notifyDataSetChanged();
        if(isPin && adapter.recyclerView != null) {
            adapter.recyclerView.smoothScrollToPosition(0);
            adapter.activity.showToast("置顶成功", DrawableIds.forest_project_pin_toast, -1);
        }
        if(!isPin) {
            adapter.activity.showToast("已取消置顶", DrawableIds.forest_project_pin_toast, -1);
        }
        SharedPrefsUtils.putString("data_cache_file", "Forest_pin_Project", dataStr);
    }
}
