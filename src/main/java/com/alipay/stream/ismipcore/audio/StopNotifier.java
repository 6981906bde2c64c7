/*
 * Reports STOP to the listener when the record loop ends, either after releasing the recorder or
 * after sendFrame fails.
 */
package com.alipay.stream.ismipcore.audio;

class StopNotifier implements Runnable {
    final AudioRecordRunnable recordTask;

    StopNotifier(AudioRecordRunnable recordTask) {
        this.recordTask = recordTask;
    }

    @Override
    public void run() {
        recordTask.engine.callback.onStatus(AudioEngine.Status.STOP);
    }
}
