/*
 * Runnable that asks WatchNotifyService to mark one message read and logs any Throwable, so a
 * failed call does not escape the thread running it.
 */
package com.alipay.watch.msgcenter.click;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.msgcenter.rpc.WatchNotifyService;

final class MarkReadTask implements Runnable {

    final String msgId;

    MarkReadTask(String msgId){
        this.msgId = msgId;
    }


    @Override
    public void run() {
        try {
            WatchNotifyService.getInstance().markMsgRead(msgId);
        } catch (Throwable e) {
            WatchLogger.errorThrowable(e);
        }
    }
}
