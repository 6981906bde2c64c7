/*
 * Guide callback used when the launch params ask for the new guide. When the guide finishes, it
 * calls q with SHOW_NEW_GUIDE on the presenter's launch params, finishes the view, and starts the
 * fixed app id with those same params. The showGuide flag is ignored.
 */
package com.alipay.watch.point.presenter;

import com.alipay.watch.common.ui.guide.GuideCallback;

class NewGuideListener implements GuideCallback {
    final PointMainPresenter presenter;

    NewGuideListener(PointMainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFinished(boolean showGuide) {
        this.presenter.launchParams.q("SHOW_NEW_GUIDE");
        this.presenter.view.finish();
        this.presenter.startApp("30000020", this.presenter.launchParams);
    }
}
