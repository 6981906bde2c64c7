/*
 * Routes social launches by action to one of four screens: add a parent, handle a friend request,
 * answer a share, or the main add screen as the fallback.
 */
package com.alipay.watch.app;

import android.text.TextUtils;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.micro.app.ActivityApplication;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class SocialApp extends ActivityApplication {
    @Override
    protected void openSlice(JSONObject jsonObject) {
        String action = jsonObject.optString("micro_intent_action");
        try {
            if (TextUtils.equals(action, "addParent")) {
                jsonObject.put("micro_intent_target_activity", "com.alipay.watch.social.SocialAddParentActivity");
            } else if (TextUtils.equals(action, "addFriend") && jsonObject.has("friendName") && jsonObject.has("friendUserId")) {
                jsonObject.put("micro_intent_target_activity", "com.alipay.watch.social.SocialHandleAddRequestActivity");
            } else if (TextUtils.equals(action, "shareResp") && jsonObject.has("token")) {
                jsonObject.put("micro_intent_target_activity", "com.alipay.watch.social.SocialAddShareResponseNewActivity");
            } else {
                // Example: the action "addFriend" carrying only friendName ends up here, as does
                // any action not listed above.
                jsonObject.put("micro_intent_target_activity", "com.alipay.watch.social.SocialAddMainActivity");
            }
        } catch (JSONException e) {
            WatchLogger.errorWithTagAndThrowable("SocialApp", "openSlice", e);
        }
        startSlice(jsonObject);
    }
}
