/*
 * Screen contract for PIN reset: QR display, timed messages, parent-remind state, and the return
 * targets that goResetSuccess forwards.
 */
package com.alipay.watch.password.presenter;

import com.alipay.watch.exposure.MicroView;

public interface PasswordResetView extends MicroView<PasswordResetPresenter> {
    /**
     * 展示二维码
     */
    void showQrCode(String qrcode);

    /**
     * 弹框提示错误信息
     */
    void showMessage(String message, int duration);

    /**
     * 给家长发送完消息
     */
    void showRemindSent();

    /**
     * 是否被关闭
     */
    boolean isViewDetached();

    /**
     * 给家长发消息，失败重试
     */
    void clearParentRemind();

    /**
     * 展示扫码标题
     */
    void showPhoneHint(String title);

    /**
     * Read only when the reset succeeds; the presenter does not keep it.
     */
    String getTargetAppId();

    String getTargetSlice();
}
