/*
 * View contract for showing a QR code with its content and a hint line.
 */
package com.alipay.watch.buscode.presenter;

import com.alipay.watch.exposure.MicroView;

public interface PhoneProcessQrView<T extends QrCodePresenter> extends MicroView<T> {
    void showQrCode(String qrCode, String content, String hint);
}
