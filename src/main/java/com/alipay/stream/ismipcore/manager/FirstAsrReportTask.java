/*
 * Runnable that reports a FirstAsrTime record to the manager's statistic listener as
 * TYPE_FIRST_ASR; the listener must be set when it runs.
 */
package com.alipay.stream.ismipcore.manager;

class FirstAsrReportTask implements Runnable {
    final ISMIPManager manager;
    final FirstAsrTime firstAsrTime;

    FirstAsrReportTask(ISMIPManager manager, FirstAsrTime firstAsrTime) {
        this.manager = manager;
        this.firstAsrTime = firstAsrTime;
    }

    @Override
    public void run() {
        manager.statisticListener.onStatistic(ISMIPStatisticListener.StatisticType.TYPE_FIRST_ASR, firstAsrTime);
    }
}
