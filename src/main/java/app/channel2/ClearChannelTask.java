/*
 * Closes and drops the processor's current channel and clears channelCreated, so a later connect
 * starts from nothing; it does nothing when no channel is held.
 */
package app.channel2;

class ClearChannelTask implements Runnable {
    final ChannelProcessor processor;

    ClearChannelTask(ChannelProcessor processor) {
        this.processor = processor;
    }

    @Override
    public void run() {
        if (processor.wssChannel != null) {
            processor.closeChannel(processor.wssChannel);
            processor.wssChannel = null;
            processor.channelCreated = false;
        }
    }
}
