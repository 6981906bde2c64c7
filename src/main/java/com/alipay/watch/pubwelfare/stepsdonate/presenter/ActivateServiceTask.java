/*
 * Calls the sports-open RPC in the background after the user confirms the open guide, and reports
 * the outcome to the home presenter. On full success it sets the presenter's openStatus to true
 * and reloads the item, and that reload's completion drives refreshView. On failure it passes a
 * message to view.findApp and calls view.onPause2 to close the onResume2 made by activateService.
 */
package com.alipay.watch.pubwelfare.stepsdonate.presenter;

import com.alipay.payinnovation.common.service.facade.walkcharity.model.WalkCharityItemRes;
import com.alipay.watch.common.rpc.RpcResult;
import com.alipay.watch.forest.rpc.BaseModel;
import com.alipay.watch.forest.rpc.ForestRpc;
import com.alipay.watch.sdk.task.AbsTask;

import util.text.StringUtils;

class ActivateServiceTask extends AbsTask<RpcResult<BaseModel>> {
    final StepsDonateHomePresenter presenter;
    final WalkCharityItemRes itemRes;

    ActivateServiceTask(StepsDonateHomePresenter presenter, WalkCharityItemRes itemRes) {
        this.presenter = presenter;
        this.itemRes = itemRes;
    }

    @Override
    protected void onError(Throwable e, boolean handled) {
        presenter.view.findApp("开通失败\n请稍后再试");
        presenter.view.onPause2();
    }

    @Override
    protected void onSuccess(RpcResult<BaseModel> rpcResult) {
        // Both the proxy layer and the returned data must report success; a null result or either
        // flag being false falls to the failure branch.
        if(rpcResult != null && rpcResult.proxyRes != null && rpcResult.proxyRes.success && rpcResult.data != null && rpcResult.data.success) {
            presenter.openStatus = true;
            presenter.loadItem();
        } else {
            // The item's memo is shown only when the RPC result and proxyRes exist and the memo is
            // non-empty; otherwise the fixed failure text is used.
            presenter.view.findApp(rpcResult != null && rpcResult.proxyRes != null && itemRes != null && !StringUtils.isEmpty(itemRes.memo) ? itemRes.memo : "开通失败\n请稍后再试");
            presenter.view.onPause2();
        }
    }

    @Override
    protected RpcResult<BaseModel> doBackground() throws Throwable {
        return ForestRpc.openSports();
    }
}
