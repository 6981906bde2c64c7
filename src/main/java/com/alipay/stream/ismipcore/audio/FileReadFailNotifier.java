/*
 * Reports RECORD_FAIL to the listener when reading the WAV input file throws an IOException.
 */
package com.alipay.stream.ismipcore.audio;

class FileReadFailNotifier implements Runnable {
    final AudioEngine engine;

    FileReadFailNotifier(AudioEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        engine.callback.onStatus(AudioEngine.Status.RECORD_FAIL);
    }
}
