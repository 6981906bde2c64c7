/*
 * Opens one red packet by id through LuckyMoneyRpcService. A non-null, successful response with a
 * result goes to showRedPacketResult. A null response, a failure flag, a null result or a thrown
 * error all pass the same fixed retry message to view.findApp.
 */
package com.alipay.watch.luckymoney.presenter;

import com.alipay.watch.luckymoney.rpc.LuckyMoneyRpcService;
import com.alipay.watch.luckymoney.rpc.OpenRedPacketResponse;
import com.alipay.watch.sdk.task.AbsTask;

class OpenRedPacketTask extends AbsTask<OpenRedPacketResponse> {
    final OpenRedPacketPresenter presenter;
    final String packetId;

    OpenRedPacketTask(OpenRedPacketPresenter presenter, String packetId) {
        this.presenter = presenter;
        this.packetId = packetId;
    }

    @Override
    protected OpenRedPacketResponse doBackground() throws Throwable {
        return LuckyMoneyRpcService.getInstance().openRedPacket(packetId);
    }

    @Override
    protected void onSuccess(OpenRedPacketResponse response) {
        if (response == null || !response.success || response.result == null) {
            presenter.view.findApp("有点小问题\n请重新试试");
            return;
        }
        presenter.view.showRedPacketResult(response.result);
    }

    @Override
    protected void onError(Throwable e, boolean isInterrupted) {
        presenter.view.findApp("有点小问题\n请重新试试");
    }
}
