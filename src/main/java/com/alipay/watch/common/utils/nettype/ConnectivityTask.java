/*
 * Handles one broadcast from NetWorkReceiver on the task executor and acts only on
 * connectivity-change intents. It queries the connection state again, stores it on the receiver
 * and notifies the receiver's listener, if any, but only when the state differs from the last one
 * seen.
 */
package com.alipay.watch.common.utils.nettype;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.alipay.watch.log.WatchLogger;

class ConnectivityTask implements Runnable{
    final Intent intent;
    final Context context;
    final NetWorkReceiver receiver;
    ConnectivityTask(NetWorkReceiver receiver, Intent intent, Context context){
        this.receiver = receiver;
        this.intent = intent;
        this.context = context;
    }
    @Override
    public void run() {
        String action = this.intent.getAction();
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            WatchLogger.infoForModule(NetWorkReceiver.getTag(),"onReceive CONNECTIVITY_ACTION");
            int curState = receiver.queryConnectionState(this.context);
            // 排除已连接到断开，已断开到连接的重复通知
            if (curState != receiver.connectionState) {
                receiver.connectionState = curState;
                if (receiver.listener != null) {
                    if (curState == 1) {
                        receiver.listener.onNetworkConnected();
                    } else {
                        receiver.listener.onNetworkDisconnected();
                    }
                }
            }
        }
    }
}
