package app.channel2;

/**
 * Passes a ready string with its offset and length; the last argument is always 0.
 */
class ValueOffsetNotifyTask implements Runnable {

    final ChannelProcessor processor;
    final String value;
    final int offset;
    final int length;

    ValueOffsetNotifyTask(ChannelProcessor processor, String sessionId, String value, int offset, int length) {
        this.processor = processor;
        this.sessionId = sessionId;
        this.value = value;
        this.offset = offset;
        this.length = length;
    }

    /**
     * Assigned in the constructor like the other final fields.
     */
    final String sessionId;

    @Override
    public void run() {

        processor.callback.onValueNotify(this.sessionId, this.value, this.offset, this.length, 0);
    }
}
