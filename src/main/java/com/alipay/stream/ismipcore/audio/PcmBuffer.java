/*
 * Mutable holder that pairs a short sample array with its valid count; the no-argument form holds
 * null and zero.
 */
package com.alipay.stream.ismipcore.audio;

/**
 * Pcm数据封装类
 */
public class PcmBuffer {
    public short[] samples;
    public int length;
    public PcmBuffer() {
        this(null, 0);
    }

    public PcmBuffer(short[] samples, int length) {
        this.samples = samples;
        this.length = length;
    }
}
