package app.channel2;

import com.alibaba.fastjson.JSONObject;

/**
 * Result type and VAD duration fill the fourth and fifth callback slots, while the third is always 0.
 */
class ValueOffsetLengthTask implements Runnable {

    final ChannelProcessor processor;
    final JSONObject message;
    final int resultType;
    final int vadDuration;
    final String sessionId;

    ValueOffsetLengthTask(ChannelProcessor processor, String sessionId, JSONObject message, int resultType, int vadDuration) {
        this.processor = processor;
        this.sessionId = sessionId;
        this.message = message;
        this.resultType = resultType;
        this.vadDuration = vadDuration;
    }

    @Override
    public void run() {

        // A missing "value" key passes null to the callback.
        processor.callback.onValueNotify(this.sessionId, this.message.getString("value"), 0, this.resultType, this.vadDuration);
    }
}
