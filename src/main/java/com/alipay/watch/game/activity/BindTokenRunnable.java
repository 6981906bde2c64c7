/*
 * Runnable that puts the QR code for a newly generated token on screen, by passing the result's
 * token to showBindingQr on the callback's outerActivity.
 */
package com.alipay.watch.game.activity;

import com.alipay.android.watchsdk.rpc.mobilesecurity.model.GenerateTokenResultPB;

/**
 * @brief token获取成功回调中执行的任务
 */
class BindTokenRunnable implements Runnable {
    final BindTokenCallback owner;
    final GenerateTokenResultPB result;

    BindTokenRunnable(BindTokenCallback callback, GenerateTokenResultPB gResult) {
        owner = callback;
        result = gResult;
    }

    @Override
    public void run() {
        owner.outerActivity.showBindingQr(result.token);
    }
};
