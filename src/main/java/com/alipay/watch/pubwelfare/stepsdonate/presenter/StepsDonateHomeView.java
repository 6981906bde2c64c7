/*
 * Lists what the home presenter asks of its screen: rendering the item, account and project info,
 * the state button, the two guides and an error, plus the colors used to style the guides.
 */
package com.alipay.watch.pubwelfare.stepsdonate.presenter;

import com.alipay.payinnovation.common.service.facade.walkcharity.model.WalkCharityAccountInfo;
import com.alipay.payinnovation.common.service.facade.walkcharity.model.WalkCharityItemInfo;
import com.alipay.payinnovation.common.service.facade.walkcharity.model.WalkCharityItemRes;
import com.alipay.watch.common.ui.guide.GuideCallback;
import com.alipay.watch.common.ui.guide.GuideActionListener;
import com.alipay.watch.common.ui.guide.GuideConfig;
import com.alipay.watch.exposure.MicroView;

public interface StepsDonateHomeView extends MicroView<StepsDonateHomePresenter> {

    void showDonateInfo(WalkCharityItemRes itemRes);

    void showItemInfo(int donateState, WalkCharityItemInfo itemInfo);

    void showAccountInfo(WalkCharityAccountInfo walkCharityAcountInfo);

    /**
     * Receives a donate state code from computeDonateState together with the steps to show; the
     * presenter passes -1 as steps in state 1004.
     */
    void showStateButton(float progress, float alpha, String text, int state, int steps);

    void showAgreementGuide(GuideConfig config, GuideCallback callback);

    void showOpenGuide(GuideConfig config, GuideActionListener listener);

    void showError(String error);

    int getGuideThemeColor();

    int getGuideBackgroundColor();

    int getGuideButtonColor();


}
