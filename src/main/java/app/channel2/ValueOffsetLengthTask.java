package app.channel2;

import com.alibaba.fastjson.JSONObject;

/**
 * Offset and length fill the fourth and fifth callback slots, while the third is always 0.
 */
class ValueOffsetLengthTask implements Runnable {

    final ChannelProcessor processor;
    final JSONObject message;
    final int offset;
    final int length;
    final String sessionId;

    ValueOffsetLengthTask(ChannelProcessor processor, String sessionId, JSONObject message, int offset, int length) {
        this.processor = processor;
        this.sessionId = sessionId;
        this.message = message;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public void run() {

        // A missing "value" key passes null to the callback.
        processor.callback.onValueNotify(this.sessionId, this.message.getString("value"), 0, this.offset, this.length);
    }
}
