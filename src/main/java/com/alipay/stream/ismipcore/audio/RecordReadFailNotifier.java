/*
 * Reports RECORD_FAIL to the listener when AudioRecord.read returns a negative code, just before
 * the record loop clears recording.
 */
package com.alipay.stream.ismipcore.audio;

class RecordReadFailNotifier implements Runnable {
    final AudioRecordRunnable recordTask;

    RecordReadFailNotifier(AudioRecordRunnable recordTask) {
        this.recordTask = recordTask;
    }

    @Override
    public void run() {
        recordTask.engine.callback.onStatus(AudioEngine.Status.RECORD_FAIL);
    }
}
