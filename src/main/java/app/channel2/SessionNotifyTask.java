/*
 * Sends a ready-made error message to the callback for processor.currentSessionId, read when the
 * task runs rather than when it was created.
 */
package app.channel2;

class SessionNotifyTask implements Runnable {

    final ChannelProcessor processor;
    final String message;

    SessionNotifyTask(ChannelProcessor processor, String message) {
        this.processor = processor;
        this.message = message;
    }

    @Override
    public void run() {

        processor.callback.onError(processor.currentSessionId, this.message);
    }
}
