/*
 * Tells the processor's callback that a session has exited, as result code 101 with this task's
 * session id; init completion uses 100.
 */
package app.channel2;

class ExitCompleteTask implements Runnable {

    final ChannelProcessor processor;
    final String sessionId;

    ExitCompleteTask(ChannelProcessor ChannelProcessor, String s) {
        this.processor = ChannelProcessor;
        this.sessionId = s;
    }

    @Override
    public void run() {

        processor.callback.onResult(101, "session exit complete", this.sessionId);
    }
}
