/*
 * Asks the scan-code facade whether the current user, read from OtpManager, matches the payer for
 * a scanned code, and relays the outcome to a Callback.Listener. The session id travels in extInfo
 * under clientSessionId rather than as a request field. Each hook is skipped when the listener is
 * null, and onError passes the isOnCallback flag through unchanged.
 */
package app.wallet;

import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.facade.iotpay.CheckPaySameUserRequest;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.facade.iotpay.CheckPaySameUserResponse;
import com.alipay.watch.sdk.Callback;
import com.alipay.watch.sdk.task.AbsTask;

import java.util.HashMap;

class CheckPaySameUserTask extends AbsTask<CheckPaySameUserResponse> {
    final IotPayManager service;

    final String qrCode, sessionId;
    final Callback.Listener callback;

    CheckPaySameUserTask(IotPayManager service, String qrCode, String sessionId, Callback.Listener callback) {
        this.service = service;
        this.qrCode = qrCode;
        this.sessionId = sessionId;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(CheckPaySameUserResponse response) {
        if (callback != null) callback.onSuccess(response);
    }

    @Override
    protected void onError(Throwable ex, boolean isOnCallback) {
        if (callback != null) callback.onError(ex, isOnCallback);
    }

    @Override
    protected void onFinished() {
        if (callback != null) callback.onFinished();
    }

    @Override
    protected CheckPaySameUserResponse doBackground() throws Throwable {
        CheckPaySameUserRequest request = new CheckPaySameUserRequest();
        // Only the user id is read from OtpManager here; this request carries no tid.
        request.userId = OtpManager.getInstance().getUserId();
        request.qrCode = qrCode;
        request.extInfo = new HashMap<>();
        request.extInfo.put("clientSessionId", sessionId);
        return service.scanCodeFacade.checkPaySameUser(request);
    }
}
