/*
 * Runnable that reports a TimeCostStatistic to the statistic listener as TYPE_TIME_COST, making
 * the same call as TimeCostStatisticTask; the listener must be set.
 */
package com.alipay.stream.ismipcore.manager;

class TimeCostStatisticAltTask implements Runnable {
    final ISMIPManager manager;
    final TimeCostStatistic statistic;

    TimeCostStatisticAltTask(ISMIPManager manager, TimeCostStatistic statistic) {
        this.manager = manager;
        this.statistic = statistic;
    }

    @Override
    public void run() {
        manager.statisticListener.onStatistic(ISMIPStatisticListener.StatisticType.TYPE_TIME_COST, statistic);
    }
}
