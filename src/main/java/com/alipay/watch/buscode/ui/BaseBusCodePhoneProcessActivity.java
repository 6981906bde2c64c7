/*
 * Shows a QR code with a title and caption inside a scrolling dialog screen. createView sets the
 * layout and caches its views in fields, and showQrCode then fills those fields. createView must
 * therefore run before showQrCode, or the cached views are still null. Subclasses choose the
 * presenter type.
 */
package com.alipay.watch.buscode.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alipay.watch.res.LayoutIds;
import com.alipay.watch.res.ViewIds;
import com.alipay.watch.buscode.presenter.QrCodePresenter;
import com.alipay.watch.buscode.presenter.PhoneProcessQrView;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.ui.auto.AutoPxView;
import com.alipay.watch.common.utils.BarcodeBitmapUtils;

public abstract class BaseBusCodePhoneProcessActivity<T extends QrCodePresenter> extends DialogMicroActivity<T> implements PhoneProcessQrView<T> {
    private AutoPxView autoPxView;
    /**
     * Protected so subclasses can reach the scrolling root, which is bound in createView.
     */
    protected ScrollView scrollView;

    private TextView titleText;
    private LinearLayout qrCodeLayout;
    private TextView qrCodeTitle;
    private ImageView qrCodeImage;

    @Override
    public void showQrCode(String qrCode, String title, String text) {
        qrCodeLayout.setVisibility(View.VISIBLE);
        // Each call builds a fresh bitmap and replaces both texts, so the latest code shown wins.
        qrCodeImage.setImageBitmap(BarcodeBitmapUtils.createHighQrBitmap(qrCode));
        titleText.setText(title);
        qrCodeTitle.setText(text);
    }

    @Override
    protected void createView() {
        setContentView(LayoutIds.v2_buscode_phone_process_layout);

        scrollView = findViewById(ViewIds.sv_root);
        autoPxView = findViewById(ViewIds.apv_root);
        titleText = findViewById(ViewIds.tv_buscode_title);
        qrCodeLayout = findViewById(ViewIds.ll_buscode_qrcode);
        qrCodeTitle = findViewById(ViewIds.tv_buscode_qrcode_title);
        qrCodeImage = findViewById(ViewIds.iv_buscode_qrcode);

        // The padding calls need the root view that findViewById has just bound.
        autoPxView.applyCirclePadding();
        autoPxView.applyTopPadding();
    }
}
