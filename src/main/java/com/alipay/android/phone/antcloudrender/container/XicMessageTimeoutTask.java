/*
 * Posted by XicChannel.send 1000 ms after a successful send; if the token is still pending because
 * no ack removed it, the message is reported as failed with error 1002.
 */
package com.alipay.android.phone.antcloudrender.container;

import android.util.Log;

class XicMessageTimeoutTask implements Runnable{

    final XicChannel channel;
    final String msgToken;

    XicMessageTimeoutTask(XicChannel xicChannel, String token) {
        channel = xicChannel;
        msgToken = token;
    }

    @Override
    public void run() {
        if (channel.mMessageList.contains(msgToken)) {
            Log.i(XicChannel.TAG, "run: msg time out " + msgToken);
            channel.recordMessageFail(msgToken, 1002, "消息接收超时");
        }
    }
}
