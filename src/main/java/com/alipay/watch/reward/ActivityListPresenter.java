/*
 * Drives the activity list screen. onCreate keeps the source value from the launch params. Every
 * presenter onResume2 starts an ActivityListTask that reloads the list, and claimReward starts an
 * ActivityRewardTask for one activity. The view's onResume2 is called before each task starts, and
 * the task calls the view's onPause2 from its onFinished.
 */
package com.alipay.watch.reward;

import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.sdk.task.TaskExecutor;

import org.json.alipay.JSONObject;

import java.util.concurrent.atomic.AtomicBoolean;

public class ActivityListPresenter  extends MicroPresenter<ActivityListView> {

    /**
     * Read in onCreate; the reward task logs it with each successful claim.
     */
    String source;
    /**
     * Written by the list task and read by the reward task to decide whether a successful claim
     * also finishes the view.
     */
    protected AtomicBoolean singleItem = new AtomicBoolean(false);

    public ActivityListPresenter(ActivityListView view) {
        super(view);
    }

    @Override
    protected void onCreate(JSONObject params) {
        super.onCreate(params);
        source = params.a("source", "default");
    }

    private void loadActivityList() {
        view.onResume2();
        TaskExecutor.execute(new ActivityListTask(this));
    }

    /**
     * The task reads singleItem from this presenter, so its outcome depends on the last list load.
     */
    public void claimReward(String bizId, String bizParams) {
        view.onResume2();
        TaskExecutor.execute(new ActivityRewardTask(this, bizId, bizParams));
    }

    /**
     * Each resume reloads the list, so returning to the screen refreshes it.
     */
    @Override
    protected void onResume2() {
        super.onResume2();
        loadActivityList();
    }

    public String getSource() {
        return source;
    }
}
