/*
 * Shows the points rules as a QR code with the caption "支付宝扫码查看", which the user scans with Alipay
 * to open the rules page.
 */
package com.alipay.watch.member.point.ui;

import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.common.activities.DialogMicroActivity;
import com.alipay.watch.common.ui.QrCodeView;
import com.alipay.watch.point.R;

public class PointRuleActivity extends DialogMicroActivity<MicroPresenter> {
    /**
     * The content is fixed here; the plain MicroPresenter loads nothing for this page.
     */
    @Override
    protected void createView() {
        setContentView(R.layout.point_rule);
        QrCodeView qrCodeView = (QrCodeView) findViewById(R.id.qcv_rule);

        qrCodeView.setQrContent("支付宝扫码查看", "https://render.example/p/c/180020570000035359/index.html", "");
    }

    @Override
    protected MicroPresenter initPresenter() {
        return new MicroPresenter<>(this);
    }
}
