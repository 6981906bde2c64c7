/*
 * Mutable record of one session's timing, holding the result, business names, encode and
 * processing types, the connect, init, session and signature times, and the error detail. toString
 * prints every field.
 */
package com.alipay.stream.ismipcore.manager;

public class TimeCostStatistic {

    /**
     * result and the four times start at 0, not -1 like encodeType and procType, so an unset time
     * prints as 0.
     */
    public int result = 0;
    public String sessionId = "";                         //绑定会话id
    public String bizName = "";                          //业务名
    public String subBiz = "";                           //子业务名
    public int encodeType = -1;                          //编码格式
    public int procType = -1;                            //媒体处理方式
    public int connectTime = 0;                            //网络连接握手阶段时间
    public int initTime = 0;                              //初始化包延时时间
    public int sessionTime = 0;                           //会话时间
    public int signatureTime = 0;                         //签名时间
    public String errorDetail = "";                           //错误信息详细码
    @Override
    public String toString() {
        return "TimeCostStatistic{" +
                "result=" + result +
                ", sessionId='" + sessionId + '\'' +
                ", bizName='" + bizName + '\'' +
                ", subBiz='" + subBiz + '\'' +
                ", encodeType=" + encodeType +
                ", procType=" + procType +
                ", connectTime=" + connectTime +
                ", initTime=" + initTime +
                ", sessionTime=" + sessionTime +
                ", signatureTime=" + signatureTime +
                ", errorDetail='" + errorDetail + '\'' +
                '}';
    }
}
