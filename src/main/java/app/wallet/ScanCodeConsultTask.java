/*
 * Runs a scan-code consult for a business type and QR code. On success it records the receiver uid
 * in IotPayManager.orderToken for the direct-pay and result-query tasks, which send it as
 * receiverUid when it is non-empty. The response itself is passed unchanged to a
 * ScanCodeConsultListener.
 */
package app.wallet;

import android.text.TextUtils;

import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.ScanCodeConsultReq;
import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.ScanCodeConsultRes;
import com.alipay.watch.sdk.task.AbsTask;

class ScanCodeConsultTask extends AbsTask<ScanCodeConsultRes> {
    final String bizType, qrCode, receiverUid, sessionId;
    final ScanCodeConsultListener callback;
    final IotPayManager service;

    ScanCodeConsultTask(
            IotPayManager service,
            String bizType,
            String qrCode,
            String receiverUid,
            String sessionId,
            ScanCodeConsultListener callback) {
        this.service = service;
        this.bizType = bizType;
        this.qrCode = qrCode;
        this.receiverUid = receiverUid;
        this.sessionId = sessionId;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(ScanCodeConsultRes response) {
        // Stored whatever the response holds, and before the listener runs, so a payment started
        // from onSuccess already sees it. A consult with an empty or null receiverUid leaves
        // orderToken empty, and later tasks then omit receiverUid.
        service.orderToken = this.receiverUid;
        if (callback != null) callback.onSuccess(response);
    }

    @Override
    protected void onError(Throwable ex, boolean isOnCallback) {
        if (callback != null) callback.onError(ex);
    }

    @Override
    protected void onFinished() {
        if (callback != null) callback.onFinished();
    }

    @Override
    protected ScanCodeConsultRes doBackground() throws Throwable {
        ScanCodeConsultReq request = new ScanCodeConsultReq();
        request.bizType = bizType;
        request.qrCode = qrCode;
        request.tid = OtpManager.getInstance().getTid();
        request.userId = OtpManager.getInstance().getUserId();
        if (!TextUtils.isEmpty(receiverUid)) request.receiverUid = receiverUid;
        request.clientSessionId = sessionId;
        return service.scanCodeFacade.scanCodeConsult(request);
    }
}
