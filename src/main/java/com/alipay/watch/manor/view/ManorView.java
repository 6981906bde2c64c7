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
	
	/**
	 * Turns the feed action on or off.
	 */
	void setFeedEnabled(boolean isEnable);
	
	/**
	 * Returns the count currently held by the view, so the presenter can read it back.
	 */
	int getCount();
	
	void refreshFarm();
	
    void showHarvestEggResult(HarvestEggResultModel model);
    
    void showFeedDone();

    /**
     * The friend flag and option type together pick which option dialog is shown.
     */
    void showOptionDialog(boolean isFriend, OptionTypeEnum optionType);

    void showIdentityDialog(String tipMsg, IdentityTypeEnum identityType);

    /**
     * 展示结果面板
     */
    void showFarmResult(FarmShowResultModel farmShowResultModel, OptionTypeEnum optionType);

    void showError();

    void showEmpty();

    /**
     * Closes whichever dialog is showing.
     */
    void dismissDialog();

    void showMessage(String text);

    void showReward();

    /**
     * The callback is handed the guide's outcome. Pair each call with hideGuide.
     */
    void showGuide(GuideConfig config, GuideCallback callback);

    void hideGuide();

    void showGuideDialog(GuideConfig config, GuideActionListener guideActionListener);

    void hideLoading();
}
