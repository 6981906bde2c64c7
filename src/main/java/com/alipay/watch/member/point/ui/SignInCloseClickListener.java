/*
 * Close button handler for the sign-in page that finishes the activity with no other cleanup.
 */
package com.alipay.watch.member.point.ui;

import android.view.View;

/**
 * 主界面关闭点击事件
 */
class SignInCloseClickListener implements View.OnClickListener {
     final PointSignInActivity activity;

    SignInCloseClickListener(PointSignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
