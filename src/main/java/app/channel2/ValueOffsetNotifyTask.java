package app.channel2;

/**
 * Passes a ready string with its error type and result type; the last argument is always 0.
 */
class ValueOffsetNotifyTask implements Runnable {

    final ChannelProcessor processor;
    final String value;
    final int errorType;
    final int resultType;

    ValueOffsetNotifyTask(ChannelProcessor processor, String sessionId, String value, int errorType, int resultType) {
        this.processor = processor;
        this.sessionId = sessionId;
        this.value = value;
        this.errorType = errorType;
        this.resultType = resultType;
    }

    /**
     * Assigned in the constructor like the other final fields.
     */
    final String sessionId;

    @Override
    public void run() {

        processor.callback.onValueNotify(this.sessionId, this.value, this.errorType, this.resultType, 0);
    }
}
