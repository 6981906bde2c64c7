/*
 * Click handler for the add-friend row. It asks the presenter to open the social add-friend
 * activity through startSlice, passing the target class name in a JSONObject. Any failure is
 * logged under ForestRankAddMoreVH and is not rethrown.
 */
package com.alipay.watch.forest.ui.rank.adapter;

import android.view.View;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.event.MicroContext;

import org.json.alipay.JSONObject;

class AddFriendClickListener implements View.OnClickListener {
    final AddMoreHolder holder;
    final MicroContext presenter;

    AddFriendClickListener(AddMoreHolder holder, MicroContext presenter) {
        this.holder = holder;
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        try {
            JSONObject params = new JSONObject();
            params.a("micro_intent_target_activity", (Object) "com.alipay.watch.social.SocialAddMainActivity");
            this.presenter.startSlice(params);
        } catch (Throwable e) {
            try {
                WatchLogger.errorWithTagAndThrowable("ForestRankAddMoreVH", "goAddFriendPage", e);
            } catch (Throwable ignored) {

            }
        }
    }
}
