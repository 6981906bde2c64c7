/*
 * Handles a tap on a ForestFriendActivity control. After throttling and skip checks, it logs a
 * click event, then opens either the add-parent flow with the given avatar and user id or the
 * add-friend screen, and finishes the activity.
 */
package com.alipay.watch.forest.ui;

import android.view.View;

import com.alipay.watch.common.utils.ThrottleUtil;
import com.alipay.watch.device.DeviceInfo;

class NoMoreClickListener implements View.OnClickListener {
    final ForestFriendActivity forestFriendActivity;
    final boolean isAddParent;
    final String avatar;
    final String userId;

    NoMoreClickListener(ForestFriendActivity forestFriendActivity, boolean isAddParent, String avatar, String userId) {
        this.forestFriendActivity = forestFriendActivity;
        this.isAddParent = isAddParent;
        this.avatar = avatar;
        this.userId = userId;
    }

    @Override
    public void onClick(View v) {
        // Taps repeated within 500 ms are dropped, as are all taps in test mode or while
        // add-friend is degraded; these return before logging or finishing.
        boolean fastDoubleClick = ThrottleUtil.isRapidRepeat(500L);
        if (fastDoubleClick) {
            return;
        }
        if (DeviceInfo.isTestMode() || forestFriendActivity.isAddFriendDegraded()) {
            return;
        }
        // 点击埋点
        forestFriendActivity.logEvent("ForestNew_Friend_NoMore_Clk", "", isAddParent ? "isAddParent" : "");
        if (isAddParent) {
            // 添加亲密关系
            forestFriendActivity.goAddParent(avatar, userId);
        } else {
            // 添加好友
            forestFriendActivity.openAddFriend();
        }
        forestFriendActivity.finish();
    }
}
