/*
 * Sends a pay-result acknowledgement for one dynamic code on a background task, with the OTP
 * manager's tid and user id, through the manager's barcode service. The reply is ignored: a
 * finished call yields true and does nothing more, and a failure is only logged.
 */
package app.wallet;

import com.alipay.android.watchsdk.rpc.barcode.QueryBuyerReq;
import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.sdk.task.AbsTask;

/**
 * Tells the server that the result for a dynamic code has been shown.
 */
class PayResultAckTask extends AbsTask<Boolean> {
    final NetworkManager manager;
    final String dynamicId;

    PayResultAckTask(NetworkManager manager, String dynamicId) {
        this.manager = manager;
        this.dynamicId = dynamicId;
    }

    @Override
    protected Boolean doBackground() throws Throwable {
        QueryBuyerReq req = new QueryBuyerReq();
        req.setDynamicId(dynamicId);
        req.setTid(OtpManager.getInstance().getTid());
        req.setUserId(OtpManager.getInstance().getUserId());
        manager.getBarcodeService().payResultAck(req);
        return true;
    }

    @Override
    protected void onSuccess(Boolean result) {
    }

    @Override
    protected void onError(Throwable error, boolean isCallbackError) {
        DebugLog.logException(error);
    }
}
