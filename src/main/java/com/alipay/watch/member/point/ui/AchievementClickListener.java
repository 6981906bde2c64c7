package com.alipay.watch.member.point.ui;

import android.view.View;

/**
 * 获取成就单条事件点击
 *
 */
class AchievementClickListener implements View.OnClickListener {
     final PointNewAchievementActivity activity;
     final String achievementId;
     final String bizNo;

    AchievementClickListener(PointNewAchievementActivity activity, String achievementId, String bizNo) {
        this.activity = activity;
        this.achievementId = achievementId;
        this.bizNo = bizNo;
    }

    @Override
    public void onClick(View v) {
        // Delegates to the presenter with the id and bizNo captured when the row was bound.
        activity.getPresenter().goSkinDetailPage(achievementId, bizNo);
    }
}
