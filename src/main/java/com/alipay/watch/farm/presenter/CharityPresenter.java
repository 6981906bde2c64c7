/*
 * Shows the farm's donation account and opens the pages that follow from it. onCreate keeps
 * farmId, and each onResume2 asks charityHome for that farm. The result shows either only the
 * benevolenceScore or the first activity with its donation amount. That activity is kept in a
 * field that currentAppOrTop needs to open the choose slice, while openRecords opens the records
 * slice with farmId alone.
 */
package com.alipay.watch.farm.presenter;

import com.alipay.payinnovation.biz.rpc.mobilegw.antFarm.AntFarmCenterFacade;
import com.alipay.payinnovation.core.model.antFarm.models.ActivityModel;
import com.alipay.payinnovation.core.model.antFarm.models.CharityAccountResultModel;
import com.alipay.payinnovation.core.model.antFarm.request.AntFarmBaseRequest;
import com.alipay.payinnovation.core.model.antFarm.response.CharityHomeRes;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.manor.view.ChickenView;
import com.alipay.watch.sdk.task.TaskExecutor;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

/**
 * Donation home: the egg account and the charity activity to donate to; opens the choose page
 * and the donation records.
 */
public class CharityPresenter extends MicroPresenter<ChickenView> {
    private String farmId;
    private ActivityModel activity;

    public CharityPresenter(ChickenView view) {
        super(view);
    }

    @Override
    protected void onCreate(JSONObject params) {
        // farmId stays null when no params arrive, and it is passed on unchanged in every later
        // request and slice.
        farmId = params == null ? null : params.optString("farmId");
    }

    /** Loads the account each time the page shows, so a donation just made is counted. */
    @Override
    protected void onResume2() {
        // view.onResume2 here is paired with view.onPause2 in done, so the two bracket the
        // charityHome request.
        view.onResume2();
        TaskExecutor.execute(new FarmRpcTask<CharityHomeRes>() {
            @Override
            protected CharityHomeRes call(AntFarmCenterFacade facade) {
                AntFarmBaseRequest req = new AntFarmBaseRequest();
                req.farmId = farmId;
                return facade.charityHome(req);
            }

            @Override
            protected void ok(CharityHomeRes res) {
                CharityAccountResultModel account = res.charityAccountInfoModel;
                // A response without account info is handled as a failure, so failed(null) shows
                // the default tip.
                if (account == null) {
                    failed(null);
                    return;
                }
                // Only the first activity is used. A null or empty list leaves activity null,
                // which also makes currentAppOrTop do nothing until a later load finds one.
                activity = account.activityModels == null || account.activityModels.isEmpty() ? null : account.activityModels.get(0);
                if (activity == null) {
                    view.showCoins(account.benevolenceScore);
                } else {
                    view.showActivity(account.donationAmount, account.benevolenceScore, activity);
                }
            }

            @Override
            protected void failed(String message) {
                view.showTip(message == null ? "加载失败，请稍后再试" : message);
            }

            @Override
            protected void done() {
                view.onPause2();
            }
        });
    }

    /** Opens the page that chooses how many eggs go to the shown activity. */
    public void currentAppOrTop() {
        // Before any load succeeds, or when the account has no activity, the tap is ignored.
        if (activity == null) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            // The ids put here are the ones DonationPresenter.onCreate reads back: farmId,
            // activityId and projectId.
            params.put("micro_intent_target_activity", "com.alipay.watch.manor.ui.ManorDonateChooseActivity");
            params.put("farmId", farmId);
            params.put("activityId", activity.activityId);
            params.put("projectId", activity.projectId);
        } catch (JSONException ignored) {
        }
        // A JSONException is swallowed, so the slice still starts with whatever keys were put
        // before it.
        startSlice(params);
    }

    public void openRecords() {
        JSONObject params = new JSONObject();
        try {
            params.put("micro_intent_target_activity", "com.alipay.watch.manor.ui.ManorDonateRecordActivity");
            // DonateRecordPresenter reads only farmId from these params.
            params.put("farmId", farmId);
        } catch (JSONException ignored) {
        }
        startSlice(params);
    }
}
