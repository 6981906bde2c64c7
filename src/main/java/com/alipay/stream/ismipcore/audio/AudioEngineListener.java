/*
 * Callback contract through which an audio source delivers captured bytes, status changes, timing
 * statistics and a sound-intensity value.
 */
package com.alipay.stream.ismipcore.audio;

/**
 * 音频监听接口
 */
public interface AudioEngineListener {
    void onAudioData(byte[] data, int length);
    void onStatus(AudioEngine.Status status);
    void onAudioWorkingStatistic(long cost, long stopAudio, long audioRecordInitTime, long setSystemClockTime, long audioRecordReleaseTime, long allWorkingTime);
    void onIntensityOfSound(int intensity);
}
