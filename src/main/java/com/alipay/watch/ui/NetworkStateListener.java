/*
 * Turns network-loss and network-restore events into a popup on the shared message queue. A
 * disconnect adds an item tagged with a fixed message id, whose click opens the activity's network
 * help. A reconnect removes the item with that same id and type 0. Both queue changes are posted
 * to the UI thread.
 */
package com.alipay.watch.ui;

import android.view.View;

import com.alipay.watch.common.utils.nettype.NetworkChangeListener;
import com.alipay.watch.msgcenter.popup.MsgPopItem;
import com.alipay.watch.msgcenter.popup.MsgPopQueue;
import com.eg.android.AlipayGphone.x.R;

/**
 * 网络状态监听器
 */
class NetworkStateListener implements NetworkChangeListener {
    NetworkStateListener(WatchBoundMainActivity activity) {
        this.activity = activity;
    }

    final WatchBoundMainActivity activity;

    @Override
    public void onNetworkDisconnected() {
        activity.runOnUiThread(() -> {
            MsgPopItem popItem = new MsgPopItem();//无网络连接
            popItem.text = "无网络连接";
            popItem.msgId = "no_network_msg";
            popItem.itemType = 0;
            popItem.iconResId = R.drawable.icon_msg_no_network;
            popItem.clickListener = v -> activity.gotoNetworkHelp();
            MsgPopQueue.getInstance().addItem(popItem);
        });
    }

    @Override
    public void onNetworkConnected() {
        activity.runOnUiThread(() -> MsgPopQueue.getInstance().removeItem(0, "no_network_msg"));
    }
}
