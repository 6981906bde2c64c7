/*
 * Callbacks a manor home screen implements for its FarmHomePresenter. They render farm data,
 * report each action's outcome tagged with an OptionTypeEnum, take one failure hook per action
 * kind, show tips and toasts, and display guide pages.
 */
package com.alipay.watch.manor.view;

import com.alipay.payinnovation.core.model.antFarm.models.FarmShowResultModel;
import com.alipay.payinnovation.core.model.antFarm.models.HarvestEggResultModel;
import com.alipay.watch.common.ui.guide.GuideActionListener;
import com.alipay.watch.common.ui.guide.GuideCallback;
import com.alipay.watch.common.ui.guide.GuideConfig;
import com.alipay.watch.exposure.MicroView;
import com.alipay.watch.manor.model.IdentityTypeEnum;
import com.alipay.watch.manor.model.OptionTypeEnum;
import com.alipay.watch.farm.presenter.FarmHomePresenter;

/**
 * 蚂蚁庄园首页view接口
 */
public interface ManorView extends MicroView<FarmHomePresenter> {

    void showMainPage(FarmShowResultModel farmShowResultModel, OptionTypeEnum optionType);

    /**
     * result reports success or failure of the action named by optionType; several specific
     * failures also have their own hooks below.
     */
    void onActionFinished(boolean result, OptionTypeEnum optionType);

    void onHarvestEggSuccess(HarvestEggResultModel harvestEggResultModel);

    void onDriveSuccess(String feedOwner, IdentityTypeEnum identity);

    void onDriveFailed();

    void onFeedFailed(String feedOwner);

    void onReceiveFoodFailed();

    void onOpenManorFailed();

    void onEnterManorFailed();

    void onWakeChickenFailed();

    void onShowTravelFailed();

    void onRequestTravelFailed();

    void openTaskList();

    void showChickenTip(boolean sleeping);

    void showToastMessage(String toastText);

    int getGuideButtonBackground();

    /**
     * Guide pages come in two forms: this one reports through a GuideCallback, and the opening
     * guide reports through a GuideActionListener.
     */
    void showGuidePage(GuideConfig config, GuideCallback callback);

    void showOpenGuidePage(GuideConfig config, GuideActionListener listener);
}
