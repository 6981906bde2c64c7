/*
 * On a generated token, builds the QR content through the owner fragment, draws it into qrCodeView
 * and schedules QrRefreshRunnable 2000 ms later with the same result. Error, cancel and finish are
 * ignored, so a failed token request leaves the QR view unchanged and starts no polling.
 */
package com.alipay.watch.game.mission;

import com.alipay.android.watchsdk.rpc.mobilesecurity.model.GenerateTokenResultPB;
import com.alipay.watch.common.utils.BarcodeBitmapUtils;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.TaskExecutor;

class QrCodeCallback implements Callback.Listener<GenerateTokenResultPB> {
    final MissionFragment owner;

    public void onError(Throwable throwable, boolean isOnCallback) {
    }

    public void onCancelled(Callback.CancelledException ce) {
    }

    public void onFinished() {
    }

    QrCodeCallback(MissionFragment own) {
        this.owner = own;
    }

    public void onSuccess(GenerateTokenResultPB result) {
        String content = this.owner.buildQrContent(result.token);
        // setImageBitmap updates a view, so this callback must be delivered on the main thread.
        this.owner.qrCodeView.setImageBitmap(BarcodeBitmapUtils.createHighQrBitmap(content));
        // Begin polling the binding result for this token
        TaskExecutor.postDelayed(new QrRefreshRunnable(this, result), 2000);
    }
}
