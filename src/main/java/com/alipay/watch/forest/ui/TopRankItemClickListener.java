/*
 * Handles taps in the top-rank widget by starting a slice through the presenter. An empty or null
 * friendUserId selects ForestRankActivity together with rankType and periodType. A non-empty one
 * selects ForestFriendActivity with that friend's id.
 */
package com.alipay.watch.forest.ui;

import android.text.TextUtils;

import com.alipay.watch.forest.ui.rank.ForestRankActivity;
import com.alipay.watch.forest.ui.widget.ForestTopRankView;
import com.alipay.watch.log.WatchLogger;

import org.json.alipay.JSONObject;

class TopRankItemClickListener implements ForestTopRankView.OnItemClickListener {
    final ForestHomeActivity homeActivity;

    TopRankItemClickListener(ForestHomeActivity activity) {
        this.homeActivity = activity;
    }

    @Override
    public void onItemClick(String rankType, String periodType, String friendUserId) {
        try {
            JSONObject params = new JSONObject();
            if (TextUtils.isEmpty(friendUserId)) {
                params.a("micro_intent_target_activity", (Object) ForestRankActivity.class.getName());
                params.a("rankType", (Object) rankType);
                params.a("periodType", (Object) periodType);
            } else {
                params.a("micro_intent_target_activity", (Object) ForestFriendActivity.class.getName());
                params.a("friendUserId", (Object) friendUserId);
            }
            this.homeActivity.getPresenter().startSlice(params);
        } catch (Throwable th) {
            WatchLogger.errorWithTag("ForestHomeActivity", "OnTopRankItemClick");
        }
    }
}
