/*
 * Mutable record of one recording's outcome and the time taken at each step: the start and stop
 * calls, AudioRecord set-up, recording start, the thread switch and release. toString prints every
 * field.
 */
package com.alipay.stream.ismipcore.manager;

public class AudioWorkingStatistic {
    /**
     * Each number starts at -1 and keeps it until something sets it, so toString shows -1 for any
     * step never recorded.
     */
    public int result = -1;
    public String detail = "";

    //开始录音调用时间
    public int startTime = -1;

    //停止录音调用时间
    public int stopTime = -1;

    //AudioRecord录音初始化时间
    public int audioRecordInitTime = -1;

    //AudioRecord启动录音时间
    public int startRecordTime = -1;

    //切换线程时间
    public int switchThreadTime = -1;

    //AudioRecord释放时间
    public int audioRecordReleaseTime = -1;

    @Override
    public String toString() {
        return "AudioWorkingStatistic{" +
                "result=" + result +
                ", detail='" + detail + '\'' +
                ", startTime=" + startTime +
                ", stopTime=" + stopTime +
                ", audioRecordInitTime=" + audioRecordInitTime +
                ", startRecordTime=" + startRecordTime +
                ", switchThreadTime=" + switchThreadTime +
                ", audioRecordReleaseTime=" + audioRecordReleaseTime +
                '}';
    }
}
