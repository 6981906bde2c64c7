/*
 * Forwards an already extracted value string to onValueNotify. Offset and length are passed as the
 * first two integer arguments and 0 last, a different position from ValueOffsetLengthTask.
 */
package app.channel2;

class ValueOffsetNotifyTask implements Runnable {

    final ChannelProcessor processor;
    final String value;
    final int offset;
    final int length;

    ValueOffsetNotifyTask(ChannelProcessor ChannelProcessor, String s, String s1, int i, int i1) {
        this.processor = ChannelProcessor;
        this.sessionId = s;
        this.value = s1;
        this.offset = i;
        this.length = i1;
    }

    final String sessionId;

    @Override
    public void run() {

        processor.callback.onValueNotify(this.sessionId, this.value, this.offset, this.length, 0);
    }
}
