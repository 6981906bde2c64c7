/*
 * Builds an activity intent from a JSON object's keys and starts it from the application context.
 * Three reserved keys set, in turn, the clear-task flag, the target class in the app's own
 * package, and the action. Every other key becomes an extra of the same name when its value is a
 * long, int, double, boolean or string; values of other types are dropped.
 */
package com.alipay.watch.common.utils;

import android.content.Intent;
import android.text.TextUtils;

import com.alipay.watch.context.WatchApplication;

import java.util.Iterator;

import org.json.alipay.JSONObject;

public class MicroIntentLauncher {
    public static void startMicroIntent(JSONObject jsonObject) {
        Intent intent = new Intent();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (TextUtils.equals("micro_intent_clear_task", key)) {
                // The key's value is ignored, so its presence alone sets the flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            } else if (TextUtils.equals("micro_intent_target_activity", key)) {
                String targetActivityClass = jsonObject.o(key);
                // An empty class name leaves the intent without an explicit component, so the
                // action alone then decides the target.
                if (!TextUtils.isEmpty(targetActivityClass)) {
                    intent.setClassName(WatchApplication.getApplication(), targetActivityClass);
                }
            } else if (TextUtils.equals("micro_intent_action", key)) {
                String action = jsonObject.o(key);
                if (!TextUtils.isEmpty(action)) {
                    intent.setAction(action);
                }
            } else {
                // The instanceof chain picks the putExtra overload that keeps the value's type; a
                // value matching none of these types adds no extra.
                Object value = jsonObject.i(key);
                if (value instanceof Long) {
                    intent.putExtra(key, (Long) value);
                } else if (value instanceof Integer) {
                    intent.putExtra(key, (Integer) value);
                } else if (value instanceof Double) {
                    intent.putExtra(key, (Double) value);
                } else if (value instanceof Boolean) {
                    intent.putExtra(key, (Boolean) value);
                } else if (value instanceof String) {
                    intent.putExtra(key, (String) value);
                }
            }
        }
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the application
        // context rather than an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The reserved keys each set a separate part of the intent, so the order in which keys are
        // iterated does not change the result.
        WatchApplication.getApplication().startActivity(intent);
    }
}
