/*
 * Reports START_FAILED_NO_PERMISSION when AudioRecord.startRecording throws in the record loop,
 * reaching the engine through the record task.
 */
package com.alipay.stream.ismipcore.audio;

class NoPermissionNotifier implements Runnable {
    final AudioRecordRunnable recordTask;

    NoPermissionNotifier(AudioRecordRunnable recordTask) {
        this.recordTask = recordTask;
    }

    @Override
    public void run() {
        recordTask.engine.callback.onStatus(AudioEngine.Status.START_FAILED_NO_PERMISSION);
    }
}
