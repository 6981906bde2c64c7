/*
 * Forwards completion to the processor's callback through onComplete, which takes no session id.
 */
package app.channel2;

class CompleteNotifyTask implements Runnable {

    final ChannelProcessor processor;

    CompleteNotifyTask(ChannelProcessor processor) {
        this.processor = processor;
    }

    @Override
    public void run() {

        processor.callback.onComplete();
    }
}
