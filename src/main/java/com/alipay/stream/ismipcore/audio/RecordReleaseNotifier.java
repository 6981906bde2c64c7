/*
 * Reports the session's timing statistics after the record loop releases the AudioRecord. It reads
 * the engine's fields when it runs on the handler thread, not when it is posted, so it reports
 * their values at that later moment.
 */
package com.alipay.stream.ismipcore.audio;

class RecordReleaseNotifier implements Runnable {
    final AudioRecordRunnable recordTask;

    RecordReleaseNotifier(AudioRecordRunnable recordTask) {
        this.recordTask = recordTask;
    }

    @Override
    public void run() {
        recordTask.engine.callback.onAudioWorkingStatistic(recordTask.engine.firstFrameLatency,
            recordTask.engine.recordDuration,
            recordTask.engine.initDuration, recordTask.engine.startRecordingLatency,
            recordTask.engine.startRecordingDuration, recordTask.engine.releaseDuration);
    }
}
