/*
 * Guide callback passed by ProjectListPresenter.onCreate. Whatever isLast holds, it shows the
 * project list once the guide finishes, the same step taken when the guide was already shown.
 */
package com.alipay.watch.forest.presenter;

import com.alipay.watch.common.ui.guide.GuideCallback;

class GuideDismissListener implements GuideCallback {
    final ProjectListPresenter presenter;


    GuideDismissListener(final ProjectListPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onFinished(boolean isLast) {
        presenter.view.showProjectList();
    }
}
