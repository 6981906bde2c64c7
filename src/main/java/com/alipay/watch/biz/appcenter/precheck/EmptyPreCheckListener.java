/*
 * The confirm listener for the upgrade page. Its update callback does nothing, so the page moves
 * on only through polling.
 */
package com.alipay.watch.biz.appcenter.precheck;

import com.alipay.watch.f.appcenter.AppConfigListener;

class EmptyPreCheckListener implements AppConfigListener {
    final AppPreCheckPresenter presenter;
    EmptyPreCheckListener(AppPreCheckPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onUpdate() {

    }
}
