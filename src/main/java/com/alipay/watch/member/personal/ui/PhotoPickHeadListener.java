/*
 * When the permission dialog's next button is pressed, opens SelectPhotoActivity from
 * HeadPortraitActivity and waits for a result; the back button does nothing.
 */
package com.alipay.watch.member.personal.ui;

import android.app.Activity;
import android.content.Intent;

import com.alipay.watch.common.ui.widget.PermissionDialog;
import com.alipay.watch.common.ui.widget.PermissionDialogListener;

class PhotoPickHeadListener implements PermissionDialogListener {
    final HeadPortraitActivity activity;

    PhotoPickHeadListener(HeadPortraitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickBack(PermissionDialog permissionDialog) {
    }

    @Override
    public void onClickNext(PermissionDialog permissionDialog) {
        Activity activity = this.activity;
        Intent intent = new Intent(activity, SelectPhotoActivity.class);
        // The picked result returns to HeadPortraitActivity's onActivityResult with request code
        // 9528, so that handler has to compare against the same value.
        activity.startActivityForResult(intent, 9528);
    }
}
