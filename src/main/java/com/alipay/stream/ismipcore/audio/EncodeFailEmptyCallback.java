/*
 * Reports ENCODE_FAIL to the listener when encoding a frame returned zero or fewer bytes.
 */
package com.alipay.stream.ismipcore.audio;

class EncodeFailEmptyCallback implements Runnable {
    final AudioEngine engine;

    EncodeFailEmptyCallback(AudioEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        engine.callback.onStatus(AudioEngine.Status.ENCODE_FAIL);
    }
}
