/*
 * Opens the quiz, sending the action "goToEvent" to the event screen and any other action,
 * including an absent one, to the quiz home screen.
 */
package com.alipay.watch.app;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.micro.app.ActivityApplication;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class QuizApp extends ActivityApplication {
    @Override
    protected void openSlice(JSONObject jsonObject) {
        String action = jsonObject.optString("micro_intent_action");
        try {
            if ("goToEvent".equals(action)) {
                jsonObject.put("micro_intent_target_activity", "com.alipay.watch.quiz.QuizEventActivity");
            } else {
                jsonObject.put("micro_intent_target_activity", "com.alipay.watch.quiz.QuizHomeActivity");
            }
        } catch (JSONException e) {
            WatchLogger.errorWithTagAndThrowable("QuizApp", "openSlice", e);
        }
        // Sits outside the try block, so a logged put failure still launches the slice with the
        // incoming object.
        startSlice(jsonObject);
    }
}
