/*
 * Continues the charity home after its guide. Only a successful finish calls view.onResume2 and
 * loads the item list; otherwise nothing happens.
 */
package com.alipay.watch.pubwelfare.constract;

import com.alipay.watch.common.ui.guide.GuideCallback;

class CharityGuideCallback implements GuideCallback {

    final CharityHomePresenter presenter;

    CharityGuideCallback(final CharityHomePresenter presenter) {
        this.presenter = presenter;
    }

    public void onFinished(boolean success) {
        if (success) {
            presenter.view.onResume2();

            presenter.loadItemList();
        }
    }

}
