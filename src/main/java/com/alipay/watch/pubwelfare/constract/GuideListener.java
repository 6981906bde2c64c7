/*
 * Handles the PubWelfare home guide buttons: cancel does nothing, while confirm calls refreshHome
 * on the presenter and then logs the open-click event.
 */
package com.alipay.watch.pubwelfare.constract;

import com.alipay.watch.common.ui.guide.GuideActionListener;

class GuideListener implements GuideActionListener {

    final PubWelfareHomePresenter presenter;

    GuideListener(final PubWelfareHomePresenter presenter) {
        this.presenter = presenter;
    }

    public void onCancel() {
        //do nothing
    }

    public void onConfirm() {
        presenter.refreshHome();

        presenter.logEvent("PubWelfare_Home_Open_Clk");
    }

}
