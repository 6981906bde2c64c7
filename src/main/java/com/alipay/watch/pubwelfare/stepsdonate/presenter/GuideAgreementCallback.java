/*
 * Decides what follows the intro guide shown by showGuide. Agreeing while the service is not yet
 * opened leads to the open guide; any other outcome, including an already opened service, goes
 * straight to the main donate screen.
 */
package com.alipay.watch.pubwelfare.stepsdonate.presenter;

import com.alipay.payinnovation.common.service.facade.walkcharity.model.WalkCharityItemRes;
import com.alipay.watch.common.ui.guide.GuideCallback;

class GuideAgreementCallback implements GuideCallback {
    final StepsDonateHomePresenter presenter;
    final WalkCharityItemRes itemRes;

    GuideAgreementCallback(StepsDonateHomePresenter presenter, WalkCharityItemRes itemRes) {
        this.presenter = presenter;
        this.itemRes = itemRes;
    }

    @Override
    public void onFinished(boolean isAgreed) {
        if(isAgreed && !presenter.openStatus) {
            presenter.showOpenGuide(itemRes);
        } else {
            presenter.showMainState(itemRes);
        }
    }
}
