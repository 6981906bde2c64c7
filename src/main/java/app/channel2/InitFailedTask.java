/*
 * Reports a failed session init as an error built from the ServerResponse's msg and code. For
 * example, msg "denied" with code 3 gives "SessionInit error: denied, code = 3".
 */
package app.channel2;

import app.net.message.ServerResponse;

class InitFailedTask implements Runnable {

    final ChannelProcessor processor;
    final ServerResponse result;
    final String sessionId;

    InitFailedTask(ChannelProcessor processor, String sessionId, ServerResponse result) {
        this.processor = processor;
        this.sessionId = sessionId;
        this.result = result;
    }

    @Override
    public void run() {

        processor.callback.onError(this.sessionId, "SessionInit error: " + this.result.msg + ", code = " + this.result.code);
    }
}
