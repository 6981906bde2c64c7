/*
 * Shows a newly reached achievement from its launch params and can open the skin detail page.
 * onCreate reads achievementId, logoUrl and bizNo, and the page finishes at once unless the first
 * two are non-empty. goSkinDetailPage passes skinId and bizNo to SkinDetailActivity through
 * startSlice.
 */
package com.alipay.watch.point.presenter;

import android.text.TextUtils;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.member.skin.ui.SkinDetailActivity;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class PointNewAchievementPresenter extends MicroPresenter<PointNewAchievementView> {
    public PointNewAchievementPresenter(PointNewAchievementView view) {
        super(view);
    }

    public void goSkinDetailPage(String skinId, String bizNo) {
        JSONObject params = new JSONObject();
        try {
            params.a("micro_intent_target_activity", (Object) SkinDetailActivity.class.getName());
            params.a("skinId", (Object) skinId);
            params.a("bizNo", (Object) bizNo);
        } catch (JSONException e) {
            // The failure is logged and startSlice still receives the partly filled params.
            WatchLogger.errorWithTagAndThrowable("PointNewAchievementPresenter", "goSkinDetailPage", e);
        }
        this.view.startSlice(params);
    }

    @Override
    protected void onCreate(JSONObject launchParams) {
        super.onCreate(launchParams);
        String achievementId = launchParams.o("achievementId");
        String logoUrl = launchParams.o("logoUrl");
        String bizNo = launchParams.o("bizNo");
        // bizNo is not checked, and goNewAchievementPage does not set it.
        if (TextUtils.isEmpty(achievementId) || TextUtils.isEmpty(logoUrl)) {
            this.view.finish();
        } else {
            this.view.showNewAchievement(achievementId, logoUrl, bizNo);
        }
    }
}
