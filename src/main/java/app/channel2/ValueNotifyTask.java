/*
 * Forwards the message's "value" string to onValueNotify for the session, with the given type as
 * the fourth argument and 0 in the third and fifth.
 */
package app.channel2;

import com.alibaba.fastjson.JSONObject;

class ValueNotifyTask implements Runnable {

    final ChannelProcessor processor;
    final JSONObject message;
    final int type;
    final String sessionId;

    ValueNotifyTask(ChannelProcessor processor, String sessionId, JSONObject message, int type) {
        this.processor = processor;
        this.sessionId = sessionId;
        this.message = message;
        this.type = type;
    }

    @Override
    public void run() {

        processor.callback.onValueNotify(this.sessionId, this.message.getString("value"), 0, this.type, 0);
    }
}
