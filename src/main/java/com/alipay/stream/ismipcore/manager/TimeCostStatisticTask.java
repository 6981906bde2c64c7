/*
 * Runnable that reports a TimeCostStatistic to the manager's statistic listener as TYPE_TIME_COST;
 * the listener must be non-null when it runs.
 */
package com.alipay.stream.ismipcore.manager;

class TimeCostStatisticTask implements Runnable {
    final ISMIPManager manager;
    final TimeCostStatistic statistic;

    TimeCostStatisticTask(ISMIPManager manager, TimeCostStatistic statistic) {
        this.manager = manager;
        this.statistic = statistic;
    }

    @Override
    public void run() {
        manager.statisticListener.onStatistic(ISMIPStatisticListener.StatisticType.TYPE_TIME_COST, statistic);
    }
}
