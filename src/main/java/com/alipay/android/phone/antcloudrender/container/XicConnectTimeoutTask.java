/*
 * Posted by XicChannel.subscribe to run after 3000 ms; it reports subscription timeout error 3001
 * unless a successful connection has already been recorded.
 */
package com.alipay.android.phone.antcloudrender.container;

import android.util.Log;

class XicConnectTimeoutTask  implements Runnable {
    final XicChannel channel;

    XicConnectTimeoutTask(XicChannel xicChannel) {
        channel = xicChannel;
    }

    @Override
    public void run() {
        if (!channel.mIsSubscribeFlag) {
            Log.i(XicChannel.TAG, "run: 建联超时");
            channel.recordSubscribeFail(3001, "超时");
        }
    }
}
