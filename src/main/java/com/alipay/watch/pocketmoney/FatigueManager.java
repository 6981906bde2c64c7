/*
 * Limits how often an action may happen per key per day by keeping, in the "data_cache_file"
 * preferences, a JSON record with a remaining count and a day number. recordFatigue starts or
 * decrements that record, isFatigueEnabled reports whether today's count is still positive, and
 * clearFatigueRecords deletes every prefixed entry. Keys pass through withFatiguePrefix, so a key
 * given with or without "fatigue_" reaches the same entry. Days are epoch milliseconds divided by
 * 86400000, so they roll over at UTC midnight.
 */
package com.alipay.watch.pocketmoney;

import android.text.TextUtils;

import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.log.WatchLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// 疲劳度管理器类, 用来控制对用户的打扰频率
public class FatigueManager {

    private static FatigueManager instance;

    private FatigueManager() {

    }

    /**
     * Built lazily on first call, with a second null check under the class lock so threads that
     * race here still share a single instance.
     */
    public static FatigueManager getInstance() {
        if (instance == null) {
            synchronized (FatigueManager.class) {
                if (instance == null) {
                    instance = new FatigueManager();
                }
            }
        }
        return instance;
    }

    /**
     * A null or empty key comes back unprefixed, so its record is stored without "fatigue_" and
     * clearFatigueRecords will not remove it.
     */
    private String withFatiguePrefix(String appKey) {
        if (TextUtils.isEmpty(appKey)) {
            return appKey;
        }
        if (appKey.startsWith("fatigue_")) {
            return appKey;
        }
        return "fatigue_" + appKey;
    }

    /**
     * Returns true when there is no record, when the record is from another day, or when it cannot
     * be parsed, because ret starts as true and the exception is only logged. With limit 3 a
     * caller that checks before each recordFatigue gets true, true, true, then false once the
     * count reaches 0.
     */
    public boolean isFatigueEnabled(String fatigueKey) {
        boolean ret = true;
        String jsonObject = getFatigueRecord(fatigueKey);
        if (!TextUtils.isEmpty(jsonObject)) {
            try {
                JSONObject jo = new JSONObject(jsonObject);
                long lastDay = jo.optLong("time");
                long currentDay = System.currentTimeMillis() / 86400000; // 毫秒换算成天, 1天 = 24*60*60*1000
                if (currentDay != lastDay) {
                    return true;
                }
                // A record from today that has no "count" reads as 0 and so disables the key.
                int count = jo.optInt("count");
                if (count <= 0) {
                    ret = false;
                }
            } catch (Throwable throwable) {
                WatchLogger.errorWithTagAndThrowable("FatigueManager", "getFatigueEnable error", throwable);
            }
        }
        return ret;
    }

    private String getFatigueRecord(String key) {
        String newKey = withFatiguePrefix(key);
        String fatigueRecord = SharedPrefsUtils.getString("data_cache_file", newKey, "");
        WatchLogger.debugForModule("fatigue", "get key:" + newKey + " value:" + fatigueRecord);
        return fatigueRecord;
    }

    /**
     * The first call of a day stores limit - 1, so limit 3 saves 2. Later calls that day save 1,
     * then 0, then -1, with no floor.
     */
    public void recordFatigue(String fatigueKey, int limit) {
        WatchLogger.debugForModule("fatigue", "updateFatigue");
        String jsonObject = getFatigueRecord(fatigueKey);
        if (!TextUtils.isEmpty(jsonObject)) {
            try {
                JSONObject jo = new JSONObject(jsonObject);
                long lastDay = jo.optLong("time");
                long currentDay = System.currentTimeMillis() / 86400000; // 毫秒换算成天, 1天 = 24*60*60*1000
                if (currentDay == lastDay) {// 当天记录, 继续扣减
                    int count = jo.optInt("count");
                    saveFatigueRecord(fatigueKey, count - 1);
                } else { // 过期记录, 覆盖
                    saveFatigueRecord(fatigueKey, limit - 1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else { // 无记录则初始化
            saveFatigueRecord(fatigueKey, limit - 1);
        }
    }

    /**
     * Always stamps today's day number, so a decrement also refreshes the record's day.
     */
    private void saveFatigueRecord(String key, int count) {
        String newKey = withFatiguePrefix(key);
        JSONObject jo = new JSONObject();
        try {
            jo.put("count", count);
            jo.put("time", System.currentTimeMillis() / 86400000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SharedPrefsUtils.putString("data_cache_file", newKey, jo.toString());
    }

    /**
     * Keys are collected first and removed in one batch afterwards, so the preferences are not
     * changed while their entries are being iterated.
     */
    public void clearFatigueRecords() {
        Map<String, ?> map = SharedPrefsUtils.getAll("data_cache_file");
        Iterator it = map.entrySet().iterator();
        List<String> removeList = new ArrayList<>();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (((String) entry.getKey()).startsWith("fatigue_")) {
                removeList.add((String) entry.getKey());
                WatchLogger.debugForModule("fatigue", "remove:" + (String) entry.getKey());
            }
        }
        if (!removeList.isEmpty()) {
            SharedPrefsUtils.removeAll("data_cache_file", removeList);
        }
    }
}
