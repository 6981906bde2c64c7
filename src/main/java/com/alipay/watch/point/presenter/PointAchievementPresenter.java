/*
 * Drives the achievement page. onCreate calls onResume2 on the view and starts an
 * AchievementQueryTask in home mode, and that task calls back into showNewAchievement and this
 * presenter's view. showNewAchievement opens the new-achievement page only when the achievement
 * level differs from the last one recorded in shared preferences. findApp opens the skin detail
 * page.
 */
package com.alipay.watch.point.presenter;

import android.text.TextUtils;

import com.alipay.payinnovation.core.model.achievement.AchievementModel;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.member.point.ui.PointNewAchievementActivity;
import com.alipay.watch.member.skin.ui.SkinDetailActivity;
import com.alipay.watch.sdk.task.TaskExecutor;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class PointAchievementPresenter extends MicroPresenter<PointAchievementView> {
    public PointAchievementPresenter(PointAchievementView view) {
        super(view);
    }

    @Override
    protected void onCreate(JSONObject launchParams) {
        super.onCreate(launchParams);
        this.view.onResume2();
        queryAchievements();
    }

    void showNewAchievement(AchievementModel achievement) {
        // The level, not achievementId, is the value compared and stored. A null level or an empty
        // logo skips the page entirely.
        if (achievement != null && achievement.achievementLevel != null && !TextUtils.isEmpty(achievement.achievementLogo)) {
            // Example: a stored 3 with level 3 does nothing. Level 4 opens the page and stores 4,
            // so a later level 3 would open it again.
            String lastAchievementId = SharedPrefsUtils.getString("data_cache_file", "KEY_LAST_NEW_ACHIEVEMENT_SHOWN", "");
            String achievementId = String.valueOf(achievement.achievementLevel);
            if (!TextUtils.isEmpty(achievementId) && !TextUtils.equals(lastAchievementId, achievementId)) {
                goNewAchievementPage(achievement);
                SharedPrefsUtils.putString("data_cache_file", "KEY_LAST_NEW_ACHIEVEMENT_SHOWN", achievementId);
            }
        }
    }

    private void queryAchievements() {
        // The first load passes null lastAchievementId and direction and the home mode.
        queryAchievementList(null, null, true);
    }

    private void queryAchievementList(final String lastAchievementId, final String direction, final boolean latestOnly) {
        // The presenter itself is handed to the task, which reaches view through it in each
        // callback.
        TaskExecutor.execute(new AchievementQueryTask(this, lastAchievementId, direction, latestOnly));
    }

    private void goNewAchievementPage(AchievementModel achievement) {
        JSONObject params = new JSONObject();
        try {
            // achievementId and logoUrl are the two values PointNewAchievementPresenter.onCreate
            // requires. If either is empty, that page finishes at once.
            params.a("micro_intent_target_activity", (Object) PointNewAchievementActivity.class.getName());
            params.a("achievementId", (Object) achievement.achievementId);
            params.a("logoUrl", (Object) achievement.achievementLogo);
        } catch (JSONException e) {
            // The failure is logged and startSlice still receives the partly filled params.
            WatchLogger.errorWithTagAndThrowable("PointAchievementPresenter", "goNewAchievementPage", e);
        }
        this.view.startSlice(params);
    }

    /**
     * Opens SkinDetailActivity through startSlice for skinId. A JSON failure is logged under the
     * goSkinDetailPage label, and the partial params are still sent.
     */
    public void findApp(String skinId) {
        JSONObject params = new JSONObject();
        try {
            params.a("micro_intent_target_activity", (Object) SkinDetailActivity.class.getName());
            params.a("skinId", (Object) skinId);
        } catch (JSONException e) {
            WatchLogger.errorWithTagAndThrowable("PointAchievementPresenter", "goSkinDetailPage", e);
        }
        this.view.startSlice(params);
    }
}
