/*
 * Fetches the energy rain ranking in the background for RainHomePresenter and shows it in the
 * presenter's view. The ranking is hidden on an error or on any response without a successful
 * model.
 */
package com.alipay.watch.forest.presenter;

import com.alipay.watch.forest.rpc.AntForestRpc;
import com.alipay.watch.forest.rpc.EnergyRainRankingResponse;
import com.alipay.watch.sdk.task.AbsTask;

class RankingLoadTask extends AbsTask<EnergyRainRankingResponse> {
    /**
     * Its view field is read directly by every callback.
     */
    final RainHomePresenter presenter;

    RankingLoadTask(RainHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected EnergyRainRankingResponse doBackground() throws Throwable {
        return AntForestRpc.getInstance().queryEnergyRainRanking(0);
    }

    @Override
    protected void onSuccess(EnergyRainRankingResponse energyRainRankingResponse) {
        // The checks run in this order so that no field is read from a null response or a null
        // model.
        if (energyRainRankingResponse != null && energyRainRankingResponse.model != null && energyRainRankingResponse.model.success) {
            ((EnergyRainView) presenter.view).showRanking(energyRainRankingResponse.model);
        } else {
            ((EnergyRainView) presenter.view).hideRanking();
        }
    }

    @Override
    protected void onError(Throwable throwable, boolean fromCancel) {
        ((EnergyRainView) presenter.view).hideRanking();
    }

    @Override
    protected void onFinished() {
        super.onFinished();
        ((EnergyRainView) presenter.view).showLoading();
        ((EnergyRainView) presenter.view).onPause2();
    }
}
