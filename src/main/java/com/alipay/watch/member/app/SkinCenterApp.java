/*
 * Routes the skin-center entry to one of three outcomes before starting the slice. new_skin opens
 * the points achievement screen, mine opens SkinCenterActivity on the MINE tab, and any other
 * action opens it on the ALL tab.
 */
package com.alipay.watch.member.app;

import android.text.TextUtils;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.micro.app.ActivityApplication;
import com.alipay.watch.member.skin.presenter.SkinCenterPresenter;

import org.json.alipay.JSONException;
import org.json.alipay.JSONObject;

public class SkinCenterApp  extends ActivityApplication {

    private final String TAG = "SkinCenterApp";

    @Override
    protected void openSlice(JSONObject input) {
        String action = input.o("micro_intent_action");
        try {
            // new_skin is matched case-sensitively, while mine below ignores case, so an action of
            // MINE also selects the MINE tab.
            if (TextUtils.equals(action, "new_skin")) {
                input.a("micro_intent_target_activity", (Object) "com.alipay.watch.member.point.ui.PointNewAchievementActivity");
            } else if ("mine".equalsIgnoreCase(action)) {
                input.a("micro_intent_target_activity", (Object) "com.alipay.watch.member.skin.ui.SkinCenterActivity");
                // The tab is sent as the enum constant's name, so renaming MINE or ALL changes the
                // string the activity receives.
                input.a("tab", SkinCenterPresenter.SKIN_CENTER_LIST_TAB.MINE.name());
            } else {
                input.a("micro_intent_target_activity", (Object) "com.alipay.watch.member.skin.ui.SkinCenterActivity");
                input.a("tab", SkinCenterPresenter.SKIN_CENTER_LIST_TAB.ALL.name());
            }
        } catch (JSONException e) {
            WatchLogger.errorWithTagAndThrowable(TAG, "openSlice", e);
        }
        // This runs after the try/catch, so a JSONException only gets logged and the slice still
        // starts.
        startSlice(input);
    }
}
