/*
 * Supplies a PermissionDialog callback whose confirm and cancel handlers both do nothing, so
 * closing the dialog either way starts no recording; it holds the voice-button listener that
 * created it.
 */
package com.alipay.watch.ui;

import com.alipay.watch.ui.widget.PermissionDialog;
import com.alipay.watch.ui.widget.PermissionDialogCallback;

/**
 * 空部件监听器
 */
class EmptyWidgetListener implements PermissionDialogCallback {
    EmptyWidgetListener(VoiceButtonTouchListener parent) {
        this.parent = parent;
    }
    final VoiceButtonTouchListener parent;

    @Override
    public void onConfirm(PermissionDialog dialog) {
    }

    @Override
    public void onCancel(PermissionDialog dialog) {
    }
}
