/*
 * Dialog showing a QR code and a scan tip, updated by an OpenCardPresenter through the
 * OpenCardView callbacks. createView inflates the layout and looks up both views, so it has to run
 * before setTrackingKey or setTipText is called.
 */
package com.alipay.watch.buscode.ui.adult;

import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.utils.BarcodeBitmapUtils;
import com.alipay.watch.res.LayoutIds;
import com.alipay.watch.res.ViewIds;
import com.alipay.watch.buscode.adult.OpenCardPresenter;
import com.alipay.watch.buscode.adult.OpenCardView;

public class BusCodeOpenAdultActivity extends DialogMicroActivity<OpenCardPresenter> implements OpenCardView<OpenCardPresenter> {

    private ImageView   qrcodeImage;
    private TextView    addLabel;

    @Override
    public void setTrackingKey(String qrcode) {
        // The string is rendered into a fresh QR bitmap each time a new value arrives.
        qrcodeImage.setImageBitmap(BarcodeBitmapUtils.createHighQrBitmap(qrcode));
    }

    @Override
    protected void createView() {
        setContentView(LayoutIds.v1_buscode_open_layout);
        qrcodeImage = (ImageView) findViewById(ViewIds.open_buscode_qrcode);
        addLabel = (TextView) findViewById(ViewIds.buscode_scan_add_label_5);
    }

    @Override
    public void setTipText(String label) {
        addLabel.setText(label);
    }

    @Override
    protected OpenCardPresenter initPresenter() {
        return new OpenCardPresenter(this);
    }
}
