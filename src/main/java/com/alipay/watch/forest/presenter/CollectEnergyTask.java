/*
 * Starts an energy rain round: the background step asks ForestRpc for a token and a bubble energy
 * list, and the result either goes to RainHomePresenter.startRain or becomes a message shown
 * through the view's findApp. The view's onResume2, called by onCollectClick before this task is
 * queued, is paired with the onPause2 in onFinished, which runs after both success and error.
 */
package com.alipay.watch.forest.presenter;

import com.alipay.watch.common.rpc.RpcResult;
import com.alipay.watch.forest.rpc.EnergyRainTokenModel;
import com.alipay.watch.forest.rpc.ForestRpc;
import com.alipay.watch.sdk.task.AbsTask;

import util.text.StringUtils;

class CollectEnergyTask extends AbsTask<RpcResult<EnergyRainTokenModel>> {
    final RainHomePresenter presenter;

    CollectEnergyTask(RainHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected RpcResult<EnergyRainTokenModel> doBackground() throws Throwable {
        return ForestRpc.startEnergyRain();
    }

    @Override
    protected void onSuccess(RpcResult<EnergyRainTokenModel> rpcResult) {
        // A missing result, missing data or a false success flag counts as failure. The server
        // memo is shown when there is one, otherwise the default retry message.
        if (rpcResult == null || rpcResult.data == null || !rpcResult.data.success) {
            if (rpcResult != null && rpcResult.proxyRes != null && !StringUtils.isEmpty(rpcResult.proxyRes.memo)) {
                ((EnergyRainView) presenter.view).findApp(rpcResult.proxyRes.memo);
            } else {
                ((EnergyRainView) presenter.view).findApp("收取失败\n请稍后再试");
            }
            return;
        }
        // Even a successful reply is rejected without a token and a non-empty bubble list, because
        // startRain needs the list to lay out the rain and the token to settle it.
        if (StringUtils.isEmpty(rpcResult.data.token)
                || rpcResult.data.difficultyInfo == null
                || rpcResult.data.difficultyInfo.bubbleEnergyList == null
                || rpcResult.data.difficultyInfo.bubbleEnergyList.isEmpty()) {
            if (rpcResult != null && rpcResult.proxyRes != null && !StringUtils.isEmpty(rpcResult.proxyRes.memo)) {
                ((EnergyRainView) presenter.view).findApp(rpcResult.proxyRes.memo);
            } else {
                ((EnergyRainView) presenter.view).findApp("收取失败\n请稍后再试");
            }
            return;
        }
        presenter.startRain(rpcResult.data.token, rpcResult.data.difficultyInfo.bubbleEnergyList);
    }

    @Override
    protected void onError(Throwable throwable, boolean fromCancel) {
        ((EnergyRainView) presenter.view).findApp("收取失败\n请稍后再试");
    }

    @Override
    protected void onFinished() {
        super.onFinished();
        ((EnergyRainView) presenter.view).onPause2();
    }
}
