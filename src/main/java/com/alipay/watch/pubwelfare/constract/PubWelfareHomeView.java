/*
 * Contract the home presenter calls to show one of three outcomes (the home list, an error message
 * or the sign-up guide), plus two resource ids the guide needs.
 */
package com.alipay.watch.pubwelfare.constract;

import com.alipay.payinnovation.common.service.facade.watchappcenter.model.StaticAppConfigVO;
import com.alipay.watch.common.ui.guide.GuideActionListener;
import com.alipay.watch.common.ui.guide.GuideConfig;
import com.alipay.watch.exposure.MicroView;

import java.util.List;

public interface PubWelfareHomeView extends MicroView<PubWelfareHomePresenter> {

    /**
     * donatedTimes receives the account's charityTimes, and the list passed is the presenter's own
     * appConfigs field.
     */
    void showHome(List<StaticAppConfigVO> appConfigs, long donatedTimes, boolean msgFlag, int unreadCount);

    void showError(String msg);

    void showGuide(GuideConfig config, GuideActionListener actionListener);

    int getGuideIcon();

    int getGuideStyle();
}
