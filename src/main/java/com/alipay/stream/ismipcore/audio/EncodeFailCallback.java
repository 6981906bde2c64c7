/*
 * Reports ENCODE_FAIL to the listener when processFrame cannot create an Opus encoder after its
 * retries.
 */
package com.alipay.stream.ismipcore.audio;

class EncodeFailCallback implements Runnable {
    final AudioEngine engine;

    EncodeFailCallback(AudioEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        engine.callback.onStatus(AudioEngine.Status.ENCODE_FAIL);
    }
}
