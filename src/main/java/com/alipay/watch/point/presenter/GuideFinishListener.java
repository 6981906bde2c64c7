/*
 * Loads the points home page when the new-user guide ends, but only if the callback reports true;
 * otherwise nothing is loaded.
 */
package com.alipay.watch.point.presenter;

import com.alipay.watch.common.ui.guide.GuideCallback;

class GuideFinishListener implements GuideCallback {
    final PointMainPresenter presenter;

    GuideFinishListener(PointMainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFinished(boolean showGuide) {
        if (showGuide) {
            this.presenter.loadPointHome();
        }
    }
}
