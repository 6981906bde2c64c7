/*
 * Callbacks that PointMainPresenter and its tasks use to drive the points main page, plus
 * Finishable so that NewGuideListener can close it.
 */
package com.alipay.watch.point.presenter;

import com.alipay.payinnovation.core.model.achievement.AchievementModel;
import com.alipay.watch.common.ui.guide.GuideCallback;
import com.alipay.watch.common.ui.guide.GuideConfig;
import com.alipay.watch.exposure.Finishable;
import com.alipay.watch.exposure.MicroView;
import com.alipay.watch.member.point.model.PointCertShown;

import java.util.List;

public interface PointMainView extends MicroView<PointMainPresenter>, Finishable {
    /**
     * Its value is passed to GuideConfig.setButtonBgRes when the new-user guide is built.
     */
    int getLayoutId();

    void showAchievementBubble(boolean showNewAchievementBubble, AchievementModel currentAchievement);

    void showAchievementTips();

    /**
     * certs is null when there is nothing to show. PointHomeTask passes forceUpdate as false, and
     * updateCertList passes on whatever it received.
     */
    void showCertList(List<PointCertShown> certs, long balance, boolean forceUpdate);

    void showClaimResult(List<String> claimedIds, long balance);

    /**
     * The message is empty when no server memo is available.
     */
    void showError(String message);

    void showGuide(GuideConfig guideConfig, GuideCallback guideCallback);
}
