/*
 * Reports statistics for a session that reused a live AudioRecord. The four startup timings are
 * captured in the constructor because startRecord zeroes the engine's fields right after posting.
 * recordDuration is read when the notifier runs, and the release duration is always 0 because
 * nothing was released.
 */
package com.alipay.stream.ismipcore.audio;

class ReuseRecordNotifier implements Runnable {

    final AudioEngine engine;
    final long firstFrameLatency;
    final long initDuration;
    final long startRecordingLatency;
    final long startRecordingDuration;

    ReuseRecordNotifier(AudioEngine engine, long firstFrameLatency, long initDuration,
                        long startRecordingLatency, long startRecordingDuration) {
        this.engine = engine;
        this.firstFrameLatency = firstFrameLatency;
        this.initDuration = initDuration;
        this.startRecordingLatency = startRecordingLatency;
        this.startRecordingDuration = startRecordingDuration;
    }

    @Override
    public void run() {
        engine.callback.onAudioWorkingStatistic(this.firstFrameLatency, engine.recordDuration,
            this.initDuration, this.startRecordingLatency, this.startRecordingDuration, 0);
    }
}
