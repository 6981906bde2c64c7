/*
 * Base screen for adding more bus codes. createView inflates the add-more layout, caches its views
 * and pads the root for the round display. The presenter later calls showMessage, which turns the
 * given string into a QR image and shows it with fixed headings. Subclasses bind the presenter
 * type and may use the protected scroll and image views.
 */
package com.alipay.watch.buscode.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alipay.watch.res.LayoutIds;
import com.alipay.watch.res.ViewIds;
import com.alipay.watch.buscode.presenter.AddMorePresenter;
import com.alipay.watch.buscode.presenter.AddMoreView;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.ui.auto.AutoPxView;
import com.alipay.watch.common.utils.BarcodeBitmapUtils;

public abstract class BaseBusCodeAddMoreActivity<T extends AddMorePresenter> extends DialogMicroActivity<T> implements AddMoreView<T> {
    private AutoPxView autoPxView;

    private TextView titleText;
    protected ImageView addMoreImage;
    private LinearLayout qrCodeLayout;
    private TextView qrCodeTitle;
    private ImageView qrCodeImage;

    protected ScrollView scrollView;

    @Override
    protected void createView() {
        // createView must run before showMessage, because showMessage dereferences the fields
        // looked up here.
        setContentView(LayoutIds.v2_buscode_add_more_layout);

        scrollView = findViewById(ViewIds.sv_add_more);

        autoPxView = findViewById(ViewIds.apv_root);
        titleText = findViewById(ViewIds.tv_buscode_title);
        addMoreImage = findViewById(ViewIds.iv_buscode_add_more);
        qrCodeLayout = findViewById(ViewIds.ll_buscode_qrcode);
        qrCodeTitle = findViewById(ViewIds.tv_buscode_qrcode_title);
        qrCodeImage = findViewById(ViewIds.iv_buscode_qrcode);

        // Padding goes on the root only, after setContentView, so the lookup above can find it.
        autoPxView.applyCirclePadding();
        autoPxView.applyTopPadding();
    }

    @Override
    public void showMessage(String text) {
        qrCodeLayout.setVisibility(View.VISIBLE);
        titleText.setText("手机扫码添加其他乘车码");
        qrCodeTitle.setText("扫码添加乘车码");
        // The text argument is only encoded into the QR image and is never shown as a label.
        qrCodeImage.setImageBitmap(BarcodeBitmapUtils.createHighQrBitmap(text));
    }
}
