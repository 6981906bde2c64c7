/*
 * Runnable that reports a NetworkConnect record to the manager's statistic listener as
 * TYPE_NETWORK_CONNECT; the listener must be non-null when it runs.
 */
package com.alipay.stream.ismipcore.manager;

class NetworkConnectReportTask implements Runnable {
    final ISMIPManager manager;
    final NetworkConnect networkConnect;

    NetworkConnectReportTask(ISMIPManager manager, NetworkConnect networkConnect) {
        this.manager = manager;
        this.networkConnect = networkConnect;
    }

    @Override
    public void run() {
        manager.statisticListener.onStatistic(ISMIPStatisticListener.StatisticType.TYPE_NETWORK_CONNECT, networkConnect);
    }
}
