/*
 * Callbacks that OpenGuidePage fires from the buttons on its confirm page.
 */
package com.alipay.watch.common.ui.guide;

public interface GuideActionListener {
    /**
     * 点击确定
     */
    void onConfirm();

    /**
     * 点击取消
     */
    void onCancel();
}
