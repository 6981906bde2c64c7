/*
 * Rendering callbacks used by AchievementQueryTask: a plain list for the scene-based flow, or the
 * home screen with total points, current level and the full list.
 */
package com.alipay.watch.point.presenter;

import com.alipay.payinnovation.core.model.achievement.AchievementModel;
import com.alipay.watch.exposure.MicroView;

import java.util.List;

public interface PointAchievementView extends MicroView<PointAchievementPresenter> {

    void showAchievementList(String str, List<AchievementModel> list, String str2);

    void showAchievementHome(Integer num, Integer num2, List<AchievementModel> list);
}
