/*
 * View contract for the charity home: ItemListTask fills showItemList or showError, and
 * CharityHomePresenter uses getIconRes and showGuide to build and display its guide.
 */
package com.alipay.watch.pubwelfare.constract;

import com.alipay.payinnovation.common.service.facade.charity.model.CharityItemListRes;
import com.alipay.watch.common.ui.guide.GuideCallback;
import com.alipay.watch.common.ui.guide.GuideConfig;
import com.alipay.watch.exposure.MicroView;

public interface CharityHomeView extends MicroView<CharityHomePresenter> {

    void showError(String msg);

    void showItemList(CharityItemListRes itemList);
    int getIconRes();

    void showGuide(GuideConfig guideConfig, GuideCallback guideCallback);
}
