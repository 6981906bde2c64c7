/*
 * Submits a step donation in the background and, on success, reloads the item and opens the result
 * page with the donated money and steps. onMainClick starts it with the current steps after
 * calling view.onResume2, and onFinished calls view.onPause2 to close that call.
 */
package com.alipay.watch.pubwelfare.stepsdonate.presenter;

import com.alipay.payinnovation.common.service.facade.walkcharity.model.WalkCharityDonateRes;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.pubwelfare.rpc.WatchRpcClient;
import com.alipay.watch.sdk.task.AbsTask;

import util.text.StringUtils;

class DonateTask extends AbsTask<WalkCharityDonateRes> {

    final StepsDonateHomePresenter presenter;
    final int donateSteps;
    DonateTask(StepsDonateHomePresenter presenter, int donateSteps) {
        this.presenter = presenter;
        this.donateSteps  = donateSteps;
    }

    @Override
    protected void onSuccess(WalkCharityDonateRes donateRes) {
        if(donateRes != null && donateRes.success) {
            presenter.loadItem();
            int steps = donateRes.walkDonateSteps;
            // A step count of zero or less is passed as null, so the result page gets no step
            // text; 3000 becomes "3000".
            presenter.goDonateResultPage(donateRes.walkDonateMoney, steps > 0 ? String.valueOf(steps) : null);
        } else {
            // Falls back to the fixed failure text when the response is null or its memo is empty.
            presenter.view.findApp(donateRes != null && !StringUtils.isEmpty(donateRes.memo) ? donateRes.memo : "捐步失败\n请稍后再试");
        }
    }

    @Override
    protected void onError(Throwable e, boolean handled) {
        presenter.view.findApp("捐步失败\n请稍后再试");
        WatchLogger.errorWithTagAndThrowable("StepsDonateHomePresenter", "donateSteps", e);
    }

    @Override
    protected void onFinished() {
        super.onFinished();
        presenter.view.onPause2();
    }

    @Override
    protected WalkCharityDonateRes doBackground() throws Throwable {
        return WatchRpcClient.getInstance().walkDonate(donateSteps);
    }
}
