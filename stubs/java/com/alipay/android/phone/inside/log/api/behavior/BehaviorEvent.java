// Replaces the inside-log SDK's behavior event (outside code, not served): the fields and setters its
// callers use. Setter values are kept by name; toString() gives the line that LogAgent writes.
package com.alipay.android.phone.inside.log.api.behavior;

import java.util.LinkedHashMap;
import java.util.Map;

public class BehaviorEvent {
    public String appId;
    public String page;
    public String bizType;
    public String bizId;
    public String category;
    public String group;
    public String name;
    public String eventId;
    public String sessionId;
    public String sourceSessionId;
    public BehaviorType behaviorType;
    private final Map<String, String> values = new LinkedHashMap<>();
    private final Map<String, String> extParams = new LinkedHashMap<>();
    private String extraKey;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setParam1(String value) {
        values.put("param1", value);
    }

    public void setParam2(String value) {
        values.put("param2", value);
    }

    public void setParam3(String value) {
        values.put("param3", value);
    }

    public void setMessage(String value) {
        values.put("message", value);
    }

    public void setAction(String value) {
        values.put("action", value);
    }

    public void setTrace(String value) {
        values.put("trace", value);
    }

    public void setThread(String value) {
        values.put("thread", value);
    }

    public void setTime(long value) {
        values.put("time", String.valueOf(value));
    }

    public void setBiz(String value) {
        values.put("biz", value);
    }

    public void setCode(String value) {
        values.put("code", value);
    }

    public void setTimeCost(String value) {
        values.put("timeCost", value);
    }

    public void setSource(String value) {
        values.put("source", value);
    }

    public void setDeviceModel(String value) {
        values.put("deviceModel", value);
    }

    /** Names the ext param that the next setExtraValue fills. */
    public void setExtraKey(String key) {
        extraKey = key;
    }

    public void setExtraValue(long value) {
        addExtParam(extraKey == null ? "" : extraKey, String.valueOf(value));
    }

    public void addExtParam(String key, String value) {
        extParams.put(key, value);
    }

    @Override
    public String toString() {
        return "type=" + behaviorType + " appId=" + appId + " page=" + page + " bizType=" + bizType
                + " bizId=" + bizId + " category=" + category + " group=" + group + " name=" + name
                + " eventId=" + eventId + " sessionId=" + sessionId + " sourceSessionId=" + sourceSessionId
                + " " + values + " ext=" + extParams;
    }
}
