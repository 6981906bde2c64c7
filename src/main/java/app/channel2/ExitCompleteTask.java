/*
 * Tells the callback that the session has finished exiting, as result code 101 with a fixed
 * message and the session id.
 */
package app.channel2;

class ExitCompleteTask implements Runnable {

    final ChannelProcessor processor;
    final String sessionId;

    ExitCompleteTask(ChannelProcessor processor, String sessionId) {
        this.processor = processor;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {

        processor.callback.onResult(101, "session exit complete", this.sessionId);
    }
}
