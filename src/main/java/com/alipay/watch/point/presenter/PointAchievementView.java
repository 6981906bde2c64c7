package com.alipay.watch.point.presenter;

import com.alipay.payinnovation.core.model.achievement.AchievementModel;
import com.alipay.watch.exposure.MicroView;

import java.util.List;

public interface PointAchievementView extends MicroView<PointAchievementPresenter> {

    /**
     * Arguments are the last achievement id and the direction the query was made with, and the list.
     */
    void showAchievementList(String lastAchievementId, List<AchievementModel> list, String direction);

    /**
     * Arguments are total points, the current level and the full list.
     */
    void showAchievementHome(Integer totalPoint, Integer currentShowLevel, List<AchievementModel> list);
}
