/*
 * Presenter that reads actionType, qrcode and content from the creation data. It shows the QR code
 * with a fixed hint, or leaves via newIntent(null) when content is empty.
 */
package com.alipay.watch.buscode.presenter;

import org.json.alipay.JSONObject;
import util.text.StringUtils;

public abstract class QrCodePresenter<T extends PhoneProcessQrView> extends BusCodeBasePresenter<T> {
    protected String actionType;
    public String content;
    protected String qrCode;

    public QrCodePresenter(T view) {
        super(view);
    }

   /**
    * Subclasses can override this for non-empty content with an empty qrcode; by default it
    * behaves like missing content.
    */
   protected void handleMissingQrCode() {
        this.view.newIntent(null);
    }

    @Override
    protected void onCreate(JSONObject data) {
        super.onCreate(data);
        if (data != null) {
            this.actionType = data.optString("actionType");
            this.qrCode = data.optString("qrcode");
            this.content = data.optString("content");
        }
        // Content is checked before the QR code, so empty content leads to newIntent even when a
        // qrcode is present.
        if (StringUtils.isEmpty(this.content)) {
            this.view.newIntent(null);
        } else if (StringUtils.isEmpty(this.qrCode)) {
            handleMissingQrCode();
        } else {
            this.view.showQrCode(this.qrCode, this.content, "手机支付宝扫码处理");
        }
    }
}
