/*
 * Click handler bound to one achievement. It keeps the activity, id and name given at
 * construction, and on click asks the activity's presenter to open the skin detail page for that
 * id and name.
 */
package com.alipay.watch.member.point.ui;

import android.view.View;

/**
 * 获取成就单条事件点击
 *
 */
class AchievementClickListener implements View.OnClickListener {
     final PointNewAchievementActivity activity;
     final String achievementId;
     final String achievementName;

    AchievementClickListener(PointNewAchievementActivity activity, String achievementId, String achievementName) {
        this.activity = activity;
        this.achievementId = achievementId;
        this.achievementName = achievementName;
    }

    @Override
    public void onClick(View v) {
        activity.getPresenter().goSkinDetailPage(achievementId, achievementName);
    }
}
