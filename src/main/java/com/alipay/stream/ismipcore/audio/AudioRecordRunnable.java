/*
 * Microphone capture loop, run on the engine's executor. It starts the AudioRecord, then reads one
 * frame at a time and hands full frames to engine.sendFrame. Each pass first checks
 * engine.recording under audioRecordLock. Once it is false, the loop stops, releases and nulls the
 * recorder inside the lock, which is what startRecord's locked reuse check depends on.
 */
package com.alipay.stream.ismipcore.audio;

import android.media.AudioRecord;
import android.os.Build;

import app.log.AppLogger;

class AudioRecordRunnable implements Runnable {
    final AudioEngine engine;

    AudioRecordRunnable(AudioEngine engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        boolean firstInitialed = true;
        // Time from AudioRecord creation to this runnable starting, including any wait in the
        // executor queue.
        engine.startRecordingDuration = System.currentTimeMillis() - engine.audioRecordCreatedTime;
        AppLogger.debug("AudioEngine", "before startRecording, audioRecord = "
            + engine.audioRecord);
        try {
            engine.startRecordingTime = System.currentTimeMillis();
            engine.audioRecord.startRecording();
        } catch (IllegalStateException e) {
            AppLogger.debug("AudioEngine", "startRecording failed " + e.getMessage());
            engine.audioRecord.release();
            engine.audioRecord = null;
            engine.handler.post(new NoPermissionNotifier(this));
            return;
        }
        AppLogger.debug("AudioEngine", "after startRecording");
        engine.audioFrameQueue.clear();

        while (true) {
            synchronized (engine.audioRecordLock) {
                if (!engine.recording) {
                    engine.releaseStartTime = System.currentTimeMillis();
                    engine.recordDuration = engine.releaseStartTime - engine.sessionStartTime;
                    engine.audioRecord.stop();
                    engine.audioRecord.release();
                    engine.audioRecord = null;
                    engine.releaseDuration = System.currentTimeMillis() - engine.releaseStartTime;
                    AppLogger.debug("AudioEngine", "AudioRecord release time = "
                        + engine.releaseDuration);
                    engine.handler.post(new RecordReleaseNotifier(this));
                    break;
                }
            }
            engine.handler.post(new WorkingNotifier(this));
            // A new array for each read, because the previous one now belongs to a queued frame.
            short[] recordBuffer = new short[engine.frameBytes / 2];
            int readLen = 0;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                readLen = engine.audioRecord.read(recordBuffer, 0, engine.frameBytes / 2);
            } else {
                readLen = engine.audioRecord.read(recordBuffer, 0,
                    engine.frameBytes / 2, AudioRecord.READ_BLOCKING);
            }
            AppLogger.debug("AudioEngine", "AudioRecord.read: " + readLen);
            if (readLen == engine.frameBytes / 2) {
                // frameDurationMs is subtracted because capturing a full frame takes that long.
                // startRecording at 1000 ms and the first frame at 1075 ms give 15 ms.
                if (firstInitialed) {
                    engine.startRecordingLatency = System.currentTimeMillis()
                        - engine.startRecordingTime - engine.frameDurationMs;
                    engine.firstFrameLatency = System.currentTimeMillis()
                        - engine.startRecordTime - engine.frameDurationMs;
                    firstInitialed = false;
                }
                PcmBuffer buffer = new PcmBuffer(recordBuffer, readLen);
                if (!engine.sendFrame(buffer)) {
                    break;
                }
            } else {
                // Short reads with a non-negative length are dropped. A negative error code clears
                // recording, so the next pass releases the recorder.
                if (readLen < 0) {
                    AppLogger.debug("AudioEngine", "audio record failed, audioRecord = "
                        + engine.audioRecord);
                    engine.handler.post(new RecordReadFailNotifier(this));
                    engine.recording = false;
                }
            }
        }
        AppLogger.debug("AudioEngine", "audioRecorder release");
        engine.handler.post(new StopNotifier(this));
    }
}
