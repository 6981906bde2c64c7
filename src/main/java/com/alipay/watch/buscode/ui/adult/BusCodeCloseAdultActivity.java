/*
 * Dialog showing a QR code image and a tip label, driven by a DisabledCodePresenter through the
 * DisabledCodeView callbacks. createView has to run before those callbacks, because it assigns the
 * views they write to and applies the round-screen padding to the root. confirmDisable hands
 * result code 1 back to the caller and closes the dialog.
 */
package com.alipay.watch.buscode.ui.adult;

import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.ui.auto.AutoPxView;
import com.alipay.watch.common.utils.BarcodeBitmapUtils;
import com.alipay.watch.res.LayoutIds;
import com.alipay.watch.res.ViewIds;
import com.alipay.watch.buscode.adult.DisabledCodePresenter;
import com.alipay.watch.buscode.adult.DisabledCodeView;

public class BusCodeCloseAdultActivity extends DialogMicroActivity<DisabledCodePresenter> implements DisabledCodeView<DisabledCodePresenter> {

    private ImageView   qrcodeImage;
    private TextView    stopLabel;
    private AutoPxView  rootView;
    @Override
    public void setTrackingKey(String qrcode) {
        qrcodeImage.setImageBitmap(BarcodeBitmapUtils.createHighQrBitmap(qrcode));
    }

    @Override
    protected void createView() {
        setContentView(LayoutIds.v1_buscode_close_layout);
        rootView = (AutoPxView) findViewById(ViewIds.apv_root);
        qrcodeImage = (ImageView) findViewById(ViewIds.close_buscode_qrcode);
        stopLabel = (TextView) findViewById(ViewIds.buscode_stop_label);

        rootView.applyTopPadding();
        rootView.applyCirclePadding();
    }

    @Override
    public void setTipText(String label) {
        stopLabel.setText(label);
    }

    @Override
    public void confirmDisable() {
        // The result is set before finish so the caller receives code 1.
        setResult(1);
        finish();
    }

    @Override
    protected DisabledCodePresenter initPresenter() {
        return new DisabledCodePresenter(this);
    }
}
