/*
 * Shows a QR screen from launch parameters: onCreate reads qrCode and mobile from the params JSON
 * and passes them to the view. Any exception thrown while reading or showing them is logged, and
 * the view then is not updated.
 */
package com.alipay.watch.checkname.view;

import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.log.WatchLogger;

import org.json.alipay.JSONObject;

/**
 * @ClassName NameQrPresenter
 */
public class NameQrPresenter extends MicroPresenter<NameQrView> {

    public NameQrPresenter(NameQrView view) {
        super(view);
    }

    @Override
    protected void onResume2() {
        super.onResume2();
    }

    @Override
    protected void onCreate(JSONObject params) {
        super.onCreate(params);
        try {
            String qr = params.o("qrCode");
            String mobile = params.o("mobile");
            view.showQrCode(qr, mobile);
        } catch (Exception e) {
            WatchLogger.errorThrowable(e);
        }
    }
}
