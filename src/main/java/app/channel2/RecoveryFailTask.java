/*
 * Reports a failed session recovery, caused by a code value that could not be read, as an error
 * that carries the captured JSONException's message.
 */
package app.channel2;

import com.alibaba.fastjson.JSONException;

class RecoveryFailTask implements Runnable {

    final ChannelProcessor processor;
    final JSONException e;
    final String sessionId;

    RecoveryFailTask(ChannelProcessor processor, String sessionId, JSONException e) {
        this.processor = processor;
        this.sessionId = sessionId;
        this.e = e;
    }

    @Override
    public void run() {

        processor.callback.onError(this.sessionId, "handlerSessionRecovery failed, get code value failed, " + this.e.getMessage());
    }
}
