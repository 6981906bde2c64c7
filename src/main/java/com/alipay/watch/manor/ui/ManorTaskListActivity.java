/*
 * A dialog-style screen that lists farm tasks in a vertical RecyclerView, with FarmTaskPresenter
 * driving it through the FarmTaskListView callbacks. createView builds the list and its
 * TaskAdapter once; it must run before any showTaskList call, which uses the adapter. Each
 * response is either handed to the adapter with its food stock or routed to showLoading when it
 * holds no tasks. onResume calls the presenter every time the screen comes back to the front.
 */
package com.alipay.watch.manor.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.payinnovation.core.model.antFarm.models.TaskModel;
import com.alipay.payinnovation.core.model.antFarm.response.AntFarmTaskListRes;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.farm.presenter.FarmTaskPresenter;
import com.alipay.watch.manor.view.FarmTaskListView;
import com.alipay.watch.greenaction.res.LayoutIds;
import com.alipay.watch.greenaction.res.ViewIds;
import com.alipay.watch.manor.ui.task.TaskAdapter;

import java.util.ArrayList;
import java.util.List;

public class ManorTaskListActivity extends DialogMicroActivity<FarmTaskPresenter> implements
    FarmTaskListView {

    private RecyclerView recyclerView;
    private TaskAdapter taskAdapter;

    @Override
    public void showLoading() {
        newIntent((org.json.alipay.JSONObject) null);
    }

    @Override
    public void showTaskList(AntFarmTaskListRes res) {
        showTasks(res);
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void hideEmpty() {
    }

    /**
     * Calls showLoading for a null response, for two null lists, or for two lists that are empty
     * once null has been turned into empty. Example: a null jump list and a common list of 3 tasks
     * give setData(empty, those 3, foodStock). A null jump list with an empty common list ends in
     * showLoading.
     */
    private void showTasks(AntFarmTaskListRes res) {
        List<TaskModel> jumpTaskList;
        List<TaskModel> commonTaskList;
        if (res == null) {
            showLoading();
            return;
        }

        jumpTaskList = res.jumpTaskList;
        commonTaskList = res.commonTaskList;
        if (jumpTaskList == null && commonTaskList == null) {
            showLoading();
            return;
        }

        if (commonTaskList == null || commonTaskList.isEmpty()) {
            commonTaskList = new ArrayList<>();
        }
        if (jumpTaskList == null || jumpTaskList.isEmpty()) {
            jumpTaskList = new ArrayList<>();
        }
        if (commonTaskList.isEmpty() && jumpTaskList.isEmpty()) {
            showLoading();
            return;
        }

        taskAdapter.setData(jumpTaskList, commonTaskList, res.foodStock);
    }

    @Override
    protected void createView() {
        setContentView(LayoutIds.activity_manor_task_list);
        recyclerView = findViewById(ViewIds.list_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        taskAdapter = new TaskAdapter(getPresenter());
        recyclerView.setAdapter(taskAdapter);
        taskAdapter.setClickListener(new TaskClickListener(this));
    }


    @Override
    protected void onResume() {
        super.onResume();
        this.getPresenter().currentAppOrTop();
    }

    @Override
    protected FarmTaskPresenter initPresenter() {
        return new FarmTaskPresenter(this);
    }
}
