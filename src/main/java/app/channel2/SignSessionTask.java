/*
 * Builds a session request from the processor's serverSessionId and sends it on the current
 * channel, all while holding the sessionMap lock. If the builder returns null, an
 * InitSessionErrorTask is posted to the processor's shared handler instead.
 */
package app.channel2;

import app.net.message.MessageBuilder;
import app.net.message.SessionRequest;

class SignSessionTask implements Runnable {
    final ChannelProcessor processor;

    SignSessionTask(ChannelProcessor processor) {
        this.processor = processor;
    }

    @Override
    public void run() {
        synchronized (processor.sessionMap) {
            SessionRequest request = new SessionRequest();
            request.sessionId = processor.serverSessionId;
            String msg = MessageBuilder.buildSessionMessage(request);
            if (msg != null) {
                processor.sendWssMessage(processor.wssChannel, msg, true);
            } else {
                // The error is posted rather than called directly, so the callback runs on the
                // handler's side.
                ChannelProcessor.handler.post(new InitSessionErrorTask(this));
            }
        }
    }
}
