/*
 * Reports a session init that came back without a session id. When the task itself was built with
 * a null id, it reports nothing at all.
 */
package app.channel2;

/**
 * 没有sessionId
 */
class SessionIdErrorTask implements Runnable {

    final ChannelProcessor processor;
    final String sessionId;

    SessionIdErrorTask(ChannelProcessor ChannelProcessor, String s) {
        this.processor = ChannelProcessor;
        this.sessionId = s;
    }

    @Override
    public void run() {

        if (this.sessionId != null) {
            processor.callback.onError(this.sessionId, "SessionInit error: no sessionId");
        }
    }
}
