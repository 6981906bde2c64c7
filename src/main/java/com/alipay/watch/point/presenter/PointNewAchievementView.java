/*
 * View for the new-achievement page. showNewAchievement receives the three values that
 * PointNewAchievementPresenter.onCreate reads.
 */
package com.alipay.watch.point.presenter;

import com.alipay.watch.exposure.MicroView;

public interface PointNewAchievementView extends MicroView<PointNewAchievementPresenter> {
    void showNewAchievement(String achievementId, String logoUrl, String bizNo);
}
