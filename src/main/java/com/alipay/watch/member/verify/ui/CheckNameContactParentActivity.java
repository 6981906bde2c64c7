/*
 * Shows a QR code and a prompt for a parent to scan, as the view for NameQrPresenter. createView
 * only binds the views. showQrCode, called by the presenter, renders the token as a QR bitmap,
 * puts the account into the prompt, reveals the guide layout and wires the contact button to share
 * the same token.
 */
package com.alipay.watch.member.verify.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.watch.checkname.view.NameQrPresenter;
import com.alipay.watch.checkname.view.NameQrView;
import com.alipay.watch.checkname.res.R;
import com.alipay.watch.common.activities.DialogMicroFragmentActivity;
import com.alipay.watch.common.utils.BarcodeBitmapUtils;

public class CheckNameContactParentActivity extends DialogMicroFragmentActivity<NameQrPresenter>
        implements NameQrView {

    private ImageView qrCodeImage;
    private TextView accountText;
    private TextView contactButton;

    @Override
    protected void createView() {
        setContentView(R.layout.activity_check_name_contact);
        qrCodeImage = findViewById(R.id.iv_qrcode);
        accountText = findViewById(R.id.tv_account);
        contactButton = findViewById(R.id.btn_contact);
    }

    @Override
    public void showQrCode(String token, String account) {
        logExp("CheckName_Contact");
        findViewById(R.id.apl_guide).setVisibility(View.VISIBLE);
        // The same token is the QR content and the value ContactClickListener later shares, so
        // both refer to one request.
        Bitmap qrBitmap = BarcodeBitmapUtils.createHighQrBitmap(token);
        qrCodeImage.setImageBitmap(qrBitmap);
        accountText.setText("请用支付宝" + account + "扫码");
        contactButton.setOnClickListener(new ContactClickListener(this, token));
    }

    @Override
    protected NameQrPresenter initPresenter() {
        return new NameQrPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
