/*
 * Drives a FarmTaskListView through two requests, each run by TaskExecutor as an anonymous
 * FarmRpcTask whose call builds the request against AntFarmCenterFacade and whose ok, failed and
 * done hooks update the view. currentAppOrTop brackets the list query with view.onResume2 and
 * view.onPause2. finishTask sends a DoTaskRequest and, when it succeeds, calls currentAppOrTop so
 * the list is fetched again.
 */
package com.alipay.watch.farm.presenter;

import com.alipay.payinnovation.biz.rpc.mobilegw.antFarm.AntFarmCenterFacade;
import com.alipay.payinnovation.core.model.antFarm.request.AntFarmBaseRequest;
import com.alipay.payinnovation.core.model.antFarm.request.DoTaskRequest;
import com.alipay.payinnovation.core.model.antFarm.response.AntFarmTaskListRes;
import com.alipay.payinnovation.core.model.antFarm.response.DoFarmTaskRes;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.manor.view.FarmTaskListView;
import com.alipay.watch.sdk.task.TaskExecutor;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

/**
 * The farm's task list: loads it and reports a finished task.
 */
public class FarmTaskPresenter extends MicroPresenter<FarmTaskListView> {

    public FarmTaskPresenter(FarmTaskListView view) {
        super(view);
    }

    /** Loads the task list. */
    public void currentAppOrTop() {
        // onResume2 runs before the task is queued; its counterpart onPause2 is called from done
        // below.
        view.onResume2();
        TaskExecutor.execute(new FarmRpcTask<AntFarmTaskListRes>() {
            @Override
            protected AntFarmTaskListRes call(AntFarmCenterFacade facade) {
                return facade.queryTaskList(new AntFarmBaseRequest());
            }

            @Override
            protected void ok(AntFarmTaskListRes res) {
                view.showTaskList(res);
            }

            @Override
            protected void failed(String message) {
                JSONObject error = new JSONObject();
                try {
                    // A null message falls back to a fixed load-failure text under
                    // key_content_txt. A JSONException is ignored, so the view can receive an
                    // empty object.
                    error.put("key_content_txt", message == null ? "加载失败，请稍后再试" : message);
                } catch (JSONException ignored) {
                }
                view.newIntent(error);
            }

            @Override
            protected void done() {
                view.onPause2();
            }
        });
    }

    public void finishTask(final String bizKey) {
        TaskExecutor.execute(new FarmRpcTask<DoFarmTaskRes>() {
            @Override
            protected DoFarmTaskRes call(AntFarmCenterFacade facade) {
                DoTaskRequest req = new DoTaskRequest();
                req.bizKey = bizKey;
                return facade.doFarmTask(req);
            }

            @Override
            protected void ok(DoFarmTaskRes res) {
                // A finished task reloads the whole list, which calls onResume2 again and replaces
                // the list on screen.
                currentAppOrTop();
            }

            // Failures are dropped: the view is not told and the list is not reloaded.
            @Override
            protected void failed(String message) {
            }
        });
    }
}
