/*
 * Forwards the message's value field, read at run time, to onValueNotify. It passes a fixed 0
 * first, then the stored offset and length as the last two integer arguments.
 */
package app.channel2;

import com.alibaba.fastjson.JSONObject;

class ValueOffsetLengthTask implements Runnable {

    final ChannelProcessor processor;
    final JSONObject message;
    final int offset;
    final int length;
    final String sessionId;

    ValueOffsetLengthTask(ChannelProcessor ChannelProcessor, String s, JSONObject JSONObject, int i, int i1) {
        this.processor = ChannelProcessor;
        this.sessionId = s;
        this.message = JSONObject;
        this.offset = i;
        this.length = i1;
    }

    @Override
    public void run() {

        processor.callback.onValueNotify(this.sessionId, this.message.getString("value"), 0, this.offset, this.length);
    }
}
