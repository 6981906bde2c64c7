/*
 * Grants an energy-rain chance to one user through the RPC and reports the outcome as a message
 * via the view's findApp. On success it also posts GrantDelayRunnable on the presenter's
 * grantTaskHolder. onFinished calls onPause2 on the view to clear the loading that findApp
 * started.
 */
package com.alipay.watch.forest.presenter;

import com.alipay.payinnovation.core.model.antforest.AntForestBaseRes;
import com.alipay.watch.forest.rpc.AntForestRpc;
import com.alipay.watch.sdk.task.AbsTask;

import util.text.StringUtils;

class GrantEnergyTask extends AbsTask<AntForestBaseRes> {

    final EnergyRainGrantPresenter<?> presenter;

    final String userId;


    GrantEnergyTask(final EnergyRainGrantPresenter presenter, final String userId) {
        this.presenter = presenter;
        this.userId = userId;
    }


    @Override
    protected void onSuccess(final AntForestBaseRes result) {
        // A null or unsuccessful reply shows the server memo when it is non-empty, and the fixed
        // failure text otherwise.
        if (null == result || !result.success) {
            String errorMessage = "赠送失败\n请稍后再试";
            if (null != result && !StringUtils.isEmpty(result.memo)) {
                errorMessage = result.memo;
            }
            presenter.view.findApp(errorMessage);
            return;
        }

        presenter.view.findApp("赠送成功\n再来一次");
        // Navigation is posted on grantTaskHolder instead of running at once, so onStop can still
        // remove it during the 2000 ms wait.
        presenter.grantTaskHolder.postDelayed(new GrantDelayRunnable(this), 2000L);
    }


    @Override
    protected void onError(final Throwable error, final boolean isException) {
        presenter.view.findApp("赠送失败\n请稍后再试");
    }


    @Override
    protected void onFinished() {
        super.onFinished();
        presenter.view.onPause2();
    }


    @Override
    protected AntForestBaseRes doBackground() throws Throwable {
        return AntForestRpc.getInstance().grantEnergyRainChance(this.userId);
    }
}
