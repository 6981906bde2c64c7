package com.alipay.watch.buscode.model;

import org.json.alipay.JSONObject;

/**
 * How a card was used: codes made (counterA overall, counterB since the last card data fetch),
 * the time of the last fetch and of the counter resets; stored inside CardInfo as a JSON string.
 */
public class BehaviorRecord {
    public int counterA;
    public int counterB;
    public long lastUsedTime;
    public long resetTimeA;
    public long resetTimeB;

    public static BehaviorRecord parse(String json) {
        BehaviorRecord record = new BehaviorRecord();
        try {
            JSONObject object = new JSONObject(json);
            record.counterA = object.optInt("counterA", 0);
            record.counterB = object.optInt("counterB", 0);
            record.lastUsedTime = object.optLong("lastUsedTime", 0);
            record.resetTimeA = object.optLong("resetTimeA", 0);
            record.resetTimeB = object.optLong("resetTimeB", 0);
        } catch (Throwable e) {
            return null;
        }
        return record;
    }

    public String toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("counterA", counterA);
            object.put("counterB", counterB);
            object.put("lastUsedTime", lastUsedTime);
            object.put("resetTimeA", resetTimeA);
            object.put("resetTimeB", resetTimeB);
        } catch (Throwable e) {
            // the fields are plain numbers
        }
        return object.toString();
    }
}
