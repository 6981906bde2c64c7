/*
 * Delivers one encoded frame and its count of valid bytes to the engine's listener, on the
 * engine's handler thread.
 */
package com.alipay.stream.ismipcore.audio;

class EncodeDataCallback implements Runnable {
    final AudioEngine engine;
    final byte[] data;
    final int encodedLen;

    EncodeDataCallback(AudioEngine engine, byte[] data, int length) {
        this.engine = engine;
        this.data = data;
        this.encodedLen = length;
    }

    @Override
    public void run() {
        engine.callback.onAudioData(data, encodedLen);
    }
}
