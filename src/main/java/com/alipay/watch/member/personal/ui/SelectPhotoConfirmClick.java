/*
 * Confirm button handler that asks SelectPhotoActivity to process its cropped image through
 * handleCropped and does nothing else.
 */
package com.alipay.watch.member.personal.ui;

import android.view.View;

class SelectPhotoConfirmClick implements View.OnClickListener {
    final SelectPhotoActivity activity;

    SelectPhotoConfirmClick(SelectPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.handleCropped();
    }
}
