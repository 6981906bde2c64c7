/*
 * Reports START to the listener once a new AudioRecord is built and its record loop has been
 * submitted.
 */
package com.alipay.stream.ismipcore.audio;

class StartNotifier implements Runnable {
    final AudioEngine engine;

    StartNotifier(AudioEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        engine.callback.onStatus(AudioEngine.Status.START);
    }
}
