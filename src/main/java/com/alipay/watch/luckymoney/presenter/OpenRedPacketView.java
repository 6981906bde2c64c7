/*
 * View contract for the open-packet screen; showRedPacketResult receives the result of a
 * successful OpenRedPacketTask.
 */
package com.alipay.watch.luckymoney.presenter;

import com.alipay.watch.exposure.MicroView;
import com.alipay.watch.luckymoney.rpc.OpenRedPacketResult;

public interface OpenRedPacketView extends MicroView<OpenRedPacketPresenter> {

    void showRedPacketResult(OpenRedPacketResult result);
}
