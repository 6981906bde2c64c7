/*
 * Connects the processor's existing WebSocket channel to the configured server URL ahead of a
 * session, stamping connectStartTime first. Unlike ConnectTask, a failure here is only logged at
 * debug level: no callback fires and no channel state is reset.
 */
package app.channel2;

import app.log.AppLogger;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

class PreCreateChannelTask implements Runnable {
    final ChannelProcessor processor;

    PreCreateChannelTask(ChannelProcessor processor) {
        this.processor = processor;
    }

    @Override
    public void run() {
        try {
            processor.connectStartTime = System.currentTimeMillis();
            processor.wssChannel.connect(processor.config.getServerUrl());
            // After the connect, a one-field JSON object is serialized and parsed back, and the
            // parsed result is discarded.
            JSONObject obj = new JSONObject();
            obj.put("ChannelProcessor", "test");
            JSON.parse(obj.toJSONString());
        } catch (Exception e) {
            AppLogger.debug("ChannelProcessor", "preCreateChannel failed: " + e.getMessage());
        }
    }
}
