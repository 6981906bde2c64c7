/*
 * Chooses activity and ability-slice class names for an incoming open request from its action
 * value, writes them into the request object, then starts the slice. grantEnergyRainChance selects
 * the rain home activity and friend selects the friend screens. Any other action selects a home
 * activity that depends on device test mode.
 */
package com.alipay.watch.forest.slice;

import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.micro.app.ActivityApplication;

import util.text.StringUtils;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class ForestOpenSlice extends ActivityApplication {
    private static final String TAG = "ForestApp";
    private static final String INTENT_PARAM_ACTION = "micro_intent_action";
    private static final String INTENT_PARAM_TARGET_ABILITY_SLICE = "micro_intent_target_ability_slice";
    private static final String INTENT_PARAM_TARGET_ACTIVITY = "micro_intent_target_activity";


    @Override
    protected void openSlice(JSONObject openPage) {
        String action = openPage.o(INTENT_PARAM_ACTION);
        // A JSONException while writing targets is logged, and startSlice still runs with whatever
        // was written before the failure.
        try {
            if (StringUtils.equals("grantEnergyRainChance", action)) {
                openPage.a(INTENT_PARAM_TARGET_ACTIVITY, (Object) "com.alipay.watch.forest.ui.rain.ForestRainHomeActivity");
                openPage.a(INTENT_PARAM_TARGET_ABILITY_SLICE, (Object) "com.alipay.watch.forest.ui.ForestHomeAbilitySlice");
            } else if (StringUtils.equals("friend", action)) {
                openPage.a(INTENT_PARAM_TARGET_ACTIVITY, (Object) "com.alipay.watch.forest.ui.ForestFriendActivity");
                openPage.a(INTENT_PARAM_TARGET_ABILITY_SLICE, (Object) "com.alipay.watch.forest.ui.ForestFriendAbilitySlice");
            } else {
                // Test mode and normal mode differ only in the activity; both use
                // ForestHomeAbilitySlice.
                if (DeviceInfo.isTestMode()) {
                    openPage.a(INTENT_PARAM_TARGET_ACTIVITY, (Object) "com.alipay.watch.forest.ui.ForestHomeActivity");
                }else {
                    openPage.a(INTENT_PARAM_TARGET_ACTIVITY, (Object) "com.alipay.watch.forest.ui.ForestWithSocialActivity");
                }
                openPage.a(INTENT_PARAM_TARGET_ABILITY_SLICE, (Object) "com.alipay.watch.forest.ui.ForestHomeAbilitySlice");
            }
        } catch (JSONException e) {
            WatchLogger.errorWithTagAndThrowable(TAG, "openSlice", e);
        }
        startSlice(openPage);
    }
}
