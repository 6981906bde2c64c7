/*
 * Adapts permission dialog button events to the rocket engine's confirm callback, so the dialog
 * widget can report a user's choice without knowing the engine type; one adapter is made per
 * dialog.
 */
package com.alipay.watch.binding;

import com.alipay.watch.rocket.RocketEngine;
import com.alipay.watch.ui.widget.PermissionDialog;
import com.alipay.watch.ui.widget.PermissionDialogCallback;

/**
 * 授权窗口回调适配实现
 */
class ConfirmCallbackAdapter implements PermissionDialogCallback {

    final RocketEngine.ConfirmCallback callback;

    ConfirmCallbackAdapter(RocketCallbackImpl impl, RocketEngine.ConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm(PermissionDialog dialog) {
        // A null engine callback is allowed; dialog results are then dropped.
        if(this.callback != null){
            this.callback.onReject();
        }

    }

    @Override
    public void onCancel(PermissionDialog dialog) {
        if(this.callback != null){
            this.callback.onConfirm();
        }
    }

}
