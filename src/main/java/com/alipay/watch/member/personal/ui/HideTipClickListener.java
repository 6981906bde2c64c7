/*
 * Click handler that hides SelectPhotoActivity's preview layout, closing the preview that
 * PhotoItemClickListener opens when a photo is tapped.
 */
package com.alipay.watch.member.personal.ui;

import android.view.View;

class HideTipClickListener implements View.OnClickListener {
    final SelectPhotoActivity outerActivity;

    HideTipClickListener(SelectPhotoActivity activity) {
        outerActivity = activity;
    }

    @Override
    public void onClick(View view) {
        outerActivity.previewLayout.setVisibility(View.GONE);
    }
}
