/*
 * Reports ENCODE_FAIL to the listener when sendFrame's pacing sleep is interrupted and the frame
 * is not sent.
 */
package com.alipay.stream.ismipcore.audio;

class InterruptedEncodeNotifier implements Runnable {
    final AudioEngine engine;

    InterruptedEncodeNotifier(AudioEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        engine.callback.onStatus(AudioEngine.Status.ENCODE_FAIL);
    }
}
