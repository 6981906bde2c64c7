/*
 * Forwards a completion signal to the processor's callback through onComplete, with no state of
 * its own.
 */
package app.channel2;

class CompleteNotifyTask implements Runnable {

    final ChannelProcessor processor;

    CompleteNotifyTask(ChannelProcessor ChannelProcessor) {
        this.processor = ChannelProcessor;
    }

    @Override
    public void run() {

        processor.callback.onComplete();
    }
}
