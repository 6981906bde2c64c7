/*
 * Lets the user donate whole eggs to one activity. onCreate reads farmId, activityId and projectId
 * from the params CharityPresenter builds, then loads charityHome to show how many whole eggs the
 * account has. The view sets donationCount through the setter, and currentAppOrTop sends that
 * count with the three ids to donationEgg and shows the thanks text. Each request is bracketed by
 * view.onResume2 before it and view.onPause2 in done.
 */
package com.alipay.watch.farm.presenter;

import com.alipay.payinnovation.biz.rpc.mobilegw.antFarm.AntFarmCenterFacade;
import com.alipay.payinnovation.core.model.antFarm.models.DonationThankResultModel;
import com.alipay.payinnovation.core.model.antFarm.request.AntFarmBaseRequest;
import com.alipay.payinnovation.core.model.antFarm.request.DonationEggRequest;
import com.alipay.payinnovation.core.model.antFarm.response.CharityHomeRes;
import com.alipay.payinnovation.core.model.antFarm.response.DonationEggRes;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.manor.view.FeedView;
import com.alipay.watch.sdk.task.TaskExecutor;

import org.json.alipay.JSONObject;

/**
 * Choose-and-donate: offers the whole eggs of the account, then donates the chosen count.
 */
public class DonationPresenter extends MicroPresenter<FeedView> {
    private String farmId;
    private String activityId;
    private String projectId;
    /**
     * Stays 0 until setDonationCount is called, and currentAppOrTop refuses any count of 0 or
     * below.
     */
    private int donationCount;

    public DonationPresenter(FeedView view) {
        super(view);
    }

    public int getDonationCount() {
        return donationCount;
    }

    public void setDonationCount(int donationCount) {
        this.donationCount = donationCount;
    }

    @Override
    protected void onCreate(JSONObject params) {
        if (params != null) {
            farmId = params.optString("farmId");
            activityId = params.optString("activityId");
            projectId = params.optString("projectId");
        }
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
                Double eggs = res.charityAccountInfoModel == null ? null : res.charityAccountInfoModel.benevolenceScore;
                // benevolenceScore is floored to whole eggs, so 7.8 shows 7. A missing model or
                // score shows 0.
                view.showCount(eggs == null ? 0 : (int) Math.floor(eggs));
            }

            @Override
            protected void failed(String message) {
                view.showToast(message == null ? "加载失败，请稍后再试" : message);
            }

            @Override
            protected void done() {
                view.onPause2();
            }
        });
    }

    /** Donates the chosen eggs; the thanks message replaces the chooser. */
    public void currentAppOrTop() {
        // Zero or negative counts send no request.
        if (donationCount <= 0) {
            return;
        }
        // The count is copied into a final local, so the request and the fallback text both use
        // the value from the tap even if the setter changes the field during the request.
        final int count = donationCount;
        view.onResume2();
        TaskExecutor.execute(new FarmRpcTask<DonationEggRes>() {
            @Override
            protected DonationEggRes call(AntFarmCenterFacade facade) {
                DonationEggRequest req = new DonationEggRequest();
                req.farmId = farmId;
                req.activityId = activityId;
                req.projectId = projectId;
                req.donationCount = count;
                return facade.donationEgg(req);
            }

            @Override
            protected void ok(DonationEggRes res) {
                DonationThankResultModel thanks = res.donationThankResult;
                // Without a server thankMessage a local text is built from count. For example,
                // count 3 puts 3 into the fallback sentence.
                view.showCheerText(thanks != null && thanks.thankMessage != null ? thanks.thankMessage : "感谢你捐出" + count + "颗爱心蛋");
            }

            @Override
            protected void failed(String message) {
                view.showToast(message == null ? "捐赠失败，请稍后再试" : message);
            }

            @Override
            protected void done() {
                view.onPause2();
            }
        });
    }
}
