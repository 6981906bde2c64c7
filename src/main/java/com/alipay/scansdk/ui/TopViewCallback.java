package com.alipay.scansdk.ui;

import android.content.Intent;

import com.alipay.scansdk.widget.ma.ToolScanTopView;

/** The album button: picks an image, which comes back in onActivityResult with request code 2. */
class TopViewCallback implements ToolScanTopView.TopViewListener {
    final ToolsCaptureActivity activity;

    TopViewCallback(ToolsCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAlbumClick() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 2);
    }
}
