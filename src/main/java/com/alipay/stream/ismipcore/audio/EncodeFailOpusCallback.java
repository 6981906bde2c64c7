/*
 * Reports ENCODE_FAIL to the listener when the Opus encode call in processFrame throws an
 * exception.
 */
package com.alipay.stream.ismipcore.audio;

class EncodeFailOpusCallback implements Runnable {
    final AudioEngine engine;

    EncodeFailOpusCallback(AudioEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        engine.callback.onStatus(AudioEngine.Status.ENCODE_FAIL);
    }
}
