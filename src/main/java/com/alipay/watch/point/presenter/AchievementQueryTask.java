/*
 * Runs one achievement query as an AbsTask and sends the response to the view of the
 * PointAchievementPresenter it was given. doBackground asks PointRpcClient for up to 10
 * achievements after lastAchievementId in the given direction. onSuccess picks a branch from the
 * response and latestOnly. Home-mode requests fill the achievement home and may open the
 * new-achievement page through showNewAchievement. Other requests hand their list to
 * showAchievementList. Home-mode failures go to newIntent, and list-mode errors go to findApp.
 */
package com.alipay.watch.point.presenter;

import android.text.TextUtils;

import com.alipay.payinnovation.core.model.achievement.AchievementHomeRes;
import com.alipay.payinnovation.core.model.achievement.AchievementModel;
import com.alipay.watch.point.rpc.PointRpcClient;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.task.AbsTask;

import org.json.alipay.JSONObject;

class AchievementQueryTask extends AbsTask<AchievementHomeRes> {
    final PointAchievementPresenter presenter;
    final String lastAchievementId;
    final String direction;
    /**
     * True for the home load started by PointAchievementPresenter.queryAchievements. Every
     * callback uses it to choose between home rendering and list rendering, and to choose how
     * failures are shown.
     */
    final boolean latestOnly;

    AchievementQueryTask(PointAchievementPresenter presenter, String lastAchievementId, String direction, boolean latestOnly) {
        this.presenter = presenter;
        this.lastAchievementId = lastAchievementId;
        this.direction = direction;
        this.latestOnly = latestOnly;
    }

    @Override
    protected AchievementHomeRes doBackground() throws Throwable {
        // The page size 10 is fixed here. lastAchievementId and direction are null on the first
        // home load.
        return PointRpcClient.getInstance().queryAchievementHome(this.lastAchievementId, 10, this.direction);
    }

    @Override
    protected void onFinished() {
        super.onFinished();
        this.presenter.view.onPause2();
    }

    @Override
    protected void onSuccess(AchievementHomeRes result) {
        // A null or unsuccessful response is shown only in home mode. In list mode this branch
        // does nothing visible.
        if (result == null || !result.success) {
            if (this.latestOnly) {
                String errorText;
                // The server memo is preferred. The fixed text covers a null response or an empty
                // memo.
                if (result == null || TextUtils.isEmpty(result.memo)) {
                    errorText = "加载失败\n请稍后再试";
                } else {
                    errorText = result.memo;
                }
                JSONObject params = new JSONObject();
                // If building params throws, the failure is logged and newIntent still receives
                // the object as far as it was filled.
                try {
                    params.a("key_content_txt", (Object) errorText);
                } catch (Throwable e) {
                    WatchLogger.errorWithTagAndThrowable("PointAchievementPresenter", "queryAchievementList", e);
                }
                this.presenter.view.newIntent(params);
            }
        } else if (result.achievementList == null || result.achievementList.isEmpty()) {
            // In home mode an empty list leads to newIntent(null), the same as onError. In list
            // mode nothing is shown.
            if (this.latestOnly) {
                this.presenter.view.newIntent(null);
            }
        } else if (this.latestOnly) {
            // the last achievement of the leading run of reached ones
            AchievementModel newAchievement = null;
            // Example: statuses ARRIVE, ARRIVE, LOCKED, ARRIVE give the second item. If the first
            // item is not ARRIVE the result stays null, and showNewAchievement ignores null.
            for (int i = 0; i < result.achievementList.size(); i++) {
                AchievementModel achievement = result.achievementList.get(i);
                if (!TextUtils.equals("ARRIVE", achievement.status)) {
                    break;
                }
                newAchievement = achievement;
            }
            this.presenter.view.showAchievementHome(result.totalPoint, result.currentShowLevel, result.achievementList);
            this.presenter.showNewAchievement(newAchievement);
        } else {
            this.presenter.view.showAchievementList(this.lastAchievementId, result.achievementList, this.direction);
        }
    }

    @Override
    protected void onError(Throwable ex, boolean callbackOnUiThread) {
        // Home mode reports the error through newIntent(null). List mode passes the fixed failure
        // text to findApp.
        if (this.latestOnly) {
            this.presenter.view.newIntent(null);
        } else {
            this.presenter.view.findApp("加载失败\n请稍后再试");
        }
    }
}
