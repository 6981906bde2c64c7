/*
 * Queries whether the user has opened the sports service, records the answer in the presenter's
 * openStatus, then marks the status loaded and calls refreshView.
 */
package com.alipay.watch.pubwelfare.stepsdonate.presenter;

import com.alipay.watch.common.rpc.RpcResult;
import com.alipay.watch.forest.rpc.ForestRpc;
import com.alipay.watch.forest.rpc.ForestSportsTagResponse;
import com.alipay.watch.sdk.task.AbsTask;
import com.alipay.watch.f.steps.StepCounterFactory;

class OpenStatusTask extends AbsTask<RpcResult<ForestSportsTagResponse>> {

    final StepsDonateHomePresenter presenter;
    OpenStatusTask(StepsDonateHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onError(Throwable e, boolean handled) {

    }

    @Override
    protected void onSuccess(RpcResult<ForestSportsTagResponse> result) {
        ForestSportsTagResponse res = result.data;
        // Only an explicit true in userTag counts as opened, and that case also turns on step
        // upload; missing data or a missing tag sets false.
        if(res != null && res.userTag != null && res.userTag.openStatus) {
            StepCounterFactory.setNeedUploadStepCount(true);
            presenter.openStatus = true;
        } else {
            presenter.openStatus = false;
        }
    }

    @Override
    protected void onFinished() {
        super.onFinished();
        // If onSuccess never ran, openStatus keeps its initial null and refreshView shows an empty
        // error instead of the guide.
        presenter.statusLoaded.set(true);
        presenter.refreshView();
    }

    @Override
    protected RpcResult<ForestSportsTagResponse> doBackground() throws Throwable {
        return ForestRpc.querySportsOpenStatus();
    }
}
