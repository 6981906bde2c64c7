/*
 * Shows the privacy agreement as a QR code built from PRIVACY_URL and offers two choices. The next
 * button returns result 1000 and closes the screen. The back button opens a full-screen reject
 * dialog: its own back button uses PrivacyRejectListener, and its next button uses
 * PrivacyDialogDismissListener with that dialog. The system back key returns result 1001 instead.
 */
package com.alipay.watch.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.utils.BarcodeBitmapUtils;
import com.alipay.watch.common.utils.ScreenAdapter;
import com.alipay.watch.ui.logupload.LogUploadController;
import com.eg.android.AlipayGphone.x.R;

public class PrivacyActivity extends DialogMicroActivity<LogUploadController> {
    private static final String PRIVACY_URL = "https://render.alipay.com/p/c/180021120000000183/index.html?agreementId=AG01000444";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenAdapter.adaptScreen(this);
        setContentView(R.layout.layout_privacy);
        ((ImageView) findViewById(R.id.privacy_qrcode)).setImageBitmap(BarcodeBitmapUtils.createHighQrBitmap(PRIVACY_URL));
        View nextButton = findViewById(com.huawei.alipay.R.id.btn_next);
        nextButton.setOnClickListener(view -> {
            setResult(1000);
            finish();
        });
        View backButton = findViewById(com.huawei.alipay.R.id.btn_back);
        backButton.setOnClickListener(view -> {
            // The dialog is shown before its window is resized and given the inflated content, so
            // that layout replaces the window's default content after show.
            AlertDialog mDialog = new AlertDialog.Builder(this, com.huawei.alipay.R.style.DialogFullscreen).create();
            mDialog.show();
            View mView = getLayoutInflater().inflate(R.layout.privacy_reject_dialog, null);
            Window mWindow = mDialog.getWindow();
            if (mWindow != null) {
                mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mWindow.setContentView(mView);
            }
            // The buttons are looked up on the inflated view, so the listeners are attached even
            // when getWindow returned null.
            View innerBackButton = mView.findViewById(com.huawei.alipay.R.id.btn_back);
            innerBackButton.setOnClickListener(new PrivacyRejectListener(this));
            View innerNextButton = mView.findViewById(com.huawei.alipay.R.id.btn_next);
            innerNextButton.setOnClickListener(new PrivacyDialogDismissListener(this, mDialog));
        });
    }

    @Override
    protected void createView() {}

    @Override
    protected LogUploadController initPresenter() {
        // The presenter is a LogUploadController tied to this activity; createView adds nothing.
        return new LogUploadController(this);
    }

    public void onBackPressed() {
        setResult(1001);
        super.onBackPressed();
    }
}
