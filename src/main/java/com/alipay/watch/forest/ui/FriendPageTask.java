/*
 * Background task that loads a friend's forest page and applies it to ForestFriendActivity.
 * doBackground picks the query by whether a friend user id is set. onSuccess and onError first
 * release the activity's resources, then show data, a toast or an error view. If an earlier load
 * already filled userInfo, a failure only shows a toast and keeps the page; otherwise the full
 * error view is shown.
 */
package com.alipay.watch.forest.ui;

import com.alipay.android.phone.inside.log.agent.LogAgent;
import com.alipay.watch.common.utils.DialogUtil;
import com.alipay.watch.forest.rpc.ForestUserResponse;
import com.alipay.watch.forest.rpc.FriendPageResponse;
import com.alipay.watch.forest.rpc.FriendPageService;
import com.alipay.watch.sdk.task.AbsTask;

import util.text.StringUtils;

class FriendPageTask extends AbsTask<FriendPageResponse> {
    final ForestFriendActivity activity;

    FriendPageTask(ForestFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    protected FriendPageResponse doBackground() throws Throwable {
        FriendPageResponse result;

        // With no friend id, collectedBubbleIds is passed to queryFriendPageSkippingUsers;
        // otherwise the given friend's page is queried.
        if (StringUtils.isEmpty(activity.friendUserId)) {
            result = FriendPageService.getInstance().queryFriendPageSkippingUsers(activity.collectedBubbleIds);
        } else {
            result = FriendPageService.getInstance().queryFriendPage(activity.friendUserId);
        }
        return result;
    }

    @Override
    protected void onSuccess(FriendPageResponse result) {
        activity.releaseResources();

        // A null or failed response shows result.memo. If there is no memo, the toast falls back
        // to a generic system-error text, and the error view gets an empty message when result is
        // null.
        if (result == null || !result.success) {
            if (activity.userInfo != null) {
                String showMessage = result == null || StringUtils.isEmpty(result.memo) ? "系统异常\n请稍后再试" : result.memo;
                DialogUtil.showToast(activity, showMessage, 2000);
            } else {
                activity.showError(result != null ? result.memo : "");
            }
            return;
        }
        final ForestUserResponse forestUserResponse = result.res;
        // A successful response with no user payload shows the no-more-energy view; the parent's
        // avatar and nickname are passed only when popAddParentFlag is set, and empty strings
        // otherwise.
        if (forestUserResponse == null) {
            if (result.popAddParentFlag) {
                activity.showNoMoreEnergy(result.parentAvatar, result.parentNickName);
            } else {
                activity.showNoMoreEnergy("", "");
            }
        } else {
            // The inner payload has its own success flag, but the message shown still comes from
            // the outer result's memo.
            if (!forestUserResponse.success) {
                if (activity.userInfo != null) {
                    String message = StringUtils.isEmpty(result.memo) ? "系统异常\n请稍后再试" : result.memo;
                    DialogUtil.showToast(activity, message, 2000);
                } else {
                    activity.showError(result.memo);
                }
                return;
            }
            activity.friendInfo = forestUserResponse;
            activity.userInfo = forestUserResponse.userBaseInfo;
            activity.bubbles = forestUserResponse.bubbles;
            activity.refreshPage();
        }
    }

    @Override
    protected void onError(Throwable e, boolean isInterrupt) {
        LogAgent.getLogger().error("ForestFriendActivity", "queryFriendHomePageInfo", e);
        activity.releaseResources();
        if (activity.userInfo != null) {
            DialogUtil.showToast(activity, "系统异常\n请稍后再试", 2000);
        } else {
            activity.showError("");
        }
    }
}
