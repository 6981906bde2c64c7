/*
 * Reports a session init that came back without a session id. It fires only when this task was
 * given a non-null id, so a null id produces no callback at all.
 */
package app.channel2;

/**
 * 没有sessionId
 */
class SessionIdErrorTask implements Runnable {

    final ChannelProcessor processor;
    final String sessionId;

    SessionIdErrorTask(ChannelProcessor processor, String sessionId) {
        this.processor = processor;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {

        if (this.sessionId != null) {
            processor.callback.onError(this.sessionId, "SessionInit error: no sessionId");
        }
    }
}
