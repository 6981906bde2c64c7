/*
 * Receives the result of an add-friend request and, when it succeeded, opens
 * SocialHandleAddRequestActivity with the friend's name, user id and bonus details, tagging the
 * source as the forest home page. Cancellation, errors and completion are ignored.
 */
package com.alipay.watch.forest.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.alipay.payinnovation.core.model.social.SocialBaseRes;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.social.SocialHandleAddRequestActivity;

class SocialAddFriendCallback implements Callback.Listener<SocialBaseRes> {
    final ForestWithSocialActivity activity;

    SocialAddFriendCallback(ForestWithSocialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SocialBaseRes result) {
        try {
            // A null or failed result, or one missing the friend's name or user id, opens nothing.
            if (result != null && result.success && !TextUtils.isEmpty(result.friendName) && !TextUtils.isEmpty(result.friendUserId)) {
                Intent intent = new Intent(this.activity, SocialHandleAddRequestActivity.class);
                intent.putExtra("friendName", result.friendName);
                intent.putExtra("friendUserId", result.friendUserId);
                intent.putExtra("source", "ForestHomePage");
                intent.putExtra("awardNewFriendToday", result.hasBonus);
                intent.putExtra("awardNewFriendEnergy", result.energy);
                this.activity.startActivity(intent);
            }
        } catch (Throwable e) {
            WatchLogger.errorWithThrowable("ForestWithSocialActivity", e);
        }

    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onError(Throwable throwable, boolean isOnCallback) {
    }
}
