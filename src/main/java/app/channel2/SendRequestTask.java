/*
 * Builds an acknowledgement for one opcmd and requestId and sends it over the processor's
 * WebSocket channel.
 */
package app.channel2;

import app.net.message.AckRequest;
import app.net.message.MessageBuilder;

class SendRequestTask implements Runnable {

    final ChannelProcessor processor;
    final int opcmd;
    final long requestId;
    final String sessionId;

    SendRequestTask(ChannelProcessor processor, int opcmd, long requestId, String sessionId) {
        this.processor = processor;
        this.opcmd = opcmd;
        this.requestId = requestId;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {

        AckRequest request = new AckRequest();
        request.ackOpcmd = this.opcmd;
        request.ackRequestId = this.requestId;
        request.sessionId = this.sessionId;
        // A null session id skips the send, and no error reaches the callback.
        if (request.sessionId != null) {
            String reqMsg = MessageBuilder.buildAckMessage(request);
            // The channel is read from the processor when the task runs, so the channel in place
            // at that moment is used, not the one present when the task was queued.
            processor.sendWssMessage(processor.wssChannel, reqMsg, false);
        }
    }
}
