/*
 * View contract for the child close screen: one callback for when closing completes, and one that
 * receives a QR code string to display.
 */
package com.alipay.watch.buscode.child;

import com.alipay.watch.exposure.MicroView;

public interface ChildClosePresenterView<T extends ChildClosePresenter> extends MicroView<T>
{

    public abstract void onClosed();

    public abstract void showQrCode(String qrcode);
}
