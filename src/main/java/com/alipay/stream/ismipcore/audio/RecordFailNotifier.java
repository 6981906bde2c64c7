/*
 * Reports RECORD_FAIL to the listener when building the AudioRecord throws
 * IllegalArgumentException in startRecord.
 */
package com.alipay.stream.ismipcore.audio;

class RecordFailNotifier implements Runnable {
    final AudioEngine engine;

    RecordFailNotifier(AudioEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        engine.callback.onStatus(AudioEngine.Status.RECORD_FAIL);
    }
}
