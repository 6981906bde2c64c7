/*
 * Reports WORKING to the listener from each record loop iteration, so it arrives once per read
 * attempt.
 */
package com.alipay.stream.ismipcore.audio;

class WorkingNotifier implements Runnable {
    final AudioRecordRunnable recordTask;

    WorkingNotifier(AudioRecordRunnable recordTask) {
        this.recordTask = recordTask;
    }

    @Override
    public void run() {
        recordTask.engine.callback.onStatus(AudioEngine.Status.WORKING);
    }
}
