/*
 * Receiver for statistic records, each tagged with a StatisticType; the generic parameter lets
 * every kind share one method.
 */
package com.alipay.stream.ismipcore.manager;

/**
 * 统计的监听接口
 */
public interface ISMIPStatisticListener {

    enum StatisticType {
        TYPE_TIME_COST,
        TYPE_FIRST_ASR,
        TYPE_FINAL_ASR,
        TYPE_NETWORK_CONNECT,
        TYPE_AUDIO_WORKING,
        TYPE_CUSTOM
    }

    <P> void onStatistic(StatisticType type, P statistic);
}
