package com.alipay.watch.game.activity;

import android.graphics.Bitmap;

import com.alipay.android.watchsdk.rpc.mobilesecurity.model.GenerateTokenResultPB;
import com.alipay.watch.common.utils.BarcodeBitmapUtils;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.TaskExecutor;

/**
 * {@link Callback} for the request to get the token for the binding QR code.
 */
class QrTokenCallback implements Callback.Listener<GenerateTokenResultPB> {

    final GameBindingTipsActivity outerActivity;

    QrTokenCallback(GameBindingTipsActivity outerActivity) {
        this.outerActivity = outerActivity;
    }

    @Override
    public void onSuccess(GenerateTokenResultPB generateTokenResultPB) {
        // 1. update the qr code content
        final String url = outerActivity.buildQrContent(generateTokenResultPB.token);
        // The QR content is built from the token, so every new token needs a fresh bitmap.
        final Bitmap qrCode = BarcodeBitmapUtils.createHighQrBitmap(url);
        // Setting the image view here assumes this callback runs on the UI thread.
        outerActivity.qrCodeImage.setImageBitmap(qrCode);
        // 2. schedule the query of the binding result in 2 seconds
        TaskExecutor.execute(new RefreshTokenRunnable(this, generateTokenResultPB),
                2000L);
    }

    /**
     * On error nothing is shown or retried, so the previous QR code stays visible.
     */
    @Override
    public void onError(Throwable throwable, boolean isCallbackError) {
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
