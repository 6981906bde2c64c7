package com.ant.xic.library.librouter.modulelog;

import com.ant.xic.library.librouter.moduleconfig.bean.XicConfig;

/**
 * Sends logs to SLS; initLogProducer should run first so the producer exists before trace ids and
 * TTFS logs are given to it.
 */
public interface SLSService {

    /**
     * 初始化SLS
     *
     * @param config 投屏配置
     */
    void initLogProducer(XicConfig config);

    /**
     * 设置traceId
     *
     * @param traceId SLS日志ID
     */
    void setTraceId(String traceId);

    /**
     * 发送TTFS日志
     *
     * @param traceId 需要提交的日志ID
     */
    void sendTTFSLog(String traceId);
}
