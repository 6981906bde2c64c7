/*
 * Sends a round's token and summed energy for settlement in the background. On success it
 * decrements the remaining chances and shows the home result; otherwise it shows an error message
 * on the view. An exception from the call shows the same default message.
 */
package com.alipay.watch.forest.presenter;

import com.alipay.watch.common.rpc.RpcResult;
import com.alipay.watch.forest.rpc.BaseModel;
import com.alipay.watch.forest.rpc.ForestRpc;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.task.AbsTask;

import util.text.StringUtils;

class SettlementTask extends AbsTask<RpcResult<BaseModel>> {
    final RainHomePresenter presenter;
    final String token;
    final int saveEnergy;

    SettlementTask(RainHomePresenter presenter, String token, int saveEnergy) {
        this.presenter = presenter;
        this.token = token;
        this.saveEnergy = saveEnergy;
    }

    @Override
    protected RpcResult<BaseModel> doBackground() throws Throwable {
        return ForestRpc.settleEnergyRain(token, saveEnergy);
    }

    @Override
    protected void onSuccess(RpcResult<BaseModel> baseModelRpcResult) {
        if (baseModelRpcResult != null && baseModelRpcResult.data != null && baseModelRpcResult.data.success) {
            // Decrementing before showHomeResult lets the view see the chances left after this
            // round; for example, totalChance 1 becomes 0, so showResult receives false.
            presenter.homeModel.totalChance--;
            presenter.showHomeResult("fromSettlement", saveEnergy);
        } else {
            String errorMessage = "能量雨结算失败\n请稍后再试";
            // The memo from proxyRes replaces the default message only when it is present and
            // non-empty.
            if (baseModelRpcResult != null && baseModelRpcResult.proxyRes != null && !StringUtils.isEmpty(baseModelRpcResult.proxyRes.memo)) {
                errorMessage = baseModelRpcResult.proxyRes.memo;
            }
            ((EnergyRainView) presenter.view).findApp(errorMessage);
            ((EnergyRainView) presenter.view).onPause2();
        }
        // Logged after either branch of a completed call.
        WatchLogger.errorWithTag("ForestRainHomePresenter", "energyRainSettlement onSuccess");
    }

    @Override
    protected void onError(Throwable throwable, boolean fromCancel) {
        WatchLogger.errorWithTagAndThrowable("ForestRainHomePresenter", "energyRainSettlement", throwable);
        ((EnergyRainView) presenter.view).findApp("能量雨结算失败\n请稍后再试");
        ((EnergyRainView) presenter.view).onPause2();
    }
}
