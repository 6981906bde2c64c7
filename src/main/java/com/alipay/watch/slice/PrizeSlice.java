/*
 * Maps three intent actions to the reward list, reward detail and common marketing activities by
 * writing micro_intent_target_activity into params, then always calls startSlice. Any other
 * action, including a missing one, leaves params untouched, so startSlice receives whatever target
 * they already carry.
 */
package com.alipay.watch.slice;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.micro.app.ActivityApplication;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

import util.text.StringUtils;

public class PrizeSlice extends ActivityApplication {
    @Override
    protected void openSlice(JSONObject params) {
        String action = params.optString("micro_intent_action");

        try {
            if (StringUtils.equals("prize_list", action)) {
                params.put("micro_intent_target_activity", "com.alipay.watch.event.activity.RewardListActivity");
            } else if (StringUtils.equals("prize_detail", action)) {
                params.put("micro_intent_target_activity", "com.alipay.watch.event.activity.RewardDetailActivity");
            } else if (StringUtils.equals("common_marketing", action)) {
                params.put("micro_intent_target_activity", "com.alipay.watch.event.activity.CommonMarketingActivity");
            }
        } catch (JSONException e) {
            WatchLogger.errorWithTagAndThrowable("EventApp", "openSlice", e);
        }

        startSlice(params);
    }
}
