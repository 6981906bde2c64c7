package app.wallet;

import com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model.ScanCodeConsultRes;

/**
 * Callbacks for a scan-code consult result, a failure, and completion.
 */
public interface ScanCodeConsultListener {
    void onSuccess(ScanCodeConsultRes result);

    void onError(Throwable th);

    void onFinished();
}
