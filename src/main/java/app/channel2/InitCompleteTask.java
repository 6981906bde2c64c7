/*
 * Tells the callback that session init has finished, as result code 100 with a fixed message and
 * the session id.
 */
package app.channel2;

class InitCompleteTask implements Runnable {

    final ChannelProcessor processor;
    final String sessionId;

    InitCompleteTask(ChannelProcessor processor, String sessionId) {
        this.processor = processor;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {

        processor.callback.onResult(100, "session init complete!", this.sessionId);
    }
}
