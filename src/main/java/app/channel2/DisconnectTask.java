/*
 * Reports a server-side disconnect as an error for the session, combining the message's "msg"
 * field and the code. For example, "kicked" with code 4 gives "server disconnect, kicked, code =
 * 4".
 */
package app.channel2;

import com.alibaba.fastjson.JSONObject;

class DisconnectTask implements Runnable {

    final ChannelProcessor processor;
    final int code;
    final JSONObject message;
    final String sessionId;

    DisconnectTask(ChannelProcessor processor, String sessionId, JSONObject message, int code) {
        this.processor = processor;
        this.sessionId = sessionId;
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {

        processor.callback.onError(this.sessionId, "server disconnect, " + this.message.getString("msg") + ", code = " + this.code);
    }
}
