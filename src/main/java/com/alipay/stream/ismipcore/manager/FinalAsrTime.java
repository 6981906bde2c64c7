/*
 * Mutable record of one session's final ASR time cost, tagged with the business name and
 * sub-business name plus the encode and processing types. toString prints every field.
 */
package com.alipay.stream.ismipcore.manager;

public class FinalAsrTime {
    public String sessionId = "";                         //绑定会话id
    /**
     * Numbers start at -1 and strings start empty, so any unset field prints as -1 or '' in
     * toString.
     */
    public int timeCost = -1;                             //finalAsr时间
    public String bizName = "";                          //业务名
    public String subBiz = "";                           //子业务名
    public int encodeType = -1;                          //编码格式
    public int procType = -1;                            //媒体处理方式

    @Override
    public String toString() {
        return "FinalAsrTime{" +
                "sessionId='" + sessionId + '\'' +
                ", timeCost=" + timeCost +
                ", bizName='" + bizName + '\'' +
                ", subBiz='" + subBiz + '\'' +
                ", encodeType=" + encodeType +
                ", procType=" + procType +
                '}';
    }
}
