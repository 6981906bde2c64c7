/*
 * Holds the settings AudioEngine reads: sample rate (default 16000 Hz), Opus bit rate (default
 * 32000), codec name (default opus) and input source type (default microphone). All fields are
 * public.
 */
package com.alipay.stream.ismipcore.audio;

public class AudioConfig {

    public int sampleRate = 16000;
    public int bitRate = 32000;
    public String codec = "opus";

    //音频输入源类型，目前三种：录制文件/录制pcm数据/录制麦克风
    public SourceType sourceType = SourceType.TYPE_MIC;

    public enum SourceType {
        TYPE_MIC,
        TYPE_FILE,
        TYPE_PCM
    }

    public String getCodec() {
        return codec;
    }

    public int getSampleRate(){
        return sampleRate;
    }

    public void setCodec(String codec) {
        this.codec = codec;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }
}
