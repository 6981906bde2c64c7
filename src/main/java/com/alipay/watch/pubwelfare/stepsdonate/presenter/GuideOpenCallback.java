/*
 * Routes the user's answer to an opening guide for one item to the presenter: cancel shows the
 * main state and logs a rejection, while confirm activates the service, requests motion
 * permission, flags step counts for upload and logs confirmation.
 */
package com.alipay.watch.pubwelfare.stepsdonate.presenter;

import com.alipay.payinnovation.common.service.facade.walkcharity.model.WalkCharityItemRes;
import com.alipay.watch.common.ui.guide.GuideActionListener;
import com.alipay.watch.f.steps.StepCounterFactory;

class GuideOpenCallback implements GuideActionListener {

    final StepsDonateHomePresenter presenter;
    final WalkCharityItemRes itemRes;

    GuideOpenCallback(StepsDonateHomePresenter presenter, WalkCharityItemRes itemRes) {
        this.presenter = presenter;
        this.itemRes = itemRes;
    }

    @Override
    public void onCancel() {
        // Falls back to the normal home view for the same item without activating anything.
        presenter.showMainState(itemRes);

        presenter.logEvent("StepsDonate_Home_Open_Reject");
    }

    @Override
    public void onConfirm() {
        presenter.activateService(itemRes);
        // Request code 100002 matches the one that onAuthResult checks, so this grant
        // resubscribes steps there.
        StepCounterFactory.requestMotionPermission(presenter.view, 100002);
        // Set only on confirm, so a rejected guide leaves this flag untouched.
        StepCounterFactory.setNeedUploadStepCount(true);

        presenter.logEvent("StepsDonate_Home_Open_Confirm");
    }
}
