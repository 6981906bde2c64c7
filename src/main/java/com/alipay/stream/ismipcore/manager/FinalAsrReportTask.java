/*
 * Runnable that reports a FinalAsrTime record to the manager's statistic listener as
 * TYPE_FINAL_ASR; the listener must be set when it runs.
 */
package com.alipay.stream.ismipcore.manager;

class FinalAsrReportTask implements Runnable {
    final ISMIPManager manager;
    final FinalAsrTime finalAsrTime;

    FinalAsrReportTask(ISMIPManager manager, FinalAsrTime finalAsrTime) {
        this.manager = manager;
        this.finalAsrTime = finalAsrTime;
    }

    @Override
    public void run() {
        manager.statisticListener.onStatistic(ISMIPStatisticListener.StatisticType.TYPE_FINAL_ASR, finalAsrTime);
    }
}
