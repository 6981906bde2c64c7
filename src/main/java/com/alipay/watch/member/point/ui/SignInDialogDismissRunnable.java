/*
 * Task that dismisses a sign-in dialog and then shows the signed-in badge for the given position.
 */
package com.alipay.watch.member.point.ui;

import android.app.Dialog;

/**
 * 关闭dialog，然后显示签到结果
 */
class SignInDialogDismissRunnable implements Runnable {
     final PointSignInActivity activity;
     final Dialog dialog;
     final int position;

    SignInDialogDismissRunnable(PointSignInActivity activity, Dialog dialog, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void run() {
        try {
            dialog.dismiss();
            String img = activity.getPresenter().getBadgeUrl(position);
            // An empty badge URL skips the result display. Any exception, from dismiss or from the
            // presenter, is dropped so the task never throws.
            if (!android.text.TextUtils.isEmpty(img)) {
                activity.showSignedIn(position, img);
            }
        } catch (Exception e) {
        }
    }
}
