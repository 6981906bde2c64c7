/*
 * Runnable that forwards one audio working statistic to the manager's statistic listener on the
 * handler thread, tagged with the audio-working type.
 */
package com.alipay.stream.ismipcore.manager;

class AudioWorkingStatisticTask implements Runnable {
    final ISMIPManager manager;
    final AudioWorkingStatistic statistic;

    AudioWorkingStatisticTask(ISMIPManager manager, AudioWorkingStatistic statistic) {
        this.manager = manager;
        this.statistic = statistic;
    }
    @Override
    public void run() {
        manager.statisticListener.onStatistic(ISMIPStatisticListener.StatisticType.TYPE_AUDIO_WORKING, statistic);

    }
}
