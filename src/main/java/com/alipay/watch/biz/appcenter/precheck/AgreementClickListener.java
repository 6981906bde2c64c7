/*
 * Sends the user onward once they confirm the agreement page. Confirming logs the click and grants
 * the target app consent. The reply then goes to WatchAuthCallback. Cancelling does nothing, and
 * the guide is built non-cancelable.
 */
package com.alipay.watch.biz.appcenter.precheck;

import com.alipay.watch.f.appcenter.AppCenterManager;
import com.alipay.watch.common.ui.guide.GuideActionListener;
import com.alipay.watch.common.ui.guide.GuideConfig;

class AgreementClickListener implements GuideActionListener {
    final GuideConfig agreementGuide;
    final AppPreCheckPresenter presenter;
    AgreementClickListener(AppPreCheckPresenter presenter, GuideConfig agreementGuide) {
        this.presenter = presenter;
        this.agreementGuide = agreementGuide;
    }

    @Override
    public void onConfirm() {
        presenter.logEvent("AppPreCheck_AgreementPage_Open_Clicked", "", agreementGuide.getBizId());
        // The "on" argument grants consent. A successful reply moves the presenter to its next
        // pre-check item.
        AppCenterManager.getInstance().authorizeApp(presenter.targetAppId, new WatchAuthCallback(this), "on");
    }

    @Override
    public void onCancel() {

    }
}
