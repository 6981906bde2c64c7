/*
 * Carries session settings as public mutable fields with defaults, so callers may set fields
 * directly; getters cover only codec, bit rate, sample rate, business names and file path.
 */
package com.alipay.stream.ismipcore.manager;

public class ISMIPConfig {
    public String codec = "opus";
    public int sampleRate = 16000;
    public int bitRate = 32000;
    public String bizName = "";
    public String subBiz = "";
    public String filePath = "";
    public String extraParams = "";
    public int channelCount = 0;
    public int bitsPerSample = 16;
    /**
     * Defaults to null, unlike the other string fields, which start empty.
     */
    public String vocabulary = null;

    public String getCodec() {
        return codec;
    }

    public int getBitRate() {
        return bitRate;
    }

    public String getSubBiz() {
        return subBiz;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public String getBizName() {
        return bizName;
    }

    public String getFilePath() {
        return filePath;
    }
}
