/*
 * Sign-in button handler that calls the presenter's signIn only when ThrottleUtil does not flag
 * the click as a rapid repeat within its 1500 ms window.
 */
package com.alipay.watch.member.point.ui;

import android.view.View;

import com.alipay.watch.common.utils.ThrottleUtil;

/**
 * 签到按钮的防抖Listener（防止连点）
 */
class SignInThrottledClickListener implements View.OnClickListener {
     final PointSignInActivity activity;

    SignInThrottledClickListener(PointSignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 限定连点事件为1.5s
        if (!ThrottleUtil.isRapidRepeat(1500L)) {
            activity.getPresenter().signIn();
        }
    }
}
