/*
 * Click handler for a friend row. It opens ForestFriendActivity for that friend through the
 * presenter's startSlice, passing friendUserId in the JSONObject params. Errors are logged and not
 * rethrown.
 */
package com.alipay.watch.forest.ui.rank.adapter;

import android.text.TextUtils;
import android.view.View;

import com.alipay.watch.forest.rpc.model.RankInfoSimpleDTO;
import com.alipay.watch.forest.ui.ForestFriendActivity;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.event.MicroContext;

import org.json.alipay.JSONObject;

class FriendClickListener implements View.OnClickListener {
    final FriendHolder holder;
    final RankInfoSimpleDTO friend;
    final MicroContext presenter;
    final RankInfoSimpleDTO myself;

    FriendClickListener(FriendHolder friendHolder, RankInfoSimpleDTO friend, MicroContext microContext, RankInfoSimpleDTO myself) {
        this.holder = friendHolder;
        this.friend = friend;
        this.presenter = microContext;
        this.myself = myself;
    }

    @Override
    public void onClick(View v) {
        try {
            // Does nothing when the friend has no userId or there is no presenter; a null friend
            // throws here, and the exception is caught and logged below.
            if (!TextUtils.isEmpty(this.friend.userId) && this.presenter != null) {
                // Clicking the current user's own row opens nothing; with no myself entry, every
                // friend row is clickable.
                if (this.myself == null || !TextUtils.equals(this.friend.userId, this.myself.userId)) {
                    JSONObject params = new JSONObject();
                    params.a("micro_intent_target_activity", (Object) ForestFriendActivity.class.getName());
                    params.a("friendUserId", (Object) this.friend.userId);
                    this.presenter.startSlice(params);
                }
            }
        } catch (Throwable e) {
            WatchLogger.errorWithTagAndThrowable("ForestRankFriendVH", "onClick", e);
        }
    }
}
