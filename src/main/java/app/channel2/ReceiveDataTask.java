/*
 * Delivers one chunk of voice data. Once the session is ready, the chunk goes straight through the
 * processor; otherwise it is buffered in pendingVoice in arrival order under voiceLock.
 */
package app.channel2;

class ReceiveDataTask implements Runnable {
    final ChannelProcessor processor;
    final int type;
    final byte[] data;

    ReceiveDataTask(ChannelProcessor processor, int type, byte[] data) {
        this.processor = processor;
        this.type = type;
        this.data = data;
    }

    @Override
    public void run() {
        if (processor.sessionReady) {
            // voiceType is updated only on the direct path, and buffered chunks are stored without
            // their type.
            processor.voiceType = type;
            processor.sendVoiceContentInner(type, data);
        } else {
            synchronized (processor.voiceLock) {
                processor.pendingVoice.add(data);
            }
        }
    }
}
