/*
 * Reports INITIAL to the listener; AudioEngine.configure posts it during construction.
 */
package com.alipay.stream.ismipcore.audio;

class InitialStatusNotifier implements Runnable {
    final AudioEngine engine;

    InitialStatusNotifier(AudioEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        engine.callback.onStatus(AudioEngine.Status.INITIAL);
    }
}
